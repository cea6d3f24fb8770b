/*
 * Lists avatar frames with their images, how to obtain each one, when it was obtained, when it
 * expires and whether it is worn. is_use is the only field with a setter, so the list can update
 * after a frame is worn.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 头像框列表 getPortraitFrame
 */
public class PortraitFrameBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;//头像框id
        private String pic;//头像框图片
        private String font_pic;//名称图片
        private String sketch;//获得途径说明
        private String jump_address;//获得途径的跳转地址，空为不跳转
        private String time;//获得时间，空为未获得
        /**
         * Seconds, not milliseconds. Check for "0" first, since that means permanent; otherwise
         * multiply by 1000 for Java time APIs, e.g. "1700000000" becomes 1700000000000L.
         */
        private String overdue_time;//到期时间（秒），"0" 为永久
        private String is_use;//"1" 佩戴中

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getFont_pic() {
            return font_pic;
        }

        public String getSketch() {
            return sketch;
        }

        public String getJump_address() {
            return jump_address;
        }

        public String getTime() {
            return time;
        }

        public String getOverdue_time() {
            return overdue_time;
        }

        public String getIs_use() {
            return is_use;
        }

        /**
         * Store the value as text such as "1", matching the server format. Other rows are left
         * untouched by this call.
         */
        public void setIs_use(String is_use) {
            this.is_use = is_use;
        }
    }
}
