/*
 * Shows a detail page for a second service that offers three duration packages, tracked in choose
 * by a radio listener. Tapping the order bar sends the service name, its image resource id and the
 * matching label and price to SendOrder. This class has no btn4 case; its layout's options must
 * line up with the three codes handled here.
 */
package com.example.appointmentcleaning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

/**
 * 详情二
 */
public class Detail2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts at "1" to agree with check(R.id.btn1) below, which runs before the listener exists
     * and so does not update this field.
     */
    private String choose = "1";//默认选择的选线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);
        //标题栏透明以及字体颜色修改
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        MakeStatusBar.makeStatusBarTransparent(this);

        //采用添加监听器的方法监听组中选择的按钮
        RadioGroup rgDetail = findViewById(R.id.radiogroup);
        rgDetail.check(R.id.btn1);
        rgDetail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Only btn1 to btn3 change choose; any other id keeps the previous code.
                switch (checkId) {
                    case R.id.btn1:
                        choose = "1";
                        break;
                    case R.id.btn2:
                        choose = "2";
                        break;
                    case R.id.btn3:
                        choose = "3";
                        break;

                }
            }
        });
        //跳转到下单界面
        RelativeLayout mLayout = findViewById(R.id.rl_detail2);
        mLayout.setOnClickListener(this);
    }

    //回退
    public void goback(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Detail2.this, SendOrder.class);
        intent.putExtra("name", "日常保洁");
        intent.putExtra("imagepath", R.mipmap.detail_rcbj);
        // Code to package: "1" gives 2 hours at ¥75.00, "2" gives 3 hours at ¥110.00, "3" gives 5
        // hours at ¥180.00. The money extra repeats the price part of the type label.
        if ("1".equals(choose)) {
            intent.putExtra("type", "2小时/¥75.00");
            intent.putExtra("money", "¥75.00");
        } else if ("2".equals(choose)) {
            intent.putExtra("type", "3小时/¥110.00");
            intent.putExtra("money", "¥110.00");
        } else if ("3".equals(choose)) {
            intent.putExtra("type", "5小时/¥180.00");
            intent.putExtra("money", "¥180.00");
        }

        startActivity(intent);
    }
}
