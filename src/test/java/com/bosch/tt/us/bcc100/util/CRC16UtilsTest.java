/*
 * Checks the CRC-16 appended to outgoing frames and the hex step that turns it into two bytes.
 */
package com.bosch.tt.us.bcc100.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The check the thermostat makes on every frame the app sends over its access point. */
public class CRC16UtilsTest {

    @Test
    public void framesEndInCrc16ModbusHighByteFirst() {
        assertEquals(0x4b37, CRC16Utils.calcCrc16("123456789".getBytes())); // the CRC-16/MODBUS check value
        // how the frames append it: four hex digits, so a small CRC keeps its leading zero byte
        int crc = CRC16Utils.calcCrc16(new byte[]{0x00, (byte) 0xbf});
        assertArrayEquals(new byte[]{0x00, 0x40},
                CRC16Utils.hexString2Bytes(CRC16Utils.padLeft(Integer.toHexString(crc), 4)));
    }
}
