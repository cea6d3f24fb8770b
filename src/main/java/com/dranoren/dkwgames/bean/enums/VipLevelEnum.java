/*
 * Eight VIP levels in ascending order, each with its level code, display name and a numeric
 * position held as a string. getByValue maps a code back to its level.
 */
package com.dranoren.dkwgames.bean.enums;

/**
 * VIP 等级：等级代码（礼包的 dict_name、用户的 vipLevel）、名称与序号（取等级颜色等资源用）
 */
public enum VipLevelEnum {
    L1("L1", "青铜", "1"),
    L2("L2", "白银", "2"),
    L3("L3", "黄金", "3"),
    L4("L4", "铂金", "4"),
    L5("L5", "钻石", "5"),
    L6("L6", "星耀", "6"),
    L7("L7", "王者", "7"),
    L8("L8", "至尊", "8");

    private final String value;
    private final String name;
    private final String position;

    VipLevelEnum(String value, String name, String position) {
        this.value = value;
        this.name = name;
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getPosition() {
        return position;
    }

    /**
     * The level with this code; an unknown code gives the first level.
     */
    public static VipLevelEnum getByValue(String value) {
        // Exact, case-sensitive match on the code. A null or unknown code falls through to L1, so
        // "L9" gives L1 and callers never get null.
        for (VipLevelEnum level : values()) {
            if (level.value.equals(value)) {
                return level;
            }
        }
        return L1;
    }
}
