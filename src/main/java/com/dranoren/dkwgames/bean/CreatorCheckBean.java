package com.dranoren.dkwgames.bean;

/**
 * 创作者认证 creatorCheck：15 已提交；41001 已是创作者；41000 未提交；41002 未通过；41003 审核中；
 * 40005 未实名
 */
public class CreatorCheckBean extends BaseBean {
}
