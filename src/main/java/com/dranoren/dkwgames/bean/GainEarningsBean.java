package com.dranoren.dkwgames.bean;

/**
 * 创作者提现 getUserEarnings
 */
public class GainEarningsBean extends BaseBean {
}
