package com.dranoren.dkwgames.bean.enums;

/**
 * 智能客服：问题级别（与 getReply 的 grade 相同）、关键字检索，以及聊天列表的行类型。各值互不相同
 */
public enum FAQEnum {
    QUESTION_LEVEL_1(1),        // 一级问题（常见问题）
    QUESTION_LEVEL_2(2),        // 二级问题（带答案）
    ITEM_TIME(10),              // 时间与提示
    ITEM_LEFT_TEXT(11),         // 客服的文字气泡
    ITEM_RIGHT_TEXT(12),        // 用户的提问气泡，也是关键字检索的请求类型
    ITEM_LEFT_QUESTION_LIST(13),// 客服给出的问题列表
    ITEM_LEFT_COPY_TEXT(14);    // 可长按复制的客服号

    private final int type;

    FAQEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The constant with this value, or null for any other value.
     */
    public static FAQEnum getByValue(int type) {
        for (FAQEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
