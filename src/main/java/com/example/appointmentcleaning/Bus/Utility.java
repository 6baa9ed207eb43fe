/*
 * Static helpers size a ListView or GridView from its items. Each measures every adapter row and
 * writes the summed height into the view's layout params, so the view's height covers all of its
 * items at once.
 */
package com.example.appointmentcleaning.Bus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    // 根据所有子项的高度设置listview的高度，使其完整显示
    public static void setListViewHeightBasedOnChildren(ListView listView) {


        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, so the current height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        // Each row is built fresh through getView with no recycled view, then measured with a zero
        // spec. A zero spec means UNSPECIFIED mode, so each row reports its natural height.
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getView用来获取某一行的视图
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽、高
            listItem.measure(0, 0);
            // 计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px, since
        // dividers sit only in the gaps between rows.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符的高度
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // params.height设置listview的高度
        listView.setLayoutParams(params);
    }

    // 根据子项的高度设置GridView的高度，使其完整显示
    public static void setGridViewViewHeightBasedOnChildren(GridView gridView) {


        // 获取GridView的adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // listAdapter.getCount()返回数据项的数目
        int totalHeight = 0;
        // Every item's height is added whatever column it falls in, so the sum below is over all
        // items.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getView用来获取某一行的视图
            View listItem = listAdapter.getView(i, null, gridView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();

        }
        // 加上额外的180后取一半作为高度
        totalHeight = totalHeight + 180;
        // Example: three items of 100 px give (300 + 180) / 2 = 240 px, and the division truncates
        // any odd pixel.
        totalHeight = totalHeight / 2;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // params.height设置GridView的高度
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }
}
