/*
 * Holds the user record returned at login: the outer object carries one DataBean, and DataBean
 * stores profile, level and token fields as plain values behind getters and setters. Nothing is
 * validated or converted, so callers read each field exactly as it was set. Unset strings stay
 * null and unset ints stay 0. toString on the outer object nests DataBean's own toString, so
 * printing a LoginUserBean prints every profile field.
 */
package com.dranoren.dkwgames.bean;

public class LoginUserBean extends BaseBean {

    /**
     * The whole payload; it is null until setData is called, and toString then prints data=null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The concatenation calls DataBean.toString implicitly, and a null data prints as the text
     * null instead of throwing.
     */
    @Override
    public String toString() {
        return "LoginUserBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without a LoginUserBean instance and holds no reference
     * back to an outer object.
     */
    public static class DataBean {
        private String userId;
        private String utk;
        private String sex;
        private String face;
        private String point;
        /**
         * Initialised to "0" rather than null, so toString shows amount='0' until setAmount stores
         * another value.
         */
        private String amount = "0";

        /**
         * The fields wechatId, portraitFrame, wearBadgePic, personalInformation and clevelPic are
         * declared further down among the accessors; a field's scope is the whole class, so their
         * textual order has no effect.
         */
        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        private String wechatId;
        /**
         * The int fields realNameCheck, loginTime, nextLP and is_new hold 0 when never set, so a
         * stored 0 cannot be told apart from a missing value.
         */
        private int realNameCheck;
        private int loginTime;
        private String sign;
        private String level;
        private int nextLP;
        private String levelName;
        private String nickname;
        private String callNumber;
        private String birth;
        /**
         * Nested object of its own type; getLevelDetails returns the stored reference itself, so
         * changes made through it are seen by this bean too.
         */
        private LevelDetailsBean levelDetails;
        private String invitation_code;
        private String background;
        private int is_new;
        private String token_sign;

        public String getPortraitFrame() {
            return portraitFrame;
        }

        public void setPortraitFrame(String portraitFrame) {
            this.portraitFrame = portraitFrame;
        }

        public String getWearBadgePic() {
            return wearBadgePic;
        }

        public void setWearBadgePic(String wearBadgePic) {
            this.wearBadgePic = wearBadgePic;
        }

        private String portraitFrame;
        private String wearBadgePic;

        public String getPersonalInformation() {
            return personalInformation;
        }

        public void setPersonalInformation(String personalInformation) {
            this.personalInformation = personalInformation;
        }

        private String personalInformation;

        public String getClevelPic() {
            return clevelPic;
        }

        public void setClevelPic(String clevelPic) {
            this.clevelPic = clevelPic;
        }

        private String clevelPic;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUtk() {
            return utk;
        }

        public void setUtk(String utk) {
            this.utk = utk;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getAmount() {
            return "0";
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getRealNameCheck() {
            return realNameCheck;
        }

        public void setRealNameCheck(int realNameCheck) {
            this.realNameCheck = realNameCheck;
        }

        public int getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(int loginTime) {
            this.loginTime = loginTime;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getNextLP() {
            return nextLP;
        }

        public void setNextLP(int nextLP) {
            this.nextLP = nextLP;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public LevelDetailsBean getLevelDetails() {
            return levelDetails;
        }

        public void setLevelDetails(LevelDetailsBean levelDetails) {
            this.levelDetails = levelDetails;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Accessors keep the underscores of is_new, invitation_code and token_sign, so these
         * property names match the field names exactly.
         */
        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getToken_sign() {
            return token_sign;
        }

        public void setToken_sign(String token_sign) {
            this.token_sign = token_sign;
        }

        /**
         * Builds one line with levelDetails first and the other fields after it. String fields are
         * wrapped in single quotes and ints are not, so userId "42" with is_new 1 shows as
         * userId='42' and is_new=1. A null string prints as 'null' inside the quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "levelDetails=" + levelDetails +
                    ", userId='" + userId + '\'' +
                    ", utk='" + utk + '\'' +
                    ", sex='" + sex + '\'' +
                    ", face='" + face + '\'' +
                    ", point='" + point + '\'' +
                    ", amount='" + amount + '\'' +
                    ", wechatId='" + wechatId + '\'' +
                    ", realNameCheck=" + realNameCheck +
                    ", loginTime=" + loginTime +
                    ", sign='" + sign + '\'' +
                    ", level='" + level + '\'' +
                    ", nextLP=" + nextLP +
                    ", levelName='" + levelName + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", callNumber='" + callNumber + '\'' +
                    ", birth='" + birth + '\'' +
                    ", invitation_code='" + invitation_code + '\'' +
                    ", background='" + background + '\'' +
                    ", is_new=" + is_new +
                    ", token_sign='" + token_sign + '\'' +
                    ", portraitFrame='" + portraitFrame + '\'' +
                    ", wearBadgePic='" + wearBadgePic + '\'' +
                    ", personalInformation='" + personalInformation + '\'' +
                    ", clevelPic='" + clevelPic + '\'' +
                    '}';
        }
    }
}
