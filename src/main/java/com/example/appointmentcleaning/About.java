/*
 * Shows the about screen with a transparent status bar; tapping the privacy row opens XieYi, and
 * goback closes the screen.
 */
package com.example.appointmentcleaning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

/**
 * 关于类
 */
public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        //标题栏透明以及字体颜色修改
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        MakeStatusBar.makeStatusBarTransparent(this);

        //隐私说明
        LinearLayout mLl = findViewById(R.id.ll_yinsi);
        mLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(About.this,XieYi.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Public with a single View parameter, the shape a layout onClick attribute needs; finish()
     * drops this screen and returns to the one below it in the back stack.
     */
    public void goback(View view) {
        finish();
    }
}
