package com.dranoren.dkwgames.bean;

/**
 * 创作者收益记录 getEarningsRecord
 */
public class CreatorEarningRecordBean extends BaseBean {
}
