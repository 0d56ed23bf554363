package app.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import b.j.a.i_2;
import b.j.a.p;

public class FragmentPagerAdapterImpl extends p {
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentPagerAdapterImpl(i_2 fm) {
        super(fm);
    }

    /**
     * Replaces the list, then calls d(). Passing null makes the count 0 and makes a(position)
     * return null.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        d();
    }

    @Override
    public Fragment a(int position) {
        // An out-of-range position throws from List.get.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int a() {
        return fragments != null ? fragments.size() : 0;
    }
}
