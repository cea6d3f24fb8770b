package com.dranoren.dkwgames.bean;

/**
 * 游戏标签（label_lis 中的一项）
 */
public class LabelLisBean {

    private String text;//标签文字

    public String getText() {
        return text;
    }
}
