/*
 * Shows one cleaning service's detail page and lets the user pick one of four duration packages
 * from a radio group. Tapping the order bar opens SendOrder with the service name, its image
 * resource and the chosen package. The radio listener keeps the choose field in step with the
 * checked button, and onClick reads that field to pick the price strings, so that field is the
 * only state linking the two.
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
 * 详情一
 */
public class Detail1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds package code "1" to "4". It must match the button checked in onCreate, because check()
     * runs before the listener is attached and so never sets this field itself.
     */
    private String choose = "1";//默认选择的选线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        //标题栏透明以及字体颜色修改
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        MakeStatusBar.makeStatusBarTransparent(this);

        //采用添加监听器的方法监听组中选择的按钮
        RadioGroup rgDetail1 = findViewById(R.id.radiogroup);
        rgDetail1.check(R.id.btn1);
        rgDetail1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // A checked id other than btn1 to btn4 matches no case and leaves choose
                // unchanged.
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
                    case R.id.btn4:
                        choose = "4";
                        break;
                }
            }
        });
        //跳转到下单界面
        RelativeLayout mLayout = findViewById(R.id.rl_detail1);
        mLayout.setOnClickListener(this);
    }

    public void goback(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Detail1.this, SendOrder.class);
        intent.putExtra("name", "家庭保洁");
        // imagepath carries an int drawable resource id, not a file path.
        intent.putExtra("imagepath", R.mipmap.detail_jtbj);
        // Maps the code to a label and a price, e.g. code "3" sends type "4小时/¥120.00" and money
        // "¥120.00". The money extra repeats the price part of the label, so edit both together.
        if ("1".equals(choose)) {
            intent.putExtra("type", "2小时/¥60.00");
            intent.putExtra("money", "¥60.00");
        } else if ("2".equals(choose)) {
            intent.putExtra("type", "3小时/¥90.00");
            intent.putExtra("money", "¥90.00");
        } else if ("3".equals(choose)) {
            intent.putExtra("type", "4小时/¥120.00");
            intent.putExtra("money", "¥120.00");
        } else if ("4".equals(choose)) {
            intent.putExtra("type", "5小时/¥150.00");
            intent.putExtra("money", "¥150.00");
        }

        startActivity(intent);
    }
}
