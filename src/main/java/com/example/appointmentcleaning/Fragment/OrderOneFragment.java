/*
 * Shows the booked orders returned by ContactInfoDao.query and lets the user confirm each one or
 * phone about it. onActivityCreated either shows an empty-state message in ttv or, through
 * initView and addlist, copies the query rows into listorder_item, which the adapter renders.
 * Confirming a row hands a copy to mDao.add2, removes the row by its number with mDao.delete, and
 * then rebuilds both the list and the empty-state text from the DAO. Tapping a row opens
 * OrderDetail with all of that row's fields plus a fixed status string.
 */
package com.example.appointmentcleaning.Fragment;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.example.appointmentcleaning.OrderDetail;
import com.example.appointmentcleaning.R;

import java.util.ArrayList;
import java.util.List;

public class OrderOneFragment extends Fragment implements AdapterView.OnItemClickListener{

    /**
     * Rebuilt from the DAO by initView. It stays null until the first build, which happens only
     * when query returns at least one row.
     */
    private ArrayList<ListOrderitem> listorder_item;
    private ListView list_order;
    private ContactInfoDao mDao;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.view1, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list_order =getActivity().findViewById(R.id.list_order);
        // The adapter's click handlers use mDao, so it must be set before initView runs.
        mDao = new ContactInfoDao(getActivity());
        List<Msg> query = mDao.query();
        // When there are no rows, no adapter is attached, so the list has no items and onItemClick
        // is never reached while listorder_item is still null.
        if (query.size()<1){
            TextView ttv = getActivity().findViewById(R.id.ttv);
            ttv.setText("您还没有预约的订单");
        }else {
            initView();
        }
        list_order.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes listorder_item directly, which matches the adapter's rows because
        // both come from the same list.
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
        //"已预约"
        intent.putExtra("peisong","已预约");
        startActivity(intent);

    }
    public class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listorder_item.size();
        }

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
            TextView rl_tv = view.findViewById(R.id.rl_tv);
            // This tab shares the order row layout with the finished tab and relabels the action
            // and status views in code.
            rl_tv.setText("确认订单");
            TextView state = view.findViewById(R.id.state);
            state.setText("已预约");
            rl_lianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // The dial string is built by prefixing "15" to the order number. For example,
                   // number 123456789 gives 15123456789.
                   String  numb = "15"+getItem(position).getNumber();
                    showNormalDialog(numb);
                }
            });
            rl_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListOrderitem listOrderitem = getItem(position);
                    // Copies all ten fields of the row into a new Msg for add2. The number field
                    // links this copy to the row removed next.
                    Msg msg = new Msg();
                    msg.setImagepath(listOrderitem.getImagepath());
                    msg.setName(listOrderitem.getName());
                    msg.setType(listOrderitem.getType());
                    msg.setMoney(listOrderitem.getMoney());
                    msg.setNumber(listOrderitem.getNumber());
                    msg.setTime(listOrderitem.getTime());
                    msg.setEd1(listOrderitem.getEd1());
                    msg.setEd2(listOrderitem.getEd2());
                    msg.setEd3(listOrderitem.getEd3());
                    msg.setEd4(listOrderitem.getEd4());
                    // add2 runs before delete, so the order's data is handed over before its row
                    // is removed by number.
                    mDao.add2(msg);
                    mDao.delete(listOrderitem.getNumber());
                    Toast.makeText(getActivity(),"确认成功，准备上门！",Toast.LENGTH_SHORT).show();
                    // initView re-reads query and swaps in a new adapter. initView2 then shows the
                    // empty message if this was the last order, or clears it otherwise.
                    initView();
                    initView2();
                }
            });


            ListOrderitem listOrderitem = getItem(position);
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
        // A new list is created on each rebuild, so repeated calls never duplicate rows.
        listorder_item = new ArrayList<>();
        addlist();
        Myadapter myadapter = new Myadapter();
        list_order.setAdapter(myadapter);
    }
    private void initView2() {
        // Replaces mDao with a fresh instance before querying. The else branch is needed to clear
        // a message left over from an earlier empty state.
        mDao = new ContactInfoDao(getActivity());
        List<Msg> query = mDao.query();
        if (query.size()<1){
            TextView ttv = getActivity().findViewById(R.id.ttv);
            ttv.setText("您还没有预约的订单");
        }else {
            TextView ttv = getActivity().findViewById(R.id.ttv);
            ttv.setText("");
        }
    }

    private void addlist() {
        // Each Msg becomes one ListOrderitem carrying the same ten fields, in the order query
        // returns them.
        List<Msg> queryall = mDao.query();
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
    private void showNormalDialog(final String phone){
        // The Dial button uses ACTION_DIAL, which only opens the dialer with the number filled in;
        // the user still places the call.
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
                        // Cancel just closes the dialog without any other action.
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
