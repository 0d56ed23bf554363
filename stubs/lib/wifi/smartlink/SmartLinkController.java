// Stand-in for the Wi-Fi SmartLink SDK's controller (lib.wifi.smartlink), a vendor SDK that no
// registry here serves. The SDK's over-the-air encoding of the credentials is the vendor's and is not
// reproduced: start() runs one attempt that, with no device answering, ends in onTimeout() on a
// background thread after TIMEOUT_MS; stop() ends the attempt without a callback.
package lib.wifi.smartlink;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

public abstract class SmartLinkController implements SmartLinkDriver {

    private static final long TIMEOUT_MS = 60000;

    public SmartLinkCallback listener;
    public String extraData = "";

    private HandlerThread thread;
    private Handler handler;
    private Runnable pendingTimeout;

    /**
     * The context, password and SSIDs are only checked, never sent, so onLinked and onCompleted
     * are never called; the vendor's controller transmits the credentials for devices to pick up.
     */
    public synchronized void start(Context context, String password, String... ssids) {
        if (ssids == null || ssids.length == 0 || ssids[0] == null) {
            throw new IllegalArgumentException("no SSID to link");
        }
        stop();
        thread = new HandlerThread("SmartLink");
        thread.start();
        handler = new Handler(thread.getLooper());
        pendingTimeout = new Runnable() {
            @Override
            public void run() {
                SmartLinkCallback callback;
                synchronized (SmartLinkController.this) {
                    if (pendingTimeout != this) {
                        return;
                    }
                    callback = listener;
                    stop();
                }
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        };
        handler.postDelayed(pendingTimeout, TIMEOUT_MS);
    }

    public synchronized void stop() {
        pendingTimeout = null;
        if (thread != null) {
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }
}
