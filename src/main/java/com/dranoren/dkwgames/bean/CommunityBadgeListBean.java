/*
 * Groups badges by type. Each DataBean names a group and holds its badges, and each badge has an
 * earned picture, an unearned picture, a time and a sketch.
 */
package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 徽章列表 getBadge
 */
public class CommunityBadgeListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一类徽章
     */
    public static class DataBean {

        private String type_name;
        private List<TypeDataBean> type_data;

        public String getType_name() {
            return type_name;
        }

        public List<TypeDataBean> getType_data() {
            return type_data;
        }

        /**
         * This type is Serializable, so a single badge can be put in a Bundle or Intent extra; the
         * enclosing DataBean is not Serializable.
         */
        public static class TypeDataBean implements Serializable {

            private String name;
            private String badge_pic;
            private String not_badge_pic;
            /**
             * An empty value marks the badge as unearned, which is the case where not_badge_pic is
             * the matching picture.
             */
            private String time;//获得时间（秒），为空表示未获得
            private String sketch;

            public String getName() {
                return name;
            }

            public String getBadge_pic() {
                return badge_pic;
            }

            public String getNot_badge_pic() {
                return not_badge_pic;
            }

            public String getTime() {
                return time;
            }

            public String getSketch() {
                return sketch;
            }
        }
    }
}
