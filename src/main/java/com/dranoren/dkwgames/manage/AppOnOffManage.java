/*
 * Holds global switches as mutable static fields that other code reads and sets directly; the
 * booleans start as false until assigned, and pvc starts as "6".
 */
package com.dranoren.dkwgames.manage;

public class AppOnOffManage {


    // ---------------- 以下为开关参数定义 ----------------

    /**
     * 日志打印开关
     */
    public static boolean isShowLog;


    /**
     * 三方平台错误日志，打印的开关
     */
    public static boolean isUMCrashDebug;

    /**
     * Http请求日志打印开关
     */
    public static boolean isShowHttpLog;



    /**
     * 接口环境（发布，测试）
     */
    public static boolean isHttpTest;//true 测试正式，false线上正式

    /**
     * 全局浮球
     */
    public static boolean  isGlobalFloatBall;


    /**
     * 上报的pvc 版本号
     */
    public static String pvc = "6";

}
