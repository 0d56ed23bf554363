/*
 * Base class for fragments: onCreateView inflates the layout from getViewId, binds ButterKnife
 * views to it, and only then calls the init hook, so subclasses can use bound views inside init.
 * onDestroy releases the binding and drops the Gson instance.
 */
package com.bosch.tt.us.bcc100.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

/**这个类里面是所有fragment里面的基类*/
public abstract class BaseFragment extends Fragment {

    public View mInflate;
    public Unbinder unbinder;
    public Context mContext;
    public Gson mGson;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mInflate = LayoutInflater.from(mContext).inflate(getViewId(), container, false);
        unbinder = ButterKnife.bind(this, mInflate);
        mGson = new Gson();
        init();
        return mInflate;
    }

    public void init() {
    }

    public abstract int getViewId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        mGson = null;
    }


}
