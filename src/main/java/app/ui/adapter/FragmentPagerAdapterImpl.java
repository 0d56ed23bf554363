/*
 * Pager adapter backed by a replaceable list of fragments; the pager's page count and the fragment
 * for each page come straight from that list.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FragmentPagerAdapterImpl extends FragmentPagerAdapter {
    /**
     * Starts empty, so the pager shows no pages until setFragments supplies a list.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public FragmentPagerAdapterImpl(FragmentManager fm) {
        super(fm);
    }

    /**
     * Replaces the list, then calls notifyDataSetChanged(). Passing null makes the count 0 and makes getItem(position)
     * return null.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(), which keeps List.get in range.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }
}
