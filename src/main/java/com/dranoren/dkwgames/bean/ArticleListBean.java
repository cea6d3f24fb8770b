/*
 * Parsed article list response for game guides: BaseBean's fields plus data, whose rows each hold
 * one article's id, titles, cover and publish time as strings. Read-only, and data and rows stay
 * null when absent.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 文章列表 articleList（游戏攻略）
 */
public class ArticleListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String aid;//文章 id
            private String title;//标题
            private String shorttitle;//短标题
            private String picture;//封面
            /**
             * Kept as the raw string. Any formatting is left to the caller.
             */
            private String time;//发布时间

            public String getAid() {
                return aid;
            }

            public String getTitle() {
                return title;
            }

            public String getShorttitle() {
                return shorttitle;
            }

            public String getPicture() {
                return picture;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
