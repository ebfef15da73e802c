/*
 * Puts the yuan sign before an amount normalised by StringUtil, so "12.5" becomes "￥12.50" and
 * text that cannot be parsed becomes "￥0.00".
 */
package com.velritia.rrdcommon.utils;

/**
 * 文本格式化
 */
public class TextFormatUtil {

    /**
     * 价格：￥ 加两位小数
     */
    public static String formatPrice(String price) {
        return "￥" + StringUtil.parseAmountToStr(price);
    }
}
