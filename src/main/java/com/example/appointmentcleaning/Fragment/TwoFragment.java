/*
 * Hosts three order pages in a ViewPager linked to a TabLayout, with tab titles given in the same
 * order as the fragments.
 */
package com.example.appointmentcleaning.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.appointmentcleaning.Bus.FragmentOrderListAdapter;
import com.example.appointmentcleaning.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment{

    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(),R.layout.fragment_two,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabLayout = getActivity().findViewById(R.id.order_tab1);
        viewPager = getActivity().findViewById(R.id.order_viewpager1);
        // With three pages, a limit of 2 keeps every page attached whichever one is showing, so no
        // page is destroyed when swiping to the far tab.
        viewPager.setOffscreenPageLimit(2);
        initView();
    }

    private void initView(){
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderOneFragment());
        fragments.add(new OrderTwoFragment());
        fragments.add(new OrderThreeFragment());

        // Titles pair with the fragments list by index, so index 0 titles OrderOneFragment, 1
        // OrderTwoFragment and 2 OrderThreeFragment.
        String[] tabs = {"已预约", "进行中", "已完成"};

        FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(getFragmentManager(),fragments,tabs);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
