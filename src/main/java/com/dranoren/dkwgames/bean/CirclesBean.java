package com.dranoren.dkwgames.bean;

/**
 * 游戏圈子列表 circles
 */
public class CirclesBean extends BaseBean {
}
