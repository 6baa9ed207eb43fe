/*
 * Shows finished orders from ContactInfoDao.query3, with per-row actions to delete an order or
 * open the Evaluate screen. Rows are rebuilt from the DAO in onActivityCreated (only when rows
 * exist), on every onResume, and whenever setUserVisibleHint reports the page visible. Because of
 * this, returning from Evaluate or deleting an order refreshes the list. The rated state comes
 * from the "evaluate" SharedPreferences: an order counts as rated when its key, the order number,
 * maps to that same number. That check relabels the row and also blocks opening Evaluate a second
 * time.
 */
package com.example.appointmentcleaning.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;
import com.example.appointmentcleaning.Domain.ListOrderitem;
import com.example.appointmentcleaning.Evaluate;
import com.example.appointmentcleaning.OrderDetail;
import com.example.appointmentcleaning.R;

import java.util.ArrayList;
import java.util.List;

public class OrderThreeFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ListView list_order;
    /**
     * Null until initView first runs. That happens in onActivityCreated only when rows exist, and
     * always in onResume.
     */
    private ArrayList<ListOrderitem> listorder_item;
    private ContactInfoDao mDao;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.view3, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list_order =getActivity().findViewById(R.id.list_order3);
        mDao = new ContactInfoDao(getActivity());
        // query3 supplies this tab's rows; initView2 and addlist call it again after every change.
        List<Msg> query = mDao.query3();
        if (query.size()<1){
            TextView ttv = getActivity().findViewById(R.id.ttv3);
            ttv.setText("您还没有已完成的订单");
        }else {
            initView();
        }

        // The listener is set even when no adapter exists yet; with no items there is nothing to
        // click.
        list_order.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes listorder_item, which is the same list the current adapter renders.
        Intent intent = new Intent(getActivity(), OrderDetail.class);
        ListOrderitem listOrderitem = listorder_item.get(position);
        intent.putExtra("imagepath",listOrderitem.getImagepath());
        intent.putExtra("name",listOrderitem.getName());
        intent.putExtra("type",listOrderitem.getType());
        intent.putExtra("money",listOrderitem.getMoney());
        intent.putExtra("time",listOrderitem.getTime());
        intent.putExtra("number",listOrderitem.getNumber());
        intent.putExtra("ed1",listOrderitem.getEd1());
        intent.putExtra("ed2",listOrderitem.getEd2());
        intent.putExtra("ed3",listOrderitem.getEd3());
        intent.putExtra("ed4",listOrderitem.getEd4());
        // Uses the same extra keys as the booked tab, with this tab's finished-status value.
        intent.putExtra("peisong","已完成");

        startActivity(intent);
    }
    public class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listorder_item.size();
        }

        /**
         * position is final so the row's listeners can capture it. It stays valid because each
         * delete rebuilds the adapter.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getActivity(),R.layout.listorder_item,null);
            ImageView order_imagepath = view.findViewById(R.id.order_imagepath);
            TextView order_name = view.findViewById(R.id.order_name);
            TextView order_type = view.findViewById(R.id.order_type);
            TextView order_ed4 = view.findViewById(R.id.order_ed4);
            TextView order_money = view.findViewById(R.id.order_money);
            RelativeLayout rl_queren = view.findViewById(R.id.rl_queren);
            RelativeLayout rl_lianxi = view.findViewById(R.id.rl_lianxi);
            final TextView rl_tv = view.findViewById(R.id.rl_tv);
            rl_tv.setText("评价一下");
            TextView state = view.findViewById(R.id.state);
            state.setText("已完成");
            // The contact slot of the shared row layout is relabelled and reused here as a delete
            // action.
            TextView tv_lianxi = view.findViewById(R.id.tv_lianxi);
            tv_lianxi.setText("删除订单");
            rl_lianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListOrderitem listOrderitem = getItem(position);
                    // delete3 removes the order by its number. The rebuild that follows drops the
                    // row, and initView2 shows the empty message if it was the last one.
                    mDao.delete3(listOrderitem.getNumber());
                    Toast.makeText(getActivity(),"删除成功！",Toast.LENGTH_SHORT).show();
                    initView();
                    initView2();
                }
            });
            rl_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ListOrderitem listOrderitem = getItem(position);
                    // The preference is read at click time rather than render time, so a rating
                    // saved after the row was drawn still blocks a second Evaluate.
                    SharedPreferences preferences = getActivity().getSharedPreferences("evaluate", Context.MODE_PRIVATE);
                    String s = preferences.getString(listOrderitem.getNumber(), "");
                   if (s.equals(listOrderitem.getNumber())){
                       Toast.makeText(getActivity(),"不能重复评论！",Toast.LENGTH_SHORT).show();
                   }else {
                       Intent intent = new Intent(getActivity(),Evaluate.class);
                       // Only the order number is passed; Evaluate gets nothing else from this
                       // row.
                       intent.putExtra("number",listOrderitem.getNumber());
                       startActivity(intent);
                   }


                }
            });


            ListOrderitem listOrderitem = getItem(position);
            SharedPreferences preferences = getActivity().getSharedPreferences("evaluate", Context.MODE_PRIVATE);
            // Same check as the click handler. A match changes only the label here, and the click
            // handler still checks on its own.
            String s = preferences.getString(listOrderitem.getNumber(), "");
            if(s.equals(listOrderitem.getNumber())){
                rl_tv.setText("已评价");
            }



            order_imagepath.setImageResource(listOrderitem.getImagepath());

            order_name.setText(listOrderitem.getName());
            order_money.setText(listOrderitem.getMoney());
            order_type.setText(listOrderitem.getType());
            order_ed4.setText(listOrderitem.getEd4());

            return view;
        }

        @Override
        public ListOrderitem getItem(int i) {
            return listorder_item.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
    }

    private void initView() {
        // A new list is created on each call, so the refreshes in onResume and setUserVisibleHint
        // never duplicate rows.
        listorder_item = new ArrayList<>();
        addlist();
        Myadapter myadapter = new Myadapter();
        list_order.setAdapter(myadapter);
    }
    private void initView2() {
        // Replaces mDao before querying. The else branch clears a message left over from an
        // earlier empty state.
        mDao = new ContactInfoDao(getActivity());
        List<Msg> query = mDao.query3();
        if (query.size()<1){
            TextView ttv = getActivity().findViewById(R.id.ttv3);
            ttv.setText("您还没有已完成的订单");
        }else {
            TextView ttv = getActivity().findViewById(R.id.ttv3);
            ttv.setText("");
        }
    }

    private void addlist() {
        // Each Msg becomes one ListOrderitem carrying the same ten fields, in query3's order.
        List<Msg> queryall = mDao.query3();
        for (int i =0;i<queryall.size();i++){
            ListOrderitem listOrderitem = new ListOrderitem();
            listOrderitem.setImagepath(queryall.get(i).getImagepath());
            listOrderitem.setName(queryall.get(i).getName());
            listOrderitem.setType(queryall.get(i).getType());
            listOrderitem.setMoney(queryall.get(i).getMoney());
            listOrderitem.setNumber(queryall.get(i).getNumber());
            listOrderitem.setTime(queryall.get(i).getTime());
            listOrderitem.setEd1(queryall.get(i).getEd1());
            listOrderitem.setEd2(queryall.get(i).getEd2());
            listOrderitem.setEd3(queryall.get(i).getEd3());
            listOrderitem.setEd4(queryall.get(i).getEd4());
            listorder_item.add(listOrderitem);
        }
    }
    @Override
    public void onResume() {
        // Rebuilds on every resume, so a rating saved in Evaluate shows as rated on return. This
        // also attaches an adapter even when onActivityCreated skipped it for an empty result.
        initView();
        initView2();
        super.onResume();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the page becomes visible; a false hint does nothing beyond the super
        // call.
        if (isVisibleToUser) {
            initView();
            initView2();
        }
    }

    private void showNormalDialog(final String phone){
        // Same contact dialog as the booked tab: Dial opens the dialer with the number filled in
        // via ACTION_DIAL, and Cancel just dismisses.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("联系我们");
        normalDialog.setMessage("联系电话   "+phone);
        normalDialog.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
