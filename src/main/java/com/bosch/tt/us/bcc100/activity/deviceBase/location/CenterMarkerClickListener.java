/*
 * Click handler for the centre pin of the location map. It replays the activity's bounce animation
 * on that pin.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.location;

import android.view.View;


/**
 * Tapping the centre pin bounces it, as a camera stop does.
 */
public class CenterMarkerClickListener implements View.OnClickListener {
    public final ShareLocGaoDe_Activity activity;

    public CenterMarkerClickListener(ShareLocGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both fields are read at click time, so they must be set before the first tap.
        activity.centerMarker.startAnimation(activity.bounceAnimation);
    }
}
