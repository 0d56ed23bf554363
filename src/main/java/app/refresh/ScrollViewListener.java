/*
 * Reacts to a ScrollTracker reporting that scrolling stopped, and ignores plain position changes.
 * A stop with scrollX 0 and scrollDir true either calls the owner's scrollListener (customScroll
 * set) or calls f() on xRefreshView.
 */
package app.refresh;

import android.widget.ScrollView;

public class ScrollViewListener implements ScrollTracker.OnScrollListener {

    public final RefreshView owner;

    public ScrollViewListener(RefreshView RefreshView) {
        this.owner = RefreshView;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onScrollStopped(ScrollView scrollView, int scrollX, boolean scrollDir) {
        if (scrollX == 0 && scrollDir) {
            if (owner.customScroll) {
                if (owner.scrollListener != null) {
                    owner.scrollListener.a(true);
                }
            } else {
                // Skipped while owner.loadingMore is true or xRefreshView is null.
                if (owner.xRefreshView != null && !owner.loadingMore) owner.xRefreshView.f();
            }
        }
    }

}
