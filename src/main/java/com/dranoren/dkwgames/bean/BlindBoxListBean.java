/*
 * Lists the boxes in the box list. Each entry has an id, names, a picture, the single-draw cost
 * and rune kind, a reference price and the top-tier odds, all as display strings.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 盲盒列表 blindBoxList：list 为盲盒
 */
public class BlindBoxListBean extends BaseBean {

    /**
     * The payload sits under the key list, unlike the beans here that wrap it in data.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String box_name;
        private String box_name_t;//副标题
        private String box_pic;
        private String rune;//单抽所需符石数
        private String rune_text;//符石种类：金符石 / 银符石
        private String price;//奖品参考价
        private String king_ratio;//王者款概率

        public String getId() {
            return id;
        }

        public String getBox_name() {
            return box_name;
        }

        public String getBox_name_t() {
            return box_name_t;
        }

        public String getBox_pic() {
            return box_pic;
        }

        public String getRune() {
            return rune;
        }

        public String getRune_text() {
            return rune_text;
        }

        public String getPrice() {
            return price;
        }

        public String getKing_ratio() {
            return king_ratio;
        }
    }
}
