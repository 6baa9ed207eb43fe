/*
 * Lets the user type feedback and optionally choose a picture from the device gallery to preview
 * in the form. Tapping the image starts a gallery pick with request code 2, and onActivityResult
 * shows the returned URI in the same ImageView. Submitting checks only that the text is not blank,
 * then shows a success toast and closes. Neither the text nor the image is sent or stored here.
 */
package com.example.appointmentcleaning;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;

/**
 * 意见反馈
 */
public class Feedback extends AppCompatActivity implements View.OnClickListener {

    private EditText mEdd;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        //标题栏透明以及字体颜色修改
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        MakeStatusBar.makeStatusBarTransparent(this);
        RelativeLayout mLayout = findViewById(R.id.oppin);
        mLayout.setOnClickListener(this);

        mEdd = findViewById(R.id.et_option);
        imageView = findViewById(R.id.imageview);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK,null);
                // 设置数据类型
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                startActivityForResult(intent, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled. A cancelled pick normally returns null data, which this
        // check skips, leaving the current image as it is.
        if (requestCode == 2 && data != null) {
            Uri uri = data.getData();
            imageView.setImageURI(uri);


        }

    }

    public void goback(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // trim() rejects input made only of whitespace.
        if (mEdd.getText().toString().trim().equals("")) {
            Toast.makeText(Feedback.this, "反馈内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(Feedback.this, "提交反馈成功！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}
