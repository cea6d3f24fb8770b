/*
 * Collects the fields of an account listing in one shared object, so the sell page can fill it in
 * and the SMS verification page can read it later without the two passing data to each other. The
 * instance is created on the first getInstance call and then stays. Nothing here resets the
 * fields, so values from an earlier listing remain until they are overwritten. Ids, amounts and
 * the price are kept as strings exactly as set, with no parsing or checks.
 */
package com.dranoren.dkwgames.info;

import java.util.ArrayList;

/**
 * 出售小号时填写的信息：出售页校验后写入，短信验证页提交上架时读取
 */
public class SellAccountInfo {

    private static SellAccountInfo sellAccountInfo;

    private String mUserId;//卖家的用户 id
    private String sUserId;//出售的小号 id
    private String sgame;//游戏别名
    private String server;//区服
    private String roleId;//角色 id，可为空
    private String roleName;//角色名
    private String pwdTwo;//二级密码，可为空
    private String title;//标题
    private String desc;//描述
    private String price;//售价
    private String moneyType;//"rmb" 或 "kabi"
    private String allAmount;//小号累计消费（元）
    private ArrayList<String> picturePaths;//游戏截图的本地路径

    private SellAccountInfo() {
    }

    /**
     * Lazily creates the single instance; every later call returns that same object, which is how
     * the writing page and the reading page share data.
     */
    public static SellAccountInfo getInstance() {
        if (sellAccountInfo == null) {
            sellAccountInfo = new SellAccountInfo();
        }
        return sellAccountInfo;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getsUserId() {
        return sUserId;
    }

    public void setsUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public String getSgame() {
        return sgame;
    }

    public void setSgame(String sgame) {
        this.sgame = sgame;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPwdTwo() {
        return pwdTwo;
    }

    public void setPwdTwo(String pwdTwo) {
        this.pwdTwo = pwdTwo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getAllAmount() {
        return allAmount;
    }

    public void setAllAmount(String allAmount) {
        this.allAmount = allAmount;
    }

    public ArrayList<String> getPicturePaths() {
        return picturePaths;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list, or to the
     * one the getter returns, show up for every reader.
     */
    public void setPicturePaths(ArrayList<String> picturePaths) {
        this.picturePaths = picturePaths;
    }

    @Override
    public String toString() {
        // Leaves out pwdTwo, so the second-level password never appears in this text; the picture
        // list prints through ArrayList's own toString.
        return "SellAccountInfo{" +
                "mUserId='" + mUserId + '\'' +
                ", sUserId='" + sUserId + '\'' +
                ", sgame='" + sgame + '\'' +
                ", server='" + server + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", price='" + price + '\'' +
                ", moneyType='" + moneyType + '\'' +
                ", allAmount='" + allAmount + '\'' +
                ", picturePaths=" + picturePaths +
                '}';
    }
}
