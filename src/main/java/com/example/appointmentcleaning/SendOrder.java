/*
 * Takes a booking for one service chosen elsewhere. onCreate shows the image, name, type and price
 * passed in the intent and keeps them in fields; the date and time rows open pickers that write
 * the chosen values into tv_day and tv_time. Tapping submit validates the three text fields and
 * both picker labels, then builds a Msg with a fresh order number and the current timestamp. It
 * stores the Msg through ContactInfoDao and opens MainActivity. The fields set in onCreate are
 * reused by onClick for the stored order.
 */
package com.example.appointmentcleaning;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.MakeStatusBar;
import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class SendOrder extends AppCompatActivity implements View.OnClickListener {
    private EditText ed_1,ed_2,ed_3;
    private int imagepath;
    private TextView tv_day,tv_time;
    private String name,type,money;
    private ContactInfoDao mDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_order);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
        Intent i = getIntent();
         // Precondition: the launching intent must carry extras, since getExtras() returns null
         // otherwise. A missing "imagepath" reads as 0.
         imagepath = i.getExtras().getInt("imagepath");
         name= i.getStringExtra("name");
         type= i.getStringExtra("type");
         money= i.getStringExtra("money");
        TextView _name = findViewById(R.id.send_name);
        ImageView _Image = findViewById(R.id.send_imagepath);
        TextView _Type = findViewById(R.id.send_type);
        TextView _Money = findViewById(R.id.send_money);
        _name.setText(name);
        _Image.setImageResource(imagepath);
        _Type.setText(type);
        _Money.setText(money);

        ed_1 = findViewById(R.id.ed_1);
        ed_2 = findViewById(R.id.ed_2);
        ed_3 = findViewById(R.id.ed_3);
        mDao = new ContactInfoDao(this);
        RelativeLayout mSendOrder = findViewById(R.id.send_order);
        mSendOrder.setOnClickListener(this);

        LinearLayout ll_day = findViewById(R.id.ll_day);
        LinearLayout ll_time = findViewById(R.id.ll_time);
        tv_day= findViewById(R.id.tv_day);
        tv_time= findViewById(R.id.tv_time);
        ll_day.setOnClickListener(this);
        ll_time.setOnClickListener(this);
    }

    String code = null;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.send_order:
                // Builds an 8-digit random string, leading zeros allowed, because each digit is
                // nextInt(10) in the range 0 to 9. With the "6" prefix added below, the stored
                // number always has 9 digits; for example, digits 04718293 give "604718293".
                Random random = new Random();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < 8 ; i++) {
                    int number = random.nextInt(10);
                    sb.append(number);
                }
                code = sb.toString();
                Date date = new Date();
                // Order timestamp in year-month-day hour:minute:second form with zero-padded
                // 24-hour fields, so 9:05 AM appears as 09:05:00 in the time part.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String t = sdf.format(date);
                String ed1 = ed_1.getText().toString().trim();
                String ed2 = ed_2.getText().toString().trim();
                String ed3 = ed_3.getText().toString().trim();
                String day = tv_day.getText().toString().trim();
                String time = tv_time.getText().toString().trim();
                // Day and time must differ from the placeholder texts. This only detects untouched
                // pickers while those strings match the labels' initial text exactly.
                if(!"".equals(ed1)&&!"".equals(ed2)&&!"".equals(ed3)&&!"请点击选择您的预约日期".equals(day)&&!"请点击选择您的预约时间".equals(time))
                {
                    // The toast is shown before the insert below.
                    Toast.makeText(this,"预约成功！",Toast.LENGTH_SHORT).show();
                    Msg msg=new Msg();
                    msg.setImagepath(imagepath);
                    msg.setName(name);
                    msg.setType(type);
                    msg.setMoney(money);
                    msg.setNumber("6"+code);
                    msg.setTime(t);
                    msg.setEd1(ed1);
                    msg.setEd2(ed2);
                    msg.setEd3(ed3);
                    // The appointment is the two picker texts joined by one space, so a picked day
                    // and "9:05" become "<day> 9:05".
                    msg.setEd4(day+" "+time);
                    mDao.add(msg);                            //下单
                    // Starts MainActivity without finishing this screen, so the form stays in the
                    // back stack.
                    startActivity(new Intent(SendOrder.this,MainActivity.class));
                }else
                {
                    Toast.makeText(this,"请填写您的信息！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_day:
                // The picker opens on today's date, taken from Calendar.getInstance().
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months run from 0 to 11, hence month+1. Neither month nor day
                        // is zero-padded, so month index 2 and day 7 show as "-3-7" after the
                        // year.
                        tv_day.setText(year+"-"+(month+1)+"-"+dayOfMonth);
                    }
                }, year, month, dayOfMonth);
                dialog.show();
                break;
            case R.id.ll_time:
                Calendar _calendar = Calendar.getInstance();
                int hour = _calendar.get(Calendar.HOUR_OF_DAY);
                int minute = _calendar.get(Calendar.MINUTE);
                // The final argument true selects the 24-hour picker, which matches the hourOfDay
                // value of 0 to 23 used below.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only minutes are padded: 9:05 shows as "9:05" and 14:30 as "14:30", and
                        // an hour below 10 keeps one digit.
                        if(minute<10){
                            String time = "0" + minute;
                            tv_time.setText(hourOfDay+":"+time);
                        }else {
                            tv_time.setText(hourOfDay + ":" + minute);
                        }
                    }
                }, hour, minute, true);
                timePickerDialog.show();
                break;
        }
    }

    /**
     * android:onClick-compatible signature; it closes the form without storing anything.
     */
    public void goback(View view){
        finish();
    }
}
