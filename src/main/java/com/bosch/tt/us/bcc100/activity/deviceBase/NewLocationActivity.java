/*
 * Shows a screen with a header and a ViewPager whose only page is a NewLocationFragment. onCreate
 * binds the views, opens the location progress dialog, builds the fragment list and then attaches
 * the pager adapter. The adapter reads the activity's fragments list directly, so the list must be
 * filled before setAdapter is called. The page-change callbacks are registered but have empty
 * bodies.
 */
package com.bosch.tt.us.bcc100.activity.deviceBase;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bosch.tt.us.bcc100.R;
import com.bosch.tt.us.bcc100.base.BaseActivity;
import com.bosch.tt.us.bcc100.util.NetProgressBar;
import com.bosch.tt.us.bcc100.util.Utils;
import com.lb.auto_fit_textview.AutoResizeTextView;

import app.ui.listener.NewLocationFinishListener;
import app.ui.listener.NewLocationFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NewLocationActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public NewLocationFragment locationFragment;
    public List<Fragment> fragments = new ArrayList<>();
    public LocationPagerAdapter pagerAdapter;
    @BindView(R.id.iv_head_left)
    public ImageView mIvHeadLeft;
    @BindView(R.id.iv_head_right)
    public ImageView mIvHeadRight;
    @BindView(R.id.tv_head_desc)
    public AutoResizeTextView mTvHeadDesc;
    @BindView(R.id.new_location)
    public ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_new);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // layout that was just inflated.
        ButterKnife.bind(this);

        NetProgressBar.showLocationProgressDialog(this);

        locationFragment = new NewLocationFragment();
        // The fragment is added before the adapter is created, because getCount and getItem read
        // this list.
        fragments.add(locationFragment);
        mIvHeadLeft.setVisibility(View.VISIBLE);
        // The back arrow is handed to NewLocationFinishListener together with this activity,
        // rather than calling finish directly.
        mIvHeadLeft.setOnClickListener(new NewLocationFinishListener(NewLocationActivity.this));
        mTvHeadDesc.setText(Utils.getString(R.string.location));
        mIvHeadRight.setVisibility(View.GONE);
        pagerAdapter = new LocationPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(pagerAdapter);
        // With a single page in the list, this limit still keeps that page's fragment attached
        // while the pager exists.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment and adapter references once the activity is destroyed; the fragments
        // list itself is left as it is.
        locationFragment = null;
        pagerAdapter = null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Inner (non-static) adapter that serves pages straight from the outer activity's fragments
     * list. Here position 0 is the location fragment and the count is 1.
     */
    public class LocationPagerAdapter extends FragmentPagerAdapter {
        public final WeakReference<NewLocationActivity> activityRef;

        public LocationPagerAdapter(FragmentManager fm, NewLocationActivity activityRef) {
            super(fm);
            // The activity is held weakly, but getItem and getCount read the outer list, not the
            // referenced activity.
            this.activityRef = new WeakReference<>(activityRef);
        }

        @Override
        public Fragment getItem(int position) {
            NewLocationActivity activity = activityRef.get();
            // The position must be within the list's size; the pager only asks for positions below
            // getCount.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            NewLocationActivity activity = activityRef.get();
            // Returns 0 if the list is null; otherwise it returns the list size, which is 1 after
            // onCreate.
            return fragments != null ? fragments.size() : 0;
        }
    }
}
