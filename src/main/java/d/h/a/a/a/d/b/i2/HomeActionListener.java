package d.h.a.a.a.d.b.i2;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.bosch.tt.us.bcc100.activity.deviceBase.location.SearchAddressGaoDe_Activity;

/**
 * The search bar's home (back) action closes the search screen.
 */
public class HomeActionListener implements FloatingSearchView.OnHomeActionClickListener {
    public final SearchAddressGaoDe_Activity activity;

    public HomeActionListener(SearchAddressGaoDe_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onHomeClicked() {
        activity.finish();
    }
}
