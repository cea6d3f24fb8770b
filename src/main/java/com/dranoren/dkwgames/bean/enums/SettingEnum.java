/*
 * Lists the settings entries, each pairing a number with a display label.
 */
package com.dranoren.dkwgames.bean.enums;

public enum SettingEnum {
    modify_password(0, "修改密码"),
    real_name(1, "实名认证"),
    change_bind_phone(2, "换绑手机"),
    clean_cache(4, "清理缓存"),
    cancel_account(5, "注销账号"),
    check_update(6, "检查更新"),
    about_us(7, "关于我们");

    private int num;
    private String desc;

    SettingEnum(int num, String desc) {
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
     * Matches the label exactly and case-sensitively, not the num. An unknown label or null
     * returns null, since String.equals(null) is false.
     */
    public static SettingEnum getByValue(String value) {
        for (SettingEnum type : SettingEnum.values()) {
            if (type.getDesc().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
