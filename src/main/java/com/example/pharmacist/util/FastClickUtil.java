package com.example.pharmacist.util;

/**
 * Filters bursts of taps: a tap within MIN_DELAY_TIME of the last accepted one is a fast click.
 */
public class FastClickUtil {

    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }
}
