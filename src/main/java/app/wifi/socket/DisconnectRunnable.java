/*
 * Tears down the SocketClient connection on its executor. It stops further heartbeats, interrupts
 * the reader thread, and closes both streams and then the socket. Any exception is printed and
 * swallowed, so teardown never throws to its caller.
 */
package app.wifi.socket;

import android.util.Log;

public class DisconnectRunnable implements Runnable {
    public final SocketClient socketClient;

    public DisconnectRunnable(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void run() {
        try {
            Log.d("wifilink", "正在执行断连: disConnect");
            // This comes first so the handler starts no new HeartbeatSendRunnable that would write
            // to a stream being closed.
            this.socketClient.handler.removeCallbacks(this.socketClient.heartbeatRunnable);
            if (this.socketClient.readerThread != null) {
                this.socketClient.readerThread.interrupt();
            }

            // Interrupting alone does not unblock a socket read; closing the streams makes the
            // reader's blocked read throw, which ends its loop.
            if (this.socketClient.outputStream != null) {
                this.socketClient.outputStream.close();
            }

            if (this.socketClient.inputStream != null) {
                this.socketClient.inputStream.close();
            }

            Log.d("wifilink", "isInterrupted--" + this.socketClient.readerThread.isInterrupted());
            if (this.socketClient.socket != null) {
                if (!this.socketClient.socket.isClosed() && !this.socketClient.socket.isConnected()) {
                    this.socketClient.socket.shutdownInput();
                    this.socketClient.socket.shutdownOutput();
                }

                if (!this.socketClient.socket.isClosed()) {
                    this.socketClient.socket.close();
                }
            }

            Log.d("wifilink", this.socketClient.socket.isClosed() + "--");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
