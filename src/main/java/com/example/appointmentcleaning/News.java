/*
 * Shows a web page: onCreate takes the "url" string extra from the launching intent and loads it
 * into the WebView, and goback closes the screen.
 */
package com.example.appointmentcleaning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

public class News extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
        Intent i = getIntent();
        String url=i.getStringExtra("url");
        WebView mDetail = findViewById(R.id.wv_news_detail);

        mDetail.loadUrl(url);
    }

    /**
     * Public, with a single View parameter, which is the form an android:onClick layout attribute
     * requires.
     */
    public void goback(View view){
        finish();
    }
}
