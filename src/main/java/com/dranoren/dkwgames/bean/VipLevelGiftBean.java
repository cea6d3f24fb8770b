/*
 * Lists member gift packs for both the level-up and the festival replies. Each row holds an action
 * id, level, name, content, type, claim state, growth thresholds and card image. The nested
 * RowsBean is a separate class from the top-level game RowsBean in the same package, so references
 * must name the right one. Name, content and claim state have setters, so a row can be updated in
 * place, for example after a claim.
 */
package com.dranoren.dkwgames.bean;

import java.util.List;

/**
 * VIP 升级礼包 getMemberOrder / 节日礼包 getFestival
 */
public class VipLevelGiftBean extends BaseBean {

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
            private String action_id;//活动 id
            private String dict_name;//礼包等级
            private String dict_use;//礼包名称
            private String dict_value;//礼包内容
            private String type;//礼包类型
            /**
             * An int whose default of 0 means claimable, so a row whose state was never set reads
             * as claimable.
             */
            private int isReceive;//0 可领取 1 已领取 2 未达成
            /**
             * Both thresholds are strings, so parse them before comparing. As text, "1000" sorts
             * before "900".
             */
            private String lp;//所需成长值
            private String next_lp;//升级还需成长值
            private String pic;//卡面图片

            public String getAction_id() {
                return action_id;
            }

            public String getDict_name() {
                return dict_name;
            }

            public String getDict_use() {
                return dict_use;
            }

            public void setDict_use(String dict_use) {
                this.dict_use = dict_use;
            }

            public String getDict_value() {
                return dict_value;
            }

            public void setDict_value(String dict_value) {
                this.dict_value = dict_value;
            }

            public String getType() {
                return type;
            }

            public int getIsReceive() {
                return isReceive;
            }

            /**
             * Setting 1 here marks the row as claimed locally without fetching the list again.
             */
            public void setIsReceive(int isReceive) {
                this.isReceive = isReceive;
            }

            public String getLp() {
                return lp;
            }

            public String getNext_lp() {
                return next_lp;
            }

            public String getPic() {
                return pic;
            }

            public static class GiftListBean {
                private String dict_value;//礼包中的一项

                public String getDict_value() {
                    return dict_value;
                }
            }
        }
    }
}
