package com.dranoren.dkwgames.bean;

import java.io.Serializable;

/**
 * 游戏标签（label_lis 中的一项）；随游戏详情 GameInfoBean.DataBean 一起序列化
 */
public class LabelLisBean implements Serializable {

    private String text;//标签文字

    public String getText() {
        return text;
    }
}
