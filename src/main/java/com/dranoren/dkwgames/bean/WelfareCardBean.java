package com.dranoren.dkwgames.bean;

/**
 * 省钱卡列表 getWelfareCardList
 */
public class WelfareCardBean extends BaseBean {
}
