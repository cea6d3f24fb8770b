/*
 * Models the message list. data wraps rows, and each message carries text, read and status flags,
 * and an action with a parameter for navigation. Each row lazily owns a MoreTextBean, which the
 * list uses to remember whether the text overflows and whether it is expanded. That state is
 * transient, so serializing a row into a Bundle leaves it out.
 */
package com.dranoren.dkwgames.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表 clientMsgList
 */
public class NewsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;//当前页的消息

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一条消息；id 与 msg_title 都为空时表示“暂无消息”的占位项。
         * 随 Bundle 传给成长值记录页，所以可序列化
         */
        public static class RowsBean implements Serializable {
            /**
             * These defaults keep id and title non-null when a row is built locally instead of
             * being parsed.
             */
            private String id = "";//消息 id
            private String msg_title = "";//标题
            private String msg_info;//内容
            private String create_time;//发送时间
            private String is_read;//"0" 未读
            private String status;//"0" 成长值发放记录，其他按 action 跳转
            private String action;//跳转类型
            private String param;//跳转参数
            /**
             * Being transient, this field is dropped when a row is serialized. The deserialized
             * copy gets a fresh, collapsed state through the getter.
             */
            private transient MoreTextBean moreTextBean;//内容的展开状态，只在列表里用

            public String getId() {
                return id;
            }

            public String getMsg_title() {
                return msg_title;
            }

            public String getMsg_info() {
                return msg_info;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_read() {
                return is_read;
            }

            public String getStatus() {
                return status;
            }

            public String getAction() {
                return action;
            }

            public String getParam() {
                return param;
            }

            /**
             * Creates the state on first access and returns that same instance afterwards. The
             * list can therefore change it in place and keep it across rebinds of the same row
             * object.
             */
            public MoreTextBean getMoreTextBean() {
                if (moreTextBean == null) {
                    moreTextBean = new MoreTextBean();
                }
                return moreTextBean;
            }
        }
    }

    /**
     * 消息内容是否超出折叠行数（未测量时为 null）以及当前是否展开
     */
    public static class MoreTextBean {
        /**
         * Boxed so it can hold three states: null before the first measurement, then true or
         * false. Unboxing it while it is null throws NullPointerException, so check for null
         * first.
         */
        public Boolean hasEllipsis;
        /**
         * Starts false, so a new or deserialized row shows its text collapsed.
         */
        public boolean isShowAll;
    }
}
