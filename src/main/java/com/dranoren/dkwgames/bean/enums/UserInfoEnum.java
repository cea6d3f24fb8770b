/*
 * Lists the editable profile items, each pairing a number with a display label.
 */
package com.dranoren.dkwgames.bean.enums;

public enum UserInfoEnum {
    USER_ID(0, "用户ID"),
    USER_PORTRAIT(1, "头像"),
    USER_PORTRAIT_FRAME(2,"头像框"),
    USER_NAME(3, "昵称"),
    PERSONAL_INFO(4, "个性签名"),
    BACKGROUND(5,"背景"),
    SEX(6,"性别"),
    AFFILIATION(7,"专属客服编号");

    private int num;

    private String desc;

    UserInfoEnum(int num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getNum() {
        return num;
    }

    /**
     * Looks up by exact label text, not by num. An unmatched label or null gives null because
     * String.equals(null) is false.
     */
    public static UserInfoEnum getByValue(String value) {
        for (UserInfoEnum type : UserInfoEnum.values()) {
            if (type.getDesc().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
