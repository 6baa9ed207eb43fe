/*
 * Feeds a fixed list of fragments to a pager, one page per list entry, with an optional parallel
 * array of page titles indexed by the same position.
 */
package com.example.appointmentcleaning.Bus;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentOrderListAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private Context context;

    private String[] titles; // 增加标题数组

    // 在构造函数中传入数组
    public FragmentOrderListAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the end of the list falls back to the first fragment.
        return position < list.size() ? list.get(position) : list.get(0);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or empty titles array leaves every page without a title.
        if (titles != null && titles.length > 0) {
            return titles[position];
        }
        return null;
    }
}
