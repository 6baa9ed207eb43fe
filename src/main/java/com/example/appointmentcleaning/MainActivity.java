/*
 * Hosts the home, order and mine tab pages in one container. onCreate adds every page in a single
 * transaction, wires each bottom tab to onClick and selects the first page. onClick maps the
 * tapped view's id to its index in tabs, and select shows that page, hides the others and marks
 * only its tab as selected.
 */
package com.example.appointmentcleaning;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.appointmentcleaning.Bus.MakeStatusBar;
import com.example.appointmentcleaning.Fragment.OneFragment;
import com.example.appointmentcleaning.Fragment.ThreeFragment;
import com.example.appointmentcleaning.Fragment.TwoFragment;

/**
 * 主界面：首页、订单、我的三个标签。三个页面一次全部添加，切换时只显示或隐藏，
 * 因为各页面在 onActivityCreated 里通过 getActivity().findViewById 找自己的控件。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * fragments and tabs are parallel arrays: index i of one pairs with index i of the other, so
     * both must keep the same length and order.
     */
    private final Fragment[] fragments = {new OneFragment(), new TwoFragment(), new ThreeFragment()};
    private final int[] tabs = {R.id.tab_home, R.id.tab_order, R.id.tab_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);// 重建时不恢复旧页面，和新打开时一样只有这三个页面
        setContentView(R.layout.activity_main);
        // This must come before makeStatusBarTransparent, because setSystemUiVisibility replaces
        // every flag; called afterwards it would drop the layout flags that call adds.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
        // select only shows and hides pages and never adds them, so every page has to be added
        // here before the first select.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_content, fragment);
        }
        transaction.commit();
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        select(0);
    }

    @Override
    public void onClick(View view) {
        // An id that is not in tabs matches nothing, so the selection stays as it was.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view.getId()) {
                select(i);
            }
        }
    }

    // 显示第 index 个页面，隐藏其余页面，并标出选中的标签
    private void select(int index) {
        // A single transaction per selection, so the pages switch together when it commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            findViewById(tabs[i]).setSelected(i == index);
        }
        transaction.commit();
    }
}
