/*
 * Gates entry to the app behind a phone-number and code form. onCreate first reads the "login"
 * preferences, and if an earlier login stored log="1" it goes straight to MainActivity. Otherwise
 * it wires the login button, the code and agreement links, and the consent checkbox, whose state
 * is kept in yinsi. A login tap is accepted only for one fixed phone/code pair with the checkbox
 * ticked. It then records the login, seeds the order store once with a sample order and opens
 * MainActivity.
 */
package com.example.appointmentcleaning;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appointmentcleaning.Bus.CountDownTimerUtils;
import com.example.appointmentcleaning.Bus.MakeStatusBar;
import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;

import java.util.Random;

public class Login extends AppCompatActivity implements View.OnClickListener {
    private EditText mPhone;
    private SharedPreferences spp;
    private ContactInfoDao mDao;
    private String mLog;
    private SharedPreferences.Editor mEdit;
    private EditText mPassword;
    private TextView mCode;
    private String codePhone;
    /**
     * These are parallel sample-order arrays: index i of every array together forms one Msg. The
     * seeding loop runs to imagepath.length, so all ten arrays must keep the same length. A
     * shorter array throws ArrayIndexOutOfBoundsException, and entries past imagepath.length in a
     * longer one are skipped.
     */
    private int imagepath[] = {R.mipmap.detail_jtbj};
    private String name[]={"家庭保洁"};
    private String type[]={"4小时/¥120.00"};
    private String money[]={"¥120.00"};
    private String number[]={"636762478"};
    private String time[]={"2020-11-03 18:38:24"};
    private String ed1[]={"王小明"};
    private String ed2[]={"13900000000"};
    private String ed3[]={"示例省示例市示例区示例路1号院1楼101号房间"};
    private String ed4[]={"2020-11-05 10:00:00"};
    /**
     * Consent flag as a string: "1" while the agreement checkbox is ticked and "0" otherwise. It
     * is updated only by the change listener, so it stays "0" until the box is toggled.
     */
    private String yinsi="0";
    String code = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//将状态栏文字颜色更改为深色
        MakeStatusBar.makeStatusBarTransparent(this);
        mDao=new ContactInfoDao(this);
        RelativeLayout bt_Login = findViewById(R.id.bt_login);
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 4 ; i++) {
            int number = random.nextInt(10);
            sb.append(number);
        }
        code = sb.toString();
        SharedPreferences spf = this.getSharedPreferences("login",Context.MODE_PRIVATE);
        mEdit = spf.edit();
        // An absent key yields "", so a first launch falls through to the form. Only the exact
        // string "1", written by a successful login, skips it.
        mLog = spf.getString("log","");
        if(mLog.equals("1")){
            startActivity(new Intent(Login.this, MainActivity.class));
            // finish() only schedules the close, and with no return here the view setup below
            // still runs on this instance.
            finish();
        }
        // Separate preference file whose "logtext" key records that the sample order has already
        // been inserted into the order store.
        spp=getSharedPreferences("logintext",Context.MODE_PRIVATE);
        mPhone = findViewById(R.id.et_phone);
        mPassword = findViewById(R.id.et_password);
        bt_Login.setOnClickListener(this);
        TextView mAgreement = findViewById(R.id.tv_agreement);
        mAgreement.setOnClickListener(this);
        mCode = findViewById(R.id.tv_code);
        mCode.setOnClickListener(this);
        CheckBox mYinsi = findViewById(R.id.checkBox1);
        mYinsi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    yinsi="1";
                }else {
                    yinsi="0";
                }
            }
        });
    }
    /*    判断手机号格式  */
    public static boolean isMobileNo(String mobile){
        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges, then any eight
        // digits. For example, "13912345678" passes via 13[0-9], while "12912345678" or a 10-digit
        // string fails. matches() requires the whole string to fit, so no anchors are needed
        // beyond the ones shown. The caller has already rejected an empty value.
        String telRegex = "^((13[0-9])|(14[57])|(15[0-9])|(17[035-8])|(18[0-9])|(147)|(19[0-9]))\\d{8}$";
        return mobile.matches(telRegex);
    }
    /*
    *   判断手机号是否为空和是否正确
    *
    * */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_login:
               String phone = mPhone.getText().toString().trim();
               String password = mPassword.getText().toString().trim();
               // Checks run in this order: empty, format, credentials, consent. Each failure shows
               // its own toast, so a well-formed but wrong pair reports the credential error
               // before consent is ever checked.
               if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                    if (isMobileNo(phone)) {
                        //验证码码对判断
                        if("13800000000".equals(phone)&& "000000".equals(password))
                        {
                            if("1".equals(yinsi)){
                            Intent intent=new Intent(Login.this,MainActivity.class);
                            // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh
                            // task and drops this screen from the back stack, so Back does not
                            // return to the login form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            mEdit.putString("log","1");
                            // commit() writes synchronously, so the flag is stored before the next
                            // launch's onCreate reads it.
                            mEdit.commit();
                            SharedPreferences .Editor editr=spp.edit();
                            String t=spp.getString("logtext","");
                            // Seeding happens only once for the life of the "logintext" file.
                            // After the first successful login, this flag makes later logins
                            // return here without inserting the sample order again.
                            if(t.equals("1")){
                                return;
                            }else {
                                for(int i=0;i<imagepath.length;i++)
                                {
                                    Msg msg=new Msg();
                                    msg.setImagepath(imagepath[i]);
                                    msg.setName(name[i]);
                                    msg.setType(type[i]);
                                    msg.setMoney(money[i]);
                                    msg.setNumber(number[i]);
                                    msg.setTime(time[i]);
                                    msg.setEd1(ed1[i]);
                                    msg.setEd2(ed2[i]);
                                    msg.setEd3(ed3[i]);
                                    msg.setEd4(ed4[i]);
                                    mDao.add(msg);
                                }
                                // The flag is written only after every sample Msg has been added,
                                // and it is committed at once.
                                editr.putString("logtext","1");
                                editr.commit();
                            }
                            finish();
                        }else
                        {
                            Toast.makeText(Login.this,"请同意隐私协议",Toast.LENGTH_SHORT).show();
                        }
                            }else{
                            Toast.makeText(Login.this, "登录失败，手机号或验证码错误", Toast.LENGTH_SHORT).show();
                        }
                   } else {
                        Toast.makeText(Login.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Login.this, "手机号或验证码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_code:
                // Passes the code label, 60000 and 1000 to CountDownTimerUtils. The login branch
                // above does not read anything produced by this tap; it compares against the fixed
                // pair.
                new CountDownTimerUtils(mCode, 60000, 1000).start();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(Login.this,XieYi.class));
                break;
        }
    }
}
