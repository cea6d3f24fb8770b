package com.dranoren.dkwgames.bean;

/**
 * 登录返回的会员等级明细（LoginUserBean.DataBean.levelDetails）。
 * Nothing reads its members: the level, its name and the growth needed are read from the login data
 * and from getUserInfo, so this only gives the nested object a type.
 */
public class LevelDetailsBean {
}
