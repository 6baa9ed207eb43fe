/*
 * Displays one order read-only, built entirely from intent extras. The caller passes the image
 * resource, name, type, order number, order time, the four ed fields and two further texts.
 * onCreate copies each value into its view and prefixes the number, time and ed fields with
 * Chinese labels.
 */
package com.example.appointmentcleaning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

public class OrderDetail extends AppCompatActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
        Intent i = getIntent();
        // getExtras() returns null when the intent carries no extras, so callers must pass at
        // least one. A missing "imagepath" reads as 0.
        int imagepath = i.getExtras().getInt("imagepath");
        String name= i.getStringExtra("name");
        String type= i.getStringExtra("type");
        String money= i.getStringExtra("money");
        String time= i.getStringExtra("time");
        String number= i.getStringExtra("number");
        String ed1= i.getStringExtra("ed1");
        String ed2= i.getStringExtra("ed2");
        String ed3= i.getStringExtra("ed3");
        String ed4= i.getStringExtra("ed4");
        // peisong and tishi are shown as given, with no label. A missing extra gives null, which
        // setText displays as empty text.
        String peiSong = i.getStringExtra("peisong");
        String tishi = i.getStringExtra("tishi");
        TextView tv_tishi = findViewById(R.id.tv_tishi);
        TextView pei_Song = findViewById(R.id.tv_peisong);
        tv_tishi.setText(tishi);
        pei_Song.setText(peiSong);
        ImageView _Image = findViewById(R.id.ordetail_imagepath);
        TextView _Name = findViewById(R.id.ordetail_name);
        TextView _Type = findViewById(R.id.ordetail_type);
        TextView _Number = findViewById(R.id.ordetail_number);
        TextView _Time = findViewById(R.id.ordetail_time);
        TextView _ed1 = findViewById(R.id.ordetail_ed1);
        TextView _ed2 = findViewById(R.id.ordetail_ed2);
        TextView _ed3 = findViewById(R.id.ordetail_ed3);
        TextView _ed4 = findViewById(R.id.ordetail_ed4);
        _Image.setImageResource(imagepath);
        _Name.setText(name);
        _Type.setText(type);
        // Label and value are joined by string concatenation, so a missing extra shows as the
        // label followed by "null", for example "订单编号：null".
        _Number.setText("订单编号："+number);
        _Time.setText("下单时间："+time);
        _ed1.setText("姓名："+ed1);
        _ed2.setText("联系方式："+ed2);
        _ed3.setText("联系地址："+ed3);
        _ed4.setText("预约时间："+ed4);
    }

    /**
     * Same android:onClick-compatible signature as in the other screens; it just closes this
     * activity.
     */
    public void goback(View view){
        finish();
    }
}
