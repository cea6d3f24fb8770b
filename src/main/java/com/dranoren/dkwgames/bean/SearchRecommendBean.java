package com.dranoren.dkwgames.bean;

/**
 * 首页搜索框推荐 getSearch
 */
public class SearchRecommendBean extends BaseBean {
}
