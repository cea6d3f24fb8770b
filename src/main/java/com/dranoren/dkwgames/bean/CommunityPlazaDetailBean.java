/*
 * Assembles a plaza detail page from four parts that sit side by side in the response. data holds
 * the header (name, icon, background, description and counts), banner holds one promotional image
 * with its tap target, is_focus holds the follow state, and type_list holds id and name pairs.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 广场详情 communityPlazaInfo
 */
public class CommunityPlazaDetailBean extends BaseBean {

    private DataBean data;
    private BannerBean banner;
    private String is_focus;//"1" 为已关注
    private List<TypeListBean> type_list;

    public DataBean getData() {
        return data;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public static class DataBean {

        private String name;
        private String icon;
        private String background;
        private String described;
        /**
         * hot_num and total_num are strings, so parse them before any arithmetic.
         */
        private String hot_num;
        private String total_num;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getBackground() {
            return background;
        }

        public String getDescribed() {
            return described;
        }

        public String getHot_num() {
            return hot_num;
        }

        public String getTotal_num() {
            return total_num;
        }
    }

    /**
     * There is a single banner, not a list. Its tap target is spread over jump_address, params,
     * type, game_alias and url, a field set close to DiscountAreaBean.DataBean, though that class
     * names it param.
     */
    public static class BannerBean {

        private String img_src;
        private String jump_address;
        private String params;
        private String type;
        private String game_alias;
        private String url;

        public String getImg_src() {
            return img_src;
        }

        public String getJump_address() {
            return jump_address;
        }

        public String getParams() {
            return params;
        }

        public String getType() {
            return type;
        }

        public String getGame_alias() {
            return game_alias;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TypeListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
