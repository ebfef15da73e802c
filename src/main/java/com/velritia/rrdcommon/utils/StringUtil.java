/*
 * String checks that accept null, and parsers that return a fixed fallback (0 or "0.00") instead
 * of throwing.
 */
package com.velritia.rrdcommon.utils;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 金额保留两位小数，无法解析时为 0.00
     */
    public static String parseAmountToStr(String amount) {
        try {
            // Rounds half up to two places. " 2.345" becomes "2.35", and "1e3" becomes "1000.00"
            // in plain notation. A null amount throws inside the try and yields "0.00".
            return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 无法解析时为 0
     */
    public static int parseInt(String str) {
        try {
            // trim lets padded input such as " 42 " parse. A null str ends in the catch and
            // returns 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 无法解析时为 0
     */
    public static float parseFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
