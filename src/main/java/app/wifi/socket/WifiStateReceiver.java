/*
 * Waits for Wi-Fi to connect to the network stored in the activity's wifiBean, then provisions the
 * device through SocketClient2. The work is posted to the activity's handler. It marks the
 * activity as awaiting an acknowledgement, connects, and then builds and sends one masked
 * credential packet. The waitingResponse flag limits the packet to the first matching broadcast,
 * while each later match connects again.
 */
package app.wifi.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.bosch.tt.us.bcc100.activity.deviceBase.lpp.sockets.ShowWifiInfoActivity;
import com.bosch.tt.us.bcc100.util.CRC16Utils;

import java.util.Arrays;

public class WifiStateReceiver extends BroadcastReceiver {
    public final ShowWifiInfoActivity activity;

    public WifiStateReceiver(ShowWifiInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo may return null, hence the null check below.
        NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
            String ssid = ShowWifiInfoActivity.getSsidOf(this.activity);
            // The handler is gone once the success screen has opened on return to this screen.
            if (!TextUtils.isEmpty(ssid) && ssid.equals(this.activity.wifiBean.mSSid) && this.activity.handler != null) {
                this.activity.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set on every matching broadcast, before the connect, even when no packet
                        // follows.
                        WifiStateReceiver.this.activity.awaitingAck = true;
                        WifiStateReceiver.this.activity.socketClient = SocketClient2.getInstance();
                        WifiStateReceiver.this.activity.socketClient.connect(WifiStateReceiver.this.activity.handler);

                        // Later broadcasts find the flag already set and skip building the packet.
                        if (!WifiStateReceiver.this.activity.waitingResponse) {
                            WifiStateReceiver.this.activity.waitingResponse = true;

                            if (WifiStateReceiver.this.activity.socketClient != null) {
                                // Packet: header, SSID padded to 32 bytes and password padded to 30 bytes,
                                // XOR-masked with the QR code, followed by a CRC16
                                byte[] header = new byte[]{((byte) 0x9a), ((byte) 0x41), 0x01};

                                // getBytes uses the platform charset. Names of 32 bytes or more
                                // are neither padded nor cut, so longer ones shift the password
                                // field.
                                byte[] wifiSsidBytes = WifiStateReceiver.this.activity.wifiSsid.getBytes();
                                if (wifiSsidBytes.length < 32) {
                                    byte[] padBytes = new byte[32 - wifiSsidBytes.length];
                                    wifiSsidBytes = CRC16Utils.addBytess(wifiSsidBytes, padBytes);
                                }

                                byte[] wifiPwdBytes = WifiStateReceiver.this.activity.wifiPwd.getBytes();
                                if (wifiPwdBytes.length < 30) {
                                    // Padding is zero bytes; for example, an 8-byte password gets
                                    // 22, making 30.
                                    byte[] padBytes2 = new byte[30 - wifiPwdBytes.length];
                                    wifiPwdBytes = CRC16Utils.addBytess(wifiPwdBytes, padBytes2);
                                }

                                // With short fields this is 3 + 32 + 30 = 65 bytes, and since it
                                // includes the header, the header is masked too.
                                byte[] payload = CRC16Utils.addBytes(header,
                                        CRC16Utils.addBytess(wifiSsidBytes, wifiPwdBytes));

                                byte[] qrCodeBytes = WifiStateReceiver.this.activity.qrCode.getBytes();
                                // Byte i is XORed with QR byte i modulo its length; with an 8-byte
                                // code, byte 10 uses byte 2. An empty qrCode would make the modulo
                                // throw ArithmeticException.
                                for (int i = 0; i < payload.length; i++) {
                                    payload[i] = (byte) (payload[i] ^ qrCodeBytes[i % qrCodeBytes.length]);
                                }

                                int crcValue = CRC16Utils.calcCrc16(payload);
                                // toHexString drops leading zeros, so 0x03f2 gives 3f2. That is
                                // why the string passes through padLeft with width 4 before
                                // becoming bytes.
                                String crcHex = Integer.toHexString(crcValue);
                                crcHex = CRC16Utils.padLeft(crcHex, 4);
                                byte[] crcBytes = CRC16Utils.hexString2Bytes(crcHex);

                                // The first two header bytes go in front unmasked, followed by the
                                // masked payload and the CRC. Short fields with a two-byte CRC
                                // give 2 + 65 + 2 = 69 bytes.
                                byte[] finalPayload = CRC16Utils.addBytess(
                                        CRC16Utils.addBytess(Arrays.copyOf(header, header.length - 1), payload),
                                        crcBytes);

                                WifiStateReceiver.this.activity.socketClient.send(finalPayload);
                            }
                        }
                    }
                });
            }
        }
    }
}
