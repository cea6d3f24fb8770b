package com.dranoren.dkwgames.bean;

/**
 * 游戏分类列表 category
 */
public class CategoryBean extends BaseBean {
}
