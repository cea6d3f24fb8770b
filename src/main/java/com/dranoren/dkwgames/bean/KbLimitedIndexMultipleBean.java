/*
 * Wraps one rebate-list entry together with a fixed row type, so a multi-type adapter can pick a
 * layout for each row. Both values are set once in the constructor and never change.
 */
package com.dranoren.dkwgames.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dranoren.dkwgames.bean.enums.KbLimitedIndexEnum;

/**
 * 首页充值返利列表的一行：一个 KbLimitedBean.DataBean 与它的行类型（KbLimitedIndexEnum）
 */
public class KbLimitedIndexMultipleBean implements MultiItemEntity {

    private final int itemType;
    private final KbLimitedBean.DataBean content;

    public KbLimitedIndexMultipleBean(KbLimitedIndexEnum type, KbLimitedBean.DataBean content) {
        // The type is read from the enum once, here. A null type throws NullPointerException at
        // this line.
        this.itemType = type.getType();
        this.content = content;
    }

    public KbLimitedBean.DataBean getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
