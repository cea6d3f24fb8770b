/*
 * String helpers for file names, sizes, the clipboard, masked phone numbers, keyword highlighting,
 * URL roots and ID card format.
 */
package com.dranoren.dkwgames.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.dranoren.dkwgames.application.LeaderApplication;

import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 路径中的文件名，如 "/a/b/c.jpg" → "c.jpg"
     */
    public static String getPicNameFromPath(String path) {
        // With no slash, lastIndexOf gives -1 and the whole path is returned.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * 文件名后缀（不含点），如 "c.jpg" → "jpg"；没有点时返回空串
     */
    public static String getSuffix(String fileName) {
        int index = fileName.lastIndexOf(".");
        // Only the text after the last point counts, e.g. "a.tar.gz" gives "gz" and "c." gives an
        // empty string.
        return index < 0 ? "" : fileName.substring(index + 1);
    }

    /**
     * 字节数转成 B/KB/MB/GB 文本，如 1572864 → "1.50MB"
     */
    public static String getSizeByBit(float size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each range stays below 1024 of the next unit, e.g. 1536 is below 1024 * 1024 and prints
        // "1.50KB".
        if (size < 1024) {
            return df.format(size) + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / 1024 / 1024) + "MB";
        }
        return df.format(size / 1024 / 1024 / 1024) + "GB";
    }

    /**
     * 同上，字节数为文本
     */
    public static String getSizeByBit(String size) {
        return getSizeByBit(NumberUtils.parseFloat(size));
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyStrToClipboard(String str) {
        ClipboardManager clipboard = (ClipboardManager) LeaderApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", str));
    }

    /**
     * 手机号中间四位打码，如 "13812345678" → "138****5678"
     */
    public static String getHidePhoneStr(String phone) {
        // Each run of 11 digits is masked; text without one comes back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * 文本中的关键字标成高亮色
     */
    public static Spanned getHighlightHtmlText(String text, String keyword) {
        // String.replace marks every literal occurrence, then the whole text is parsed as HTML, so
        // markup already in it is interpreted too.
        return Html.fromHtml(text.replace(keyword, "<font color='#FF8D44'>" + keyword + "</font>"));
    }

    /**
     * 链接的域名部分（含协议，以 / 结尾），如 "https://a.com/x/y.apk" → "https://a.com/"
     */
    public static String getUrlDomain(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
    }

    /**
     * 是否为身份证号：15 位数字，或 17 位数字加一位数字/X
     */
    public static boolean isIDCard(String idCard) {
        // Only length and characters are checked, and a lowercase x is accepted as well.
        return idCard.matches("(^\\d{15}$)|(^\\d{17}[\\dXx]$)");
    }
}
