/*
 * Keeps one TCP connection to the fixed device address, using Handler posts for timing and a
 * cached thread pool for blocking work. connect must come first, since it stores the handler and
 * creates the executor that send, the heartbeat and the timeout all use. After a successful
 * connect, a ReaderThread hex-encodes each chunk and sends it to the handler as message 0, and
 * each chunk re-arms a disconnect timer. A failed connect retries after one interval, with no
 * limit.
 */
package app.wifi.socket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketClient {
    public Socket socket;
    public DataInputStream inputStream;
    public OutputStream outputStream;
    public ReaderThread readerThread;
    public Handler handler;
    /**
     * One value drives three timings: the connect timeout, the retry delay and, times 20, the
     * inactivity disconnect. At 3000 these are 3 s, 3 s and 60 s.
     */
    public int intervalMillis = 3000;
    /**
     * Each send overwrites it, so a second send before the heartbeat task runs replaces the first
     * bytes.
     */
    public byte[] pendingMessage;
    public int reconnectCount = 0;
    public int heartbeatCount = 0;
    /**
     * Set to 1 after each successful connect; nothing in this class clears it.
     */
    public int heartbeatState = 0;
    public ExecutorService executor;
    public static SocketClient instance;
    // The thermostat's access-point address; SocketClient2 reads it too. Tests and the start command point it at a
    // stand-in on 127.0.0.1.
    public static String deviceHost = "192.168.68.1";
    public static int devicePort = 8861;

    /**
     * Creates one shared client on the first call; the public constructor still allows separate
     * instances.
     */
    public static SocketClient getInstance() {
        if (null == instance) {
            instance = new SocketClient();
        }
        return instance;
    }

    public SocketClient() {
        super();

    }
    /**
     * The executor is created once and reused by reconnects; the handler passed here also receives
     * the reader's messages.
     */
    public void connect(Handler ha) {
        this.handler = ha;
        if (this.executor == null) {
            this.executor = Executors.newCachedThreadPool();
        }
        this.executor.execute(this.connectRunnable);
    }

    // Opens the socket to the device and starts reading; on failure retries after the interval
    public Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // A reconnect replaces the connection, so the old one is closed, and its reader ends.
                if (SocketClient.this.socket != null) {
                    try {
                        SocketClient.this.socket.close();
                    } catch (Exception ignored) {
                    }
                }
                SocketClient.this.socket = new Socket();
                // Blocks for up to intervalMillis, which is why this runs on the pool.
                SocketClient.this.socket.connect(new InetSocketAddress(deviceHost, devicePort), SocketClient.this.intervalMillis);
                SocketClient.this.inputStream = new DataInputStream(SocketClient.this.socket.getInputStream());
                SocketClient.this.outputStream = SocketClient.this.socket.getOutputStream();
                SocketClient.this.readerThread = new ReaderThread();
                SocketClient.this.readerThread.start();
                // Removing before posting keeps at most one heartbeat queued when a connect and a
                // send overlap.
                SocketClient.this.handler.removeCallbacks(SocketClient.this.heartbeatRunnable);
                SocketClient.this.handler.post(SocketClient.this.heartbeatRunnable);
                SocketClient.this.heartbeatState = 1;
            } catch (Exception e) {
                SocketClient.this.reconnectCount++;
                e.printStackTrace();
                Log.d("wifilink", "Socket连接建立失败,正在尝试第" + SocketClient.this.reconnectCount + "次重连connect");
                // The retry is timed on the handler but resubmitted to the pool, so the blocking
                // connect stays off the handler's thread; each failure schedules one further try.
                SocketClient.this.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SocketClient.this.executor.execute(SocketClient.this.connectRunnable);
                    }
                }, (long) SocketClient.this.intervalMillis);
            }
        }
    };

    /**
     * The bytes wait in pendingMessage, and the heartbeat is queued at once, replacing any
     * heartbeat already waiting.
     */
    public void send(byte[] arg2) {
        this.pendingMessage = arg2;
        this.handler.removeCallbacks(this.heartbeatRunnable);
        this.handler.post(this.heartbeatRunnable);
    }

    public Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Only hands a new HeartbeatSendRunnable built on this client to the pool.
            SocketClient.this.executor.execute(new HeartbeatSendRunnable(SocketClient.this));
        }
    };

    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            SocketClient.this.executor.execute(new DisconnectRunnable(SocketClient.this));
        }
    };

    /**
     * Posts the disconnect with no delay, and does nothing until connect has set a handler.
     */
    public void scheduleDisconnect() {
        if (this.handler != null && this.timeoutRunnable != null) {
            this.handler.post(this.timeoutRunnable);
        }
    }

    public class ReaderThread extends Thread {
        public void run() {
            // Reads are unframed: one chunk of up to 1024 bytes may hold part of a device message
            // or several.
            byte[] buffer = new byte[1024];
            try {
                while (true) {
                    int read = SocketClient.this.inputStream.read(buffer);
                    // End of stream, or the exception raised when a reconnect closes this socket,
                    // ends the thread.
                    if (read == -1) break;
                    StringBuilder sb = new StringBuilder();
                    byte[] received = Arrays.copyOf(buffer, read);
                    StringBuilder hexBuilder = new StringBuilder();
                    for (int i = 0; i < received.length; i++) {
                        // The mask stops sign extension: byte 0x9a is -102, which would print as
                        // ffffff9a, but masked it prints 9a. Byte 0x05 prints 5, padded below to
                        // 05.
                        String hex = Integer.toHexString(received[i] & 0xff);
                        if (hex.length() == 1) {
                            hexBuilder.append('0');
                        }
                        hexBuilder.append(hex);
                    }
                    sb.append(hexBuilder.toString());
                    Log.d("wifilink", "我收到来自服务器的消息: " + sb.toString());

                    if (SocketClient.this.handler != null) {
                        Message msg = SocketClient.this.handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = sb.toString();
                        SocketClient.this.handler.sendMessage(msg);
                    }

                    // Every received message postpones the automatic disconnect
                    SocketClient.this.handler.removeCallbacks(SocketClient.this.timeoutRunnable);
                    SocketClient.this.handler.postDelayed(SocketClient.this.timeoutRunnable,
                            (long) (SocketClient.this.intervalMillis * 20));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
