// Stand-in for the old Places API's com.google.android.gms.location.places.ui.PlacePicker
// (play-services-places, which no registry here serves). IntentBuilder makes the Intent of the
// place-picking screen; that screen returns the picked place as a parcelable Place extra, which
// getPlace reads back.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;

public class PlacePicker {

    static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    static final String EXTRA_PLACE = "selected_place";

    public static Place getPlace(Context context, Intent intent) {
        return intent == null ? null : (Place) intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {

        /** Throws GooglePlayServicesNotAvailableException when no installed app picks places. */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION_PICK_PLACE);
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
            }
            return intent;
        }
    }
}
