/*
 * Keeps one TCP connection to SocketClient.deviceHost and devicePort. connect(handler) must come
 * first: it stores the Handler used for all scheduling and runs connectTask on a cached thread
 * pool. Once connected, a ReaderThread hex-encodes each read and posts it to the handler as
 * message 0, and each read re-arms a timeout that runs DisconnectTask. send and sendDelayed store
 * bytes in sendBuffer and schedule heartbeatTask, which runs a SendTask on the executor.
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

public class SocketClient2 {
    public static SocketClient2 instance;
    public Handler handler;
    public ExecutorService executor;
    public Socket socket;
    public DataInputStream input;
    public OutputStream output;
    public ReaderThread readerThread;
    /**
     * Latest bytes passed to send or sendDelayed; each call replaces the previous buffer.
     */
    public byte[] sendBuffer;
    /**
     * Connect timeout in milliseconds; the reader's idle timeout is ten times this, 30000 ms at
     * the default.
     */
    public int timeoutMs = 3000;
    public int retryCount = 0;
    public Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception ignored) {
                    }
                }
                socket = new Socket();
                socket.connect(new InetSocketAddress(SocketClient.deviceHost, SocketClient.devicePort), timeoutMs);
                input = new DataInputStream(socket.getInputStream());
                output = socket.getOutputStream();
                readerThread = new ReaderThread();
                readerThread.start();
                // Removing before posting leaves one queued heartbeat even when a reconnect
                // happens while one is still pending.
                handler.removeCallbacks(heartbeatTask);
                handler.post(heartbeatTask);
                // A success resets the counter to 1, so the next failure logs attempt 2.
                retryCount = 1;

            } catch (Exception e) {
                retryCount++;
                e.printStackTrace();
                Log.d("ClientBinder", "Socket连接建立失败,正在尝试第" + retryCount
                        + "次重连");
                // Retries go through the handler back onto the executor with no delay and no
                // limit, until a connect succeeds.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        executor.execute(connectTask);
                    }
                });
            }
        }
    };

    public int pendingCount = 0;
    public int pending = 0;
    public Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            executor.execute(new SendTask(SocketClient2.this));
        }
    };

    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            executor.execute(new DisconnectTask(SocketClient2.this));
        }
    };

    public static SocketClient2 getInstance() {
        if (instance == null) {
            instance = new SocketClient2();
        }
        return instance;
    }

    public void connect(Handler handler) {
        this.handler = handler;
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(connectTask);
    }

    public void sendDelayed(byte[] data) {
        sendBuffer = data;
        handler.removeCallbacks(heartbeatTask);
        // sendDelayed sets pending to 1; nothing in this class clears it.
        pending = 1;
        // Replaces any queued heartbeat, so repeated calls leave one heartbeat, due 2000 ms after
        // the latest call.
        handler.postDelayed(heartbeatTask, 2000L);
    }

    public void triggerTimeout() {
        if (handler != null && timeoutTask != null) {
            handler.post(timeoutTask);
        }
    }

    public void send(byte[] data) {
        sendBuffer = data;
        handler.removeCallbacks(heartbeatTask);
        handler.post(heartbeatTask);
    }

    public class ReaderThread extends Thread {
        @Override
        public void run() {
            byte[] buf = new byte[1024];
            try {
                while (true) {
                    int count = input.read(buf);
                    // -1 means end of stream; the thread then ends.
                    if (count == -1) {
                        break;
                    }
                    StringBuilder builder = new StringBuilder();
                    byte[] data = Arrays.copyOf(buf, count);
                    StringBuilder hexStr = new StringBuilder();
                    for (int i = 0; i < data.length; i++) {
                        // Each byte becomes two lowercase hex digits: 0x0A gives "a", padded to
                        // "0a", and 0xFF gives "ff".
                        String hex = Integer.toHexString(data[i] & 0xFF);
                        if (hex.length() == 1) {
                            hexStr.append('0');
                        }
                        hexStr.append(hex);
                    }

                    builder.append(hexStr.toString());
                    Log.d("ClientBinder", "我收到来自服务器的消息: " + builder.toString());

                    if (handler != null) {
                        Message msg = handler.obtainMessage();
                        msg.what = 0;
                        msg.obj = builder.toString();
                        handler.sendMessage(msg);
                    }
                    // Every read pushes the timeout back by timeoutMs * 10, so DisconnectTask runs
                    // only after that long without data; before the first read no idle timeout is
                    // armed.
                    handler.removeCallbacks(timeoutTask);
                    handler.postDelayed(timeoutTask, timeoutMs * 10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
