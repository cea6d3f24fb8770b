/*
 * Works with emoji and encoded text. It loads the emoji list from a string-array resource, turns a
 * hex code point string into its character, and replaces emoji in text with an escaped dump of
 * their UTF-32 bytes. Two small URL-encoding helpers convert to and from UTF-8 percent-encoding.
 * Errors are absorbed rather than thrown, and each method has its own fallback value.
 */
package com.dranoren.dkwgames.manage;

import android.content.Context;

import com.dranoren.dkwgames.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiManager {

    public static List<String> getEmoji(Context context) {
        // Arrays.asList gives a fixed-size list backed by the resource array, so add and remove
        // throw.
        return Arrays.asList(context.getResources().getStringArray(R.array.emoji_array));
    }

    public static String parseEmoji(String str) {
        try {
            // Example: "1f600" parses to 0x1F600, int2bytes gives 00 01 F6 00, and decoding as
            // UTF-32 (big-endian without a BOM) yields one character; input that is not hex is
            // returned unchanged.
            int codePoint = Integer.parseInt(str, 16);
            byte[] intByte = int2bytes(codePoint);
            str = new String(intByte, "utf-32");
        } catch (Exception localException) {
        }
        return str;
    }

    // Unicode emoji 编码范围
    public static final String REGEX_EMOJI = "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)";

    public static String replaceEmoji(String string) {
        StringBuffer sb = new StringBuffer();
        try {
            // Each match is replaced by the text emoji2code builds from its UTF-32 bytes;
            // quoteReplacement is needed because that text contains backslashes, which
            // appendReplacement would otherwise treat as escapes.
            Matcher m = Pattern.compile(REGEX_EMOJI).matcher(string);
            while (m.find()) {
                m.appendReplacement(
                        sb,
                        Matcher.quoteReplacement(emoji2code(m.group().getBytes(
                                "utf-32")))
                );
            }
            // Copies the text after the last match; if an exception occurs first, the text built
            // so far is returned, which is "" for null input.
            m.appendTail(sb);
        } catch (Exception localException) {
        }
        return sb.toString();
    }

    /**
     * Prefixes each byte with "\x", written in unpadded hex; for example, bytes 00 01 F6 00 become
     * "\x0\x1\xf6\x0".
     */
    private static String emoji2code(byte[] protocal) {
        String macCmd = "";
        for (int t = 0; t < protocal.length; t++) {
            macCmd = macCmd
                    + "\\x"
                    + Integer.toHexString((protocal[t]) & 0xFF);
        }
        return macCmd;
    }

    public static byte[] int2bytes(int i) {
        byte[] result = new byte[4];
        // Writes big-endian byte order to match what the UTF-32 decoding in parseEmoji expects.
        result[0] = (byte) ((i >>> 24) & 0xFF);
        result[1] = (byte) ((i >>> 16) & 0xFF);
        result[2] = (byte) ((i >>> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        return result;
    }

    /**
     * utf8转换为String
     *
     * @param str
     * @return
     */
    public static String utf8ToString(String str) {
        try {
            // When decoding fails, the method returns the literal text "null", not a null
            // reference.
            str = URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            str = "null";
        }
        return str;
    }

    /**
     * String转换为 utf8
     *
     * @param str
     * @return
     */
    public static String stringToUtf8(String str) {
        String enCodeStr = null;
        try {
            // Returns null when encoding throws, for example on null input.
            enCodeStr = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enCodeStr;
    }
}
