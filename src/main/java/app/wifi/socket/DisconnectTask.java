/*
 * Tears down a SocketClient2 connection: it stops the queued heartbeat, interrupts the reader
 * thread, closes both streams and then the socket. It runs on the client's executor when the
 * timeout task fires.
 */
package app.wifi.socket;

import android.util.Log;

public class DisconnectTask implements Runnable {
    public final SocketClient2 client;

    public DisconnectTask(SocketClient2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Any exception is printed and ends the task, so steps after the failing one are skipped.
        try {
            Log.d("socketlog", "正在执行断连: disConnect");
            client.handler.removeCallbacks(client.heartbeatTask);
            if (client.readerThread != null) {
                client.readerThread.interrupt();
            }
            if (client.output != null) {
                client.output.close();
            }
            if (client.input != null) {
                client.input.close();
            }
            Log.d("socketlog", "isInterrupted--" + client.readerThread.isInterrupted());
            if (client.socket != null) {
                // Shutdown of both directions is attempted only for an open socket that is not
                // connected.
                if (!client.socket.isClosed() && !client.socket.isConnected()) {
                    client.socket.shutdownInput();
                    client.socket.shutdownOutput();
                }
                // only close socket if it's not already closed
                if (!client.socket.isClosed()) {
                    client.socket.close();
                }
            }
            Log.d("socketlog", client.socket.isClosed() + "--");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }
}
