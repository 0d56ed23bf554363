/*
 * Support-library Fragment with no members of its own, targeted by MapFragment_ViewBinding.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase.lpp.geofence_21;

import androidx.fragment.app.Fragment;

public class MapFragment extends Fragment{
}
