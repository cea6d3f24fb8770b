package com.dranoren.dkwgames.bean;

/**
 * 修改密码 changePassword：code 7 为修改成功，其它 code 的 message 为失败原因
 */
public class ChangePasswordBean extends BaseBean {
}
