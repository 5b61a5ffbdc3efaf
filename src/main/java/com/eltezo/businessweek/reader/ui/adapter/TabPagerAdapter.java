/*
 * Feeds a ViewPager with fragments and tab titles taken from a list of TabPage entries, where each
 * entry supplies both its fragment and its name. When the pager drops a page, the adapter does not
 * detach its fragment. It only hides the fragment, and shows it again when the page is
 * instantiated, so each fragment stays attached. addTabData swaps the whole list and asks the
 * pager to refresh.
 */
package com.eltezo.businessweek.reader.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltezo.businessweek.reader.data.model.other.TabPage;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<TabPage> tabPageBeans;
    private FragmentManager fm;

    public TabPagerAdapter(FragmentManager fm, List<TabPage> tabPageBeans) {
        super(fm);
        this.fm = fm;
        this.tabPageBeans = tabPageBeans;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return tabPageBeans.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabPageBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabPageBeans.get(position).getName();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super returns the fragment already attached for this position if there is one, otherwise
        // the one from getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fm.beginTransaction().show(fragment).commit();
        return fragment;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // super is not called, so the fragment is never detached. It is looked up again by
        // position in the current list and only hidden.
        Fragment fragment = tabPageBeans.get(position).getFragment();
        fm.beginTransaction().hide(fragment).commit();
    }

    /**
     * The new list replaces the old one by reference, and getItem, getCount and getPageTitle read
     * from it from then on.
     */
    public void addTabData(List<TabPage> tabPageBeans) {
        this.tabPageBeans = tabPageBeans;
        notifyDataSetChanged();
    }


}
