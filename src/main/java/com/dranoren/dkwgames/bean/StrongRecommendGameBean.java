package com.dranoren.dkwgames.bean;

/**
 * 首页重磅推荐、大咖精选 getStrongRecommend
 */
public class StrongRecommendGameBean extends BaseBean {
}
