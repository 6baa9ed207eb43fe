/*
 * Shows the orders that mDao.query2() returns, which this page treats as in progress. Each stored
 * Msg is copied into a ListOrderitem list, and an inner BaseAdapter draws that list. initView()
 * rebuilds the list when the activity is created (only if rows exist) and each time the page
 * becomes visible to the user; initView2() then sets or clears the empty-state text. Tapping a row
 * opens OrderDetail with the order's fields as extras. Each row's contact button offers to dial a
 * number built from the order, and its confirm button moves the order to another store with add3
 * then delete2 before refreshing.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;
import com.example.appointmentcleaning.Domain.ListOrderitem;
import com.example.appointmentcleaning.OrderDetail;
import com.example.appointmentcleaning.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTwoFragment extends Fragment implements AdapterView.OnItemClickListener{

    private ContactInfoDao mDao;
    private ListView list_order;
    /**
     * Positions in this list match the adapter rows, so onItemClick and getView index into it
     * directly. It stays null until initView() first runs.
     */
    private ArrayList<ListOrderitem>listorder_item;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the views are then found through the activity
        // in onActivityCreated rather than through this returned view.
        return View.inflate(getActivity(), R.layout.view2,null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // findViewById on the activity searches its whole view hierarchy, so this id must resolve
        // there once this page's layout is attached.
        list_order = getActivity().findViewById(R.id.list_order2);
        mDao = new ContactInfoDao(getActivity());
        List<Msg> query =mDao.query2();
        // With no rows the adapter is never set here, so the list stays blank and only the
        // placeholder text shows until a later refresh.
        if (query.size()<1){
            TextView tv = getActivity().findViewById(R.id.ttv2);
            tv.setText("您还没有进行中的订单");
        }else{
            initView();
        }

        // The click listener is registered in both branches, so it is in place even before any
        // rows exist.
        list_order.setOnItemClickListener(this);

    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent_Orderitem = new Intent(getActivity(), OrderDetail.class);
        ListOrderitem orderitem = listorder_item.get(i);
        intent_Orderitem.putExtra("imagepath",orderitem.getImagepath());
        intent_Orderitem.putExtra("name",orderitem.getName());
        intent_Orderitem.putExtra("type",orderitem.getType());
        intent_Orderitem.putExtra("money",orderitem.getMoney());
        intent_Orderitem.putExtra("time",orderitem.getTime());
        intent_Orderitem.putExtra("number",orderitem.getNumber());
        intent_Orderitem.putExtra("ed1",orderitem.getEd1());
        intent_Orderitem.putExtra("ed2",orderitem.getEd2());
        intent_Orderitem.putExtra("ed3",orderitem.getEd3());
        intent_Orderitem.putExtra("ed4",orderitem.getEd4());
        // The status and notice extras are the same fixed strings for every order opened from this
        // page; only the order fields vary.
        intent_Orderitem.putExtra("peisong","进行中");
        intent_Orderitem.putExtra("tishi","提示：保洁人员服务内容和时长无误且您满意后再点击确认完成，点击后我们将视为您对本次服务满意，不再接受您的投诉行为，如您有服务或者其他问题，请您及时点击联系我们，我们会在第一时间为您处理");
        startActivity(intent_Orderitem);
    }
    /**
     * The adapter reads the outer listorder_item field on each call, so initView() sets a new
     * instance after rebuilding the list instead of notifying an existing one.
     */
    public class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return listorder_item.size();
        }

        @Override
        public ListOrderitem getItem(int position) {
            return listorder_item.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so the listeners bound below hold this position
            // and no other.
            View view = View.inflate(getActivity(), R.layout.listorder_item, null);

            ImageView iv = view.findViewById(R.id.order_imagepath);
            TextView tv_name = view.findViewById(R.id.order_name);
            TextView tv_type = view.findViewById(R.id.order_type);
            TextView tv_time = view.findViewById(R.id.order_ed4);
            TextView tv_money = view.findViewById(R.id.order_money);
            RelativeLayout rl_queren = view.findViewById(R.id.rl_queren);
            RelativeLayout rl_lianxi = view.findViewById(R.id.rl_lianxi);
            TextView rl_tv = view.findViewById(R.id.rl_tv);
            rl_tv.setText("确定完成");
            TextView tv_zhuangtai = view.findViewById(R.id.state);
            tv_zhuangtai.setText("进行中");

            rl_lianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ListOrderitem order = getItem(position);
                    // The dialed number is "15" joined with the order's number as text, so a
                    // number of "912345678" gives "15912345678".
                    String phone = "15" + order.getNumber();
                    showNormalDialog(phone);
                }
            });

            // Confirming moves the order to the completed list and removes it from this one
            rl_queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ListOrderitem order = getItem(position);
                    Msg msg =  new Msg();
                    msg.setImagepath(order.getImagepath());
                    msg.setName(order.getName());
                    msg.setType(order.getType());
                    msg.setMoney(order.getMoney());
                    msg.setNumber(order.getNumber());
                    msg.setTime(order.getTime());
                    msg.setEd1(order.getEd1());
                    msg.setEd2(order.getEd2());
                    msg.setEd3(order.getEd3());
                    msg.setEd4(order.getEd4());
                    // The copied order is written with add3 before delete2 removes the in-progress
                    // row by number, so the order reaches the new store before it leaves this one.
                    mDao.add3(msg);

                    mDao.delete2(order.getNumber());
                    Toast.makeText(getActivity(),"确定成功！",Toast.LENGTH_SHORT).show();
                    // initView rebuilds the rows from query2, and initView2 then updates the
                    // placeholder, which matters when the last order on this page was just
                    // confirmed.
                    initView();
                    initView2();

                }
            });

            ListOrderitem item = getItem(position);
            iv.setImageResource(item.getImagepath());
            tv_name.setText(item.getName());
            tv_money.setText(item.getMoney());
            tv_type.setText(item.getType());
            tv_time.setText(item.getEd4());

            return view;
        }
    }

    /**
     * Each call replaces the list, fills it through addlist, and attaches a fresh adapter, so rows
     * never stack up across refreshes.
     */
    private void initView(){
        listorder_item = new ArrayList<>();
        addlist();

        Myadapter myadapter = new Myadapter();

        list_order.setAdapter(myadapter);

    }
    /**
     * The DAO is recreated and queried again only to set the placeholder; clearing the text when
     * rows exist removes a message left by an earlier empty state.
     */
    private void initView2(){
        mDao = new ContactInfoDao(getActivity());
        List<Msg> query =mDao.query2();
        if (query.size()<1){
            TextView tv = getActivity().findViewById(R.id.ttv2);
            tv.setText("您还没有进行中的订单");
        }else{
            TextView tv = getActivity().findViewById(R.id.ttv2);
            tv.setText("");
        }
    }

    /**
     * addlist copies the same ten fields from each Msg and appends to listorder_item without
     * clearing it, so it must run only after initView has reset the list, or rows would be
     * duplicated.
     */
    private void addlist(){
        List<Msg> listorder2 = mDao.query2();

        for (int i = 0 ; i < listorder2.size() ; i ++){
            ListOrderitem item = new ListOrderitem();

            item.setImagepath(listorder2.get(i).getImagepath());
            item.setName(listorder2.get(i).getName());
            item.setType(listorder2.get(i).getType());
            item.setMoney(listorder2.get(i).getMoney());
            item.setNumber(listorder2.get(i).getNumber());
            item.setTime(listorder2.get(i).getTime());
            item.setEd1(listorder2.get(i).getEd1());
            item.setEd2(listorder2.get(i).getEd2());
            item.setEd3(listorder2.get(i).getEd3());
            item.setEd4(listorder2.get(i).getEd4());

            listorder_item.add(item);
        }
    }

    /**
     * The hint turns true when this page becomes the one the user sees, so rebuilding here picks
     * up orders that other pages have written since the last refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            initView();
            initView2();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with tel:phone filled in, and the user still places the
     * call, so no call permission is involved.
     */
    private void showNormalDialog(final String phone) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("联系我们");
        normalDialog.setMessage("联系电话"+"   "+phone);
        normalDialog.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.show();
    }
}
