/*
 * Pins CFUtils' conversions: 25 °C and 77 °F both ways, 255 passing through, the 99 cap and
 * one-decimal output.
 */
package com.bosch.tt.us.bcc100.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CFUtilsTest {

    @Test
    public void convertsBetweenCelsiusAndFahrenheit() {
        assertEquals(77, CFUtils.centigrade2Fahrenheit(25, 0));
        assertEquals(25, CFUtils.fahrenheit2Centigrade(77, 0));
        // 255 marks "no value" and passes through both ways
        assertEquals(255, CFUtils.centigrade2Fahrenheit(255, 0));
        assertEquals(255, CFUtils.fahrenheit2Centigrade(255, 0));
        // the two-digit display caps 100 at 99
        assertEquals(99, CFUtils.centigrade2Fahrenheit(37.8, 0));
        // 21.1 °C is 69.98 °F, so expecting 69.9 means the extra digit is cut, not rounded.
        assertEquals(69.9, CFUtils.centigrade2Fahrenheit2(21.1, 1), 0.0001);
    }
}
