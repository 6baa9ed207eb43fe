/*
 * Shows the terms screen with a light, transparent status bar; goback takes the clicked View, the
 * signature a layout onClick attribute needs, and finishes the screen.
 */
package com.example.appointmentcleaning;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

/**
 * 用户协议与隐私政策
 */
public class XieYi extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
    }

    public void goback(View view) {
        finish();
    }
}
