/*
 * Collects a review for an order whose number arrives in the "number" intent extra and rejects
 * blank text. On submit it records the order in the private "evaluate" SharedPreferences and
 * closes. The review text itself is not stored; only the order number is written, as both key and
 * value, so the key's presence marks that order as reviewed.
 */
package com.example.appointmentcleaning;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

public class Evaluate extends AppCompatActivity implements View.OnClickListener {
    private EditText mEdd;

    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        //标题栏透明以及字体颜色修改
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        MakeStatusBar.makeStatusBarTransparent(this);
        //文本框
        mEdd = findViewById(R.id.et_evaua);

        //提交按钮
        RelativeLayout mLayout = findViewById(R.id.evaua);
        mLayout.setOnClickListener(this);

        //接订单号
        number = getIntent().getStringExtra("number");
    }

    public void goback(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // trim() makes text of only spaces count as empty, so no flag is written for it.
        if (mEdd.getText().toString().trim().equals("")) {
            Toast.makeText(Evaluate.this, "评论不能为空", Toast.LENGTH_SHORT).show();
        } else {
            //将评论标志存入SharedPreferences中
            SharedPreferences.Editor editor = getSharedPreferences("evaluate", Context.MODE_PRIVATE).edit();
            editor.putString(number, number);
            // commit() writes synchronously, so the flag is saved before finish() returns to the
            // previous screen.
            editor.commit();

            Toast.makeText(Evaluate.this, "评论成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
