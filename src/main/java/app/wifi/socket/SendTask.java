/*
 * Runnable that writes the client's sendBuffer to its socket output and reschedules the client's
 * heartbeatTask on the handler after timeoutMs. Through the pending and pendingCount fields it
 * counts unanswered sends, and on a write failure it queues a reconnect.
 */
package app.wifi.socket;

import android.util.Log;

/**
 * One send step of SocketClient2, the same job as HeartbeatSendRunnable does for SocketClient:
 * writes sendBuffer, then schedules the next resend. While pending is 1 the buffer is resent at
 * most four times, then the connection is timed out.
 */
public class SendTask implements Runnable {
    /**
     * Every field read or written here belongs to this client, so all send state is shared with
     * it.
     */
    public final SocketClient2 client;

    public SendTask(SocketClient2 client) {
        this.client = client;
    }

    @Override
    public void run() {
        // Not connected yet: connectTask posts heartbeatTask itself once the socket is open.
        if (client.output == null) {
            return;
        }
        try {
            client.output.write(client.sendBuffer);
            client.output.flush();
            // Any heartbeatTask already queued is removed before a new one is posted, so at most
            // one is waiting at a time.
            client.handler.removeCallbacks(client.heartbeatTask);

            if (client.pending == 1) {
                client.pendingCount++;
                // While pending stays 1, sends one to three each reschedule. The fourth makes
                // pendingCount 4, which is more than 3, so both fields reset and triggerTimeout
                // runs with nothing rescheduled.
                if (client.pendingCount > 3) {
                    client.pendingCount = 0;
                    client.pending = 0;
                    client.triggerTimeout();
                } else {
                    client.handler.postDelayed(client.heartbeatTask, client.timeoutMs);
                }
            } else {
                // With nothing pending the counter restarts, and the heartbeat repeats every
                // timeoutMs.
                client.pendingCount = 0;
                client.handler.postDelayed(client.heartbeatTask, client.timeoutMs);
            }
            Log.d("ClientBinder", "sent " + client.sendBuffer.length + " bytes");
        } catch (Exception e) {
            e.printStackTrace();
            // After a failed write, the reconnect waits timeoutMs and then runs on the executor
            // rather than on the handler's thread.
            client.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    client.executor.execute(client.connectTask);
                }
            }, client.timeoutMs);
        }
    }
}
