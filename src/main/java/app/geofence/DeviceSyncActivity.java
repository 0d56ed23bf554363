/*
 * Activity that resumes pending Dexter permission requests when it is created and routes their
 * outcomes to three empty public hooks. onCreate wraps a SyncListenerImpl in a composite listener
 * and passes it to AppSettings.continuePendingRequestsIfPossible. Each granted response calls
 * onPostSync and each denied response calls onPreSync. A rationale prompt calls onSyncComplete and
 * then lets the request go on.
 */
package app.geofence;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.AppSettings;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class DeviceSyncActivity extends AppCompatActivity {

    public static boolean sActive;

    public MultiplePermissionsListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener must exist before the resume call, which receives it, and the field keeps
        // it referenced.
        listener = new CompositeMultiplePermissionsListener(new SyncListenerImpl());
        AppSettings.continuePendingRequestsIfPossible(listener);
    }

    /**
     * Relays results to the hooks: onPostSync once per granted response, onPreSync once per
     * denied response, onSyncComplete once per request callback.
     */
    public class SyncListenerImpl implements MultiplePermissionsListener {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport result) {
            // The hooks take no argument, so they cannot tell which permission a call is for; two
            // grants simply mean two onPostSync calls.
            for (PermissionGrantedResponse location : result.getGrantedPermissionResponses()) {
                location.getPermissionName();
                DeviceSyncActivity.this.onPostSync();
            }
            for (PermissionDeniedResponse alert : result.getDeniedPermissionResponses()) {
                alert.getPermissionName();
                boolean deniedFlag = alert.isPermanentlyDenied();
                DeviceSyncActivity.this.onPreSync();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> requests, PermissionToken token) {
            DeviceSyncActivity.this.onSyncComplete();
            // Dexter waits until the token is continued or cancelled, so the request proceeds as
            // soon as the hook returns.
            token.continuePermissionRequest();
        }
    }

    /**
     * TargetApi for API 17 only affects lint checks; it adds no runtime version guard.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onSyncComplete() {
    }

    public void onPostSync() {
    }

    public void onPreSync() {
    }
}
