package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 单个游戏的开服列表 getServers
 */
public class OpenServerListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * todayOpenServer is not sent by the server; the presenter sets it on rows opening today.
         */
        public static class RowsBean {
            private String otime;//开服时间 yyyy-MM-dd HH:mm
            private boolean todayOpenServer;

            public String getOtime() {
                return otime;
            }

            public void setOtime(String otime) {
                this.otime = otime;
            }

            public boolean isTodayOpenServer() {
                return todayOpenServer;
            }

            public void setTodayOpenServer(boolean todayOpenServer) {
                this.todayOpenServer = todayOpenServer;
            }
        }
    }
}
