package com.dranoren.dkwgames.bean.enums;

/**
 * 首页充值返利列表的行类型：第一款游戏为大图头部，其余为普通行
 */
public enum KbLimitedIndexEnum {
    ITEM_HEADER(1),
    ITEM_OTHER(2);

    private final int type;

    KbLimitedIndexEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * The constant whose type is the given view type, or null for any other value.
     */
    public static KbLimitedIndexEnum getByValue(int type) {
        for (KbLimitedIndexEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
