/*
 * Models activity entries shared by several lists: the activity zone, the home marquee, the home
 * bubble, and community activities and banners. Each entry has display fields and start and end
 * values, given both as display dates and as second timestamps. It also has a tap target. Only the
 * five tap-target fields have setters, so code can rewrite where an entry leads after it is
 * loaded.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 活动列表：platformActivity（活动专区）、indexSlideMsg（首页跑马灯）、getFlashGift（首页气泡）、
 * communityActivity / getBanner（社区活动与轮播）
 */
public class DiscountAreaBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One activity. type, url, param, game_alias and jump_address say where a tap leads.
     */
    public static class DataBean {
        private String id;//活动 id
        private String title;//活动名
        private String img;//活动图片
        private String btn_type;//"0" 已结束
        private String start_date;//开始日期（展示用）
        private String end_date;//结束日期（展示用）
        /**
         * This is in seconds, so multiply by 1000 before comparing with
         * System.currentTimeMillis(); for example, 60 becomes 60000.
         */
        private String start_time;//开始时间，秒
        private String end_time;//结束时间，秒
        /**
         * A count held as a string; parse it before incrementing.
         */
        private String click_num;//浏览数
        private String type;//跳转类型
        private String url;//网页地址
        private String param;//跳转参数
        private String game_alias;//关联游戏
        private String jump_address;//跳转页面

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getBtn_type() {
            return btn_type;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getClick_num() {
            return click_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getGame_alias() {
            return game_alias;
        }

        public void setGame_alias(String game_alias) {
            this.game_alias = game_alias;
        }

        public String getJump_address() {
            return jump_address;
        }

        public void setJump_address(String jump_address) {
            this.jump_address = jump_address;
        }
    }
}
