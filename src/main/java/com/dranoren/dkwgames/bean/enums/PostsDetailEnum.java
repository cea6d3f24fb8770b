package com.dranoren.dkwgames.bean.enums;

/**
 * 帖子详情正文的行类型：文字行与图片行
 */
public enum PostsDetailEnum {
    ITEM_TEXT(1),
    ITEM_IMG(2);

    private final int type;

    PostsDetailEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The constant whose type is the given view type, or null for any other value.
     */
    public static PostsDetailEnum getByValue(int type) {
        for (PostsDetailEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
