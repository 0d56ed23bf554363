// Stand-in (not part of the app) for the thermostat's side of its access point (192.168.68.1:8861): a small TCP
// server on 127.0.0.1 that reads the frames app/wifi/socket/SocketClient and SocketClient2 send (Wi-Fi credentials,
// the set-up configuration, command 3, a schedule), records them, and answers each with the acknowledgement the app
// parses: 9A 04 <command> <status> <CRC16 of command,status>. It keeps no thermostat logic.
// Tests: ThermostatPeer peer = new ThermostatPeer().start(); peer.useForApp(); peer.setCode(code); ...
package standin;

import app.wifi.socket.SocketClient;

import com.bosch.tt.us.bcc100.util.CRC16Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThermostatPeer {

    public static final int WIFI = 0x01;
    public static final int SETUP = 0x02;
    public static final int COMMAND_3 = 0x03;
    public static final int SCHEDULE = 0x04;

    /** One frame as received. */
    public static class Frame {
        /** The bytes on the wire. */
        public final byte[] raw;
        /** WIFI, SETUP, COMMAND_3, SCHEDULE, or -1 when the header is not known. */
        public final int command;
        /** The CRC16 at the end matches the masked bytes. */
        public final boolean crcOk;
        /** The masked part XORed back with the code (as set by setCode), or null without a code. */
        public final byte[] data;

        Frame(byte[] raw, int command, boolean crcOk, byte[] data) {
            this.raw = raw;
            this.command = command;
            this.crcOk = crcOk;
            this.data = data;
        }

        /** Wi-Fi frame: the home network's SSID (data = 9A 41 01, SSID in 32 bytes, password in 30). */
        public String ssid() {
            return data == null || command != WIFI ? null : text(data, 3, 32);
        }

        public String password() {
            return data == null || command != WIFI ? null : text(data, 35, 30);
        }

        static String text(byte[] b, int from, int length) {
            int end = from;
            while (end < from + length && end < b.length && b[end] != 0) {
                end++;
            }
            return new String(b, from, end - from);
        }
    }

    final List<Frame> frames = new ArrayList<Frame>();
    final Map<Integer, Integer> statusFor = new HashMap<Integer, Integer>();
    String code;
    ServerSocket server;
    final List<Socket> clients = new ArrayList<Socket>();

    /** Starts on a free port of 127.0.0.1. */
    public ThermostatPeer start() throws IOException {
        return start(0);
    }

    public synchronized ThermostatPeer start(int port) throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        final ServerSocket listening = server;
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!listening.isClosed()) {
                    try {
                        final Socket client = listening.accept();
                        synchronized (ThermostatPeer.this) {
                            clients.add(client);
                        }
                        Thread reader = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                read(client);
                            }
                        }, "standin-thermostat-client");
                        reader.setDaemon(true);
                        reader.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "standin-thermostat");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public synchronized void stop() {
        try {
            if (server != null) {
                server.close();
            }
            for (Socket s : clients) {
                s.close();
            }
        } catch (IOException e) {
            // already closed
        }
        clients.clear();
        server = null;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Points the app's socket clients (SocketClient, SocketClient2) at this peer. */
    public void useForApp() {
        SocketClient.deviceHost = "127.0.0.1";
        SocketClient.devicePort = port();
    }

    /** The device code the app masks frames with (the QR's code, initBean.code); only for reading data back. */
    public synchronized void setCode(String code) {
        this.code = code;
    }

    /** Status for one command (WIFI, SETUP, COMMAND_3, SCHEDULE): 0x00 done (the default), 0x01 "also send command 3
     *  and register"; others refuse. */
    public synchronized void setStatus(int command, int status) {
        statusFor.put(command, status);
    }

    public synchronized List<Frame> frames() {
        return new ArrayList<Frame>(frames);
    }

    void read(Socket client) {
        byte[] buf = new byte[2048];
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            int n;
            while ((n = in.read(buf)) != -1) {
                byte[] chunk = Arrays.copyOf(buf, n);
                int at = 0;
                while (at < chunk.length) {
                    int length = Math.min(frameLength(chunk, at), chunk.length - at);
                    byte[] reply = receive(Arrays.copyOfRange(chunk, at, at + length));
                    if (reply != null) {
                        out.write(reply);
                        out.flush();
                    }
                    at += length;
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        }
    }

    /** The length of the frame at off when its header fixes it, else the rest of the chunk. */
    static int frameLength(byte[] b, int off) {
        if (b.length - off >= 2 && (b[off] & 0xff) == 0x9a) {
            switch (b[off + 1] & 0xff) {
                case 0x41:
                    return 2 + 65 + 2;
                case 0x04:
                    return 2 + 2 + 2;
                case 0xff:
                    if (b.length - off >= 4) {
                        return ((b[off + 2] & 0xff) << 8 | (b[off + 3] & 0xff)) + 4;
                    }
                    break;
                default:
                    break;
            }
        }
        return b.length - off;
    }

    synchronized byte[] receive(byte[] raw) {
        int command = -1;
        int from = 2;
        if (raw.length >= 2 && (raw[0] & 0xff) == 0x9a) {
            switch (raw[1] & 0xff) {
                case 0x41:
                    command = WIFI;
                    break;
                case 0x19:
                    command = SETUP;
                    break;
                case 0x04:
                    command = COMMAND_3;
                    break;
                case 0xff:
                    command = SCHEDULE;
                    from = 4;
                    break;
                default:
                    break;
            }
        }
        boolean crcOk = false;
        byte[] data = null;
        if (command != -1 && raw.length >= from + 2) {
            byte[] masked = Arrays.copyOfRange(raw, from, raw.length - 2);
            int crc = CRC16Utils.calcCrc16(masked) & 0xffff;
            crcOk = crc == ((raw[raw.length - 2] & 0xff) << 8 | (raw[raw.length - 1] & 0xff));
            if (code != null && code.length() > 0) {
                byte[] key = code.getBytes();
                data = masked.clone();
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (data[i] ^ key[i % key.length]);
                }
            }
        }
        frames.add(new Frame(raw, command, crcOk, data));
        if (!crcOk) {
            return null;
        }
        Integer status = statusFor.get(command);
        byte[] body = new byte[]{(byte) command, (byte) (status != null ? status : 0x00)};
        byte[] crc = CRC16Utils.hexString2Bytes(CRC16Utils.padLeft(Integer.toHexString(CRC16Utils.calcCrc16(body)), 4));
        return CRC16Utils.addBytess(CRC16Utils.addBytess(new byte[]{(byte) 0x9a, (byte) 0x04}, body), crc);
    }
}
