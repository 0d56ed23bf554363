/*
 * Runs one heartbeat step on SocketClient's executor: it writes pendingMessage, then reposts
 * heartbeatRunnable after intervalMillis. After enough sends while heartbeatState is 1, it instead
 * resets the counters and asks for a disconnect.
 */
package app.wifi.socket;

import android.util.Log;

import java.util.Date;

public class HeartbeatSendRunnable implements Runnable {
    public final SocketClient socketClient;

    public HeartbeatSendRunnable(SocketClient socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public void run() {
        try {
            this.socketClient.outputStream.write(this.socketClient.pendingMessage);
            this.socketClient.outputStream.flush();
            // Clears any queued heartbeat so exactly one is pending after the postDelayed below.
            this.socketClient.handler.removeCallbacks(this.socketClient.heartbeatRunnable);

            // While heartbeatState is 1 the message is resent at most four times, then the connection is closed
            if (this.socketClient.heartbeatState == 1) {
                // Trace: sends one to three leave heartbeatCount at 1 to 3 and reschedule; the
                // fourth makes it 4, which resets both fields to 0.
                this.socketClient.heartbeatCount++;
                if (this.socketClient.heartbeatCount > 3) {
                    this.socketClient.heartbeatCount = 0;
                    this.socketClient.heartbeatState = 0;
                    this.socketClient.scheduleDisconnect();
                } else {
                    this.socketClient.handler.postDelayed(this.socketClient.heartbeatRunnable, (long) this.socketClient.intervalMillis);
                }
            } else {
                // With state 0 the count is cleared and sends repeat every intervalMillis with no
                // limit.
                this.socketClient.heartbeatCount = 0;
                this.socketClient.handler.postDelayed(this.socketClient.heartbeatRunnable, (long) this.socketClient.intervalMillis);
            }
            Log.d("wifilink", "我发送给服务器的消息: " + this.socketClient.pendingMessage.length + "123" +
                    new Date().getTime());
        } catch (Exception e) {
            // A failed write reruns connectRunnable after intervalMillis. No heartbeat is reposted
            // here, so sending resumes only once a new connection posts one.
            e.printStackTrace();
            Log.d("wifilink", "心跳任务发送失败，正在尝试第" + this.socketClient.reconnectCount + "次重连snddata");
            this.socketClient.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    HeartbeatSendRunnable.this.socketClient.executor.execute(HeartbeatSendRunnable.this.socketClient.connectRunnable);
                }
            }, this.socketClient.intervalMillis);
        }
    }
}
