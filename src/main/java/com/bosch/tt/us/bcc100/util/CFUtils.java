/*
 * Converts temperatures between Celsius and Fahrenheit using BigDecimal rounding at a scale the
 * caller chooses, and truncates values to whole numbers. The methods without a 3 suffix return 255
 * unchanged. The int and double Celsius-to-Fahrenheit variants and formatDouble2 also turn an
 * exact result of 100 into 99. The variants ending in 3 do neither.
 */
package com.bosch.tt.us.bcc100.util;

import java.math.BigDecimal;

public class CFUtils {
    /**
     * 摄氏度转华氏度
     * @param temp 近似值，要转型
     */
    public static int centigrade2Fahrenheit(double temp, int num) {

        // The check compares the raw double, so 255.0 is returned unconverted but 254.9 is
        // converted.
        if (temp == 255) {
            return 255;
        }

        // This rounds half-down to num places, then the int cast drops any remaining fraction. So
        // num above 0 still yields a whole number: 20.5 °C becomes 68.9, then 68.
        int temp1 = (int) new BigDecimal(temp * 1.8D + 32.0D).setScale(num, BigDecimal.ROUND_HALF_DOWN).doubleValue();

        // Only an exact 100 becomes 99. For example, 37.8 °C gives about 100.04, rounds to 100 and
        // returns 99, while 101 passes through.
        if (temp1 == 100) {
            return 99;
        }

        return temp1;
    }


    /**
     * 摄氏度转华氏度
     * @param temp 近似值，要转型
     */
    public static double centigrade2Fahrenheit2(double temp, int num) {

        if (temp == 255) {
            return 255;
        }

        // ROUND_DOWN cuts toward zero rather than rounding, so -41 °C gives -41.8 and returns
        // -41.0.
        double temp3 = new BigDecimal(temp * 1.8D + 32.0D).setScale(num, BigDecimal.ROUND_DOWN).doubleValue();

        if (temp3 == 100.0) {
            return 99.0;
        }

        return temp3;
    }

    /**
     * 摄氏度转华氏度
     * @param temp 近似值，要转型
     */
    public static int centigrade2Fahrenheit3(double temp, int num) {
        return (int) new BigDecimal(temp * 1.8D + 32.0D).setScale(num, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * 华氏度转摄氏度
     * @param temp 近似值，要转型
     */
    public static int fahrenheit2Centigrade(double temp, int num) {
        if (temp == 255) {
            return 255;
        }
        return (int) new BigDecimal((temp - 32.0d) / 1.8D).setScale(num, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }


    /**
     * 华氏度转摄氏度
     * @param temp 近似值，要转型
     */
    public static double fahrenheit2Centigrade2(double temp, int num) {
        if (temp == 255) {
            return 255;
        }
        return new BigDecimal((temp - 32.0d) / 1.8D).setScale(num, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * 华氏度转摄氏度
     * @param temp 近似值，要转型
     */
    public static int fahrenheit2Centigrade3(double temp, int num) {
        return (int) new BigDecimal((temp - 32.0d) / 1.8D).setScale(num, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * 舍去小数取整，结果为 100 时返回 99
     * @param temp 待取整的值
     */
    public static double formatDouble2(double temp) {
        // At scale 0, ROUND_DOWN drops the fraction toward zero: 99.7 gives 99.0, 100.3 gives 100
        // and then 99.0, and -0.5 gives 0.0.
        double temp1 = new BigDecimal(temp).setScale(0, BigDecimal.ROUND_DOWN).doubleValue();
        if (temp1 == 100.0) {
            return 99.0;
        }
        return temp1;
    }
}
