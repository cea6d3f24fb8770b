/*
 * Holds the user's profile reply: membership level and growth points, balances in several
 * currencies, pending rewards, channel attribution, join and comeback times, decoration images,
 * and a tips object for unclaimed member benefits. Gson fills fields from JSON keys of the same
 * name, except packageX. @SerializedName maps packageX from the key "package", which is a Java
 * keyword and cannot be a field name. Everything sits in a nested data object with getters only.
 */
package com.dranoren.dkwgames.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 个人信息 getUserInfo：会员等级、资产、归属与待领取提示
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String level;//会员等级
        private String levelName;//会员等级名称
        private String vipImg;//会员等级图标
        /**
         * nextLP is an int while point is a string, so comparing them needs Integer.parseInt on
         * point first. For example, point "300" parses to 300 before being compared with nextLP
         * 500.
         */
        private int nextLP;//升级所需成长值
        private String point;//成长值
        /**
         * The balances are kept as strings exactly as received, so this class does no rounding or
         * number formatting on them.
         */
        private String amount;//咖币
        private String coin;//平台币
        private String rune_gold;//金符石
        private String rune_silver;//银符石
        /**
         * The pending amounts are strings too, so deciding whether anything is waiting needs
         * parsing, not a null check alone.
         */
        private String waitReceiveKb;//待领取咖币
        private String waitReceiveCoin;//待领取平台币
        private String channel;//归属渠道
        @SerializedName("package")
        private String packageX;//归属CPS号
        /**
         * This is a string flag, not a boolean, so only an equals check with "1" matches it.
         */
        private String open_customer;//"1" 显示归属信息
        private String joinTime;//新用户时间
        private String comebackTime;//回归时间
        /**
         * The visitor id, like every other identifier here, is text with a getter only, so it is
         * shown or forwarded as received.
         */
        private String visitorId;//访客id
        private String portraitFrame;//佩戴的头像框图片
        private String wearBadgePic;//佩戴的徽章
        private String personalInformation;//个性签名
        private String clevelPic;//创作者等级图标
        private String birthdayIconUrl;//生日图标
        /**
         * Stays null when no tips object was set, so callers need a null check before reading any
         * of the four tip values.
         */
        private TipsBean tips;//待领取提示

        public String getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getVipImg() {
            return vipImg;
        }

        public int getNextLP() {
            return nextLP;
        }

        public String getPoint() {
            return point;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoin() {
            return coin;
        }

        public String getRune_gold() {
            return rune_gold;
        }

        public String getRune_silver() {
            return rune_silver;
        }

        public String getWaitReceiveKb() {
            return waitReceiveKb;
        }

        public String getWaitReceiveCoin() {
            return waitReceiveCoin;
        }

        public String getChannel() {
            return channel;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getOpen_customer() {
            return open_customer;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getComebackTime() {
            return comebackTime;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public String getPortraitFrame() {
            return portraitFrame;
        }

        public String getWearBadgePic() {
            return wearBadgePic;
        }

        public String getPersonalInformation() {
            return personalInformation;
        }

        public String getClevelPic() {
            return clevelPic;
        }

        public String getBirthdayIconUrl() {
            return birthdayIconUrl;
        }

        public TipsBean getTips() {
            return tips;
        }

        /**
         * 未领取的会员福利
         */
        public static class TipsBean {
            /**
             * The four tips are plain strings, one per benefit kind, and have getters only, so
             * they cannot be cleared locally after a claim.
             */
            private String vipcoupon;//月度代金券
            private String day_vipcoupon;//每日代金券
            private String upgrade;//升级礼包
            private String festival;//节日礼包

            public String getVipcoupon() {
                return vipcoupon;
            }

            public String getDay_vipcoupon() {
                return day_vipcoupon;
            }

            public String getUpgrade() {
                return upgrade;
            }

            public String getFestival() {
                return festival;
            }
        }
    }
}
