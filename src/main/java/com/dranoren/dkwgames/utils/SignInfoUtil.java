/*
 * Builds the parameters every request carries and the MD5 signature over them. Callers sort a
 * parameter map with getAscendingMap, then pass it to getSignStr, which joins the pairs and hashes
 * them.
 */
package com.dranoren.dkwgames.utils;

import com.dranoren.dkwgames.manage.AppOnOffManage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求公共参数与签名
 */
public class SignInfoUtil {

    /**
     * 每个请求都带的公共参数：上报版本号与时间戳（秒）
     */
    public static Map<String, String> getPublicParamMap() {
        Map<String, String> map = new HashMap<>();
        map.put("pvc", AppOnOffManage.pvc);
        map.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return map;
    }

    /**
     * 按参数名升序排列
     */
    public static Map<String, String> getAscendingMap(Map<String, String> map) {
        // TreeMap sorts keys by String natural order, so uppercase comes before lowercase. The
        // unordered HashMap from getPublicParamMap must pass through here before signing.
        return new TreeMap<>(map);
    }

    /**
     * 签名：升序参数拼成 key=value&key=value 后取 MD5（小写十六进制）
     */
    public static String getSignStr(Map<String, String> sortedMap) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // E.g. {pvc=3, time=100} joins to "pvc=3&time=100"; values are not encoded and a null
            // value is written as "null".
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes(StandardCharsets.UTF_8));
            // %032x restores leading zeros that BigInteger drops, so the result is always 32
            // characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
