/*
 * Holds runtime configuration: app update data, share links and image, customer-service contacts,
 * a copy text, and two pop-up ad configs. One ad config is for the first open and the other is for
 * later opens. All scalar values are text, so an update check parses app_update_versions_code and
 * compares it with the installed code. The later-open ad adds a per-day frequency and is_hide on
 * top of the first-open fields.
 */
package com.dranoren.dkwgames.bean;

/**
 * 运行时配置 getRuntimeConf
 */
public class InitAppBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_update_size;//更新包大小
        private String app_update_url;//更新包地址
        private String app_update_info;//更新说明
        private String app_update_date;//发布日期
        /**
         * Compare version codes numerically: "42" parses to 42, which is greater than an installed
         * 41, so a newer build exists. As text, "100" would sort below "99".
         */
        private String app_update_versions_code;//版本号
        private String app_update_versions;//版本名称
        /**
         * Use "1".equals(getApp_update_type()) so that a missing type counts as not forced.
         */
        private String app_update_type;//更新类型，1 为强制更新
        private String app_share_url;
        private String index_app_share_url;
        private String app_wx_share_img;
        private String telephone;//客服电话
        private String wechat;//客服微信
        private String customer_service;//在线客服
        private String copy_text;//复制口令
        private String wechat_service_param;//微信客服参数
        /**
         * Both ad configs are null until filled, so check each before reading its image or
         * address.
         */
        private AppOpenFirstBean app_open_first;//首次打开弹窗广告
        private AppOpenAfterBean app_open_after;//每次打开弹窗广告

        public String getApp_update_size() {
            return app_update_size;
        }

        public String getApp_update_url() {
            return app_update_url;
        }

        public String getApp_update_info() {
            return app_update_info;
        }

        public String getApp_update_date() {
            return app_update_date;
        }

        public String getApp_update_versions_code() {
            return app_update_versions_code;
        }

        public String getApp_update_versions() {
            return app_update_versions;
        }

        public String getApp_update_type() {
            return app_update_type;
        }

        public String getApp_share_url() {
            return app_share_url;
        }

        public String getIndex_app_share_url() {
            return index_app_share_url;
        }

        public String getApp_wx_share_img() {
            return app_wx_share_img;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getWechat() {
            return wechat;
        }

        public String getCustomer_service() {
            return customer_service;
        }

        public String getCopy_text() {
            return copy_text;
        }

        public String getWechat_service_param() {
            return wechat_service_param;
        }

        public AppOpenFirstBean getApp_open_first() {
            return app_open_first;
        }

        public AppOpenAfterBean getApp_open_after() {
            return app_open_after;
        }

        /**
         * AppOpenFirstBean and AppOpenAfterBean share type, image and address but are separate
         * classes, so code that handles both reads each one's own getters.
         */
        public static class AppOpenFirstBean {
            private String type;//跳转类型
            private String image;
            private String address;//跳转参数

            public String getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class AppOpenAfterBean {
            private String type;//跳转类型
            private String image;
            private String address;//跳转参数
            /**
             * The frequency is a per-day count stored as text; once parsed, "2" allows at most two
             * pop-ups a day.
             */
            private String frequency;//每天弹出次数
            private String is_hide;

            public String getType() {
                return type;
            }

            public String getImage() {
                return image;
            }

            public String getAddress() {
                return address;
            }

            public String getFrequency() {
                return frequency;
            }

            public String getIs_hide() {
                return is_hide;
            }
        }
    }
}
