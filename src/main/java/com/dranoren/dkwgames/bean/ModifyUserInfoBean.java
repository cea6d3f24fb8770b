/*
 * Models the edit-profile response. The updated profile arrives in a top-level user object beside
 * the inherited fields, not under a data object. Every profile value is kept as a string.
 */
package com.dranoren.dkwgames.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 修改个人信息 editUserInfo：成功为 code 15 且 message 为 "请求成功"，修改后的资料在顶层 user 中
 */
public class ModifyUserInfoBean extends BaseBean {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String face;//头像
        private String nickname;//昵称
        private String sex;//性别
        private String background;//背景图
        /**
         * package is a Java keyword, so the field is named packageX and Gson's SerializedName maps
         * the JSON key package onto it. The field can be renamed as long as the annotation stays.
         * Without the annotation, Gson would look for a key named packageX and leave the field
         * null.
         */
        @SerializedName("package")
        private String packageX;//归属CPS号
        private String channel;//归属渠道
        /**
         * A text flag. Compare it with "1" as a string, not as a number.
         */
        private String open_customer;//"1" 显示归属信息
        private String personalInformation;//个性签名
        private String portraitFrame;//佩戴的头像框图片

        public String getFace() {
            return face;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getBackground() {
            return background;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getChannel() {
            return channel;
        }

        public String getOpen_customer() {
            return open_customer;
        }

        public String getPersonalInformation() {
            return personalInformation;
        }

        public String getPortraitFrame() {
            return portraitFrame;
        }
    }
}
