package com.welberix.common.util;

import java.text.DecimalFormat;

/**
 * Number formats for the release form's amounts and rates.
 */
public class FormatRules {

    /**
     * An amount with thousands separators and two decimals, e.g. 12345.6 -> "12,345.60".
     */
    public static String getAmountFormatNew(double amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }

    /**
     * A percentage value with two decimals, e.g. 3.5 -> "3.50".
     */
    public static String getFormatPercent(double percent) {
        return new DecimalFormat("0.00").format(percent);
    }
}
