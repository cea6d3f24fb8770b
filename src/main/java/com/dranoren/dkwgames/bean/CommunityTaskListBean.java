/*
 * Lists tasks under the key list. Each task has a picture, title, reward, description, status,
 * button text and tip.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * 任务列表 communityTaskList
 */
public class CommunityTaskListBean extends BaseBean {

    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {

        private String id;
        private String pic;
        private String title;
        private String reward;
        private String desc;
        /**
         * In ActiveTask.state "2" means already claimed, but here "2" means not finished. The two
         * mappings differ, so they must not share lookup code.
         */
        private String status;//"0" 未领取，"1" 已领取，"2" 未完成
        private String btn_text;
        private String tips;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getReward() {
            return reward;
        }

        public String getDesc() {
            return desc;
        }

        public String getStatus() {
            return status;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public String getTips() {
            return tips;
        }
    }
}
