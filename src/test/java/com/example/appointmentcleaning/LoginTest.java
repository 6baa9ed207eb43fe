/*
 * Tests the login screen: the form's checks in the order it makes them, the saved login flag in
 * the login preferences, the code countdown, the terms link, and logging out from the mine tab. A
 * successful login writes 1 under log, stores the sample order once and opens the main screen on a
 * cleared task. Logging out removes every preference and returns to the form the same way.
 */
package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;

import org.junit.Test;

import java.util.List;

public class LoginTest extends AppTest {
    @Test
    public void firstLoginOpensMainOnClearedTaskSavesLoginAndStoresOneSampleOrder() {
        MainActivity main = logIn();
        // Both flags together leave MainActivity as the only screen of a new task, so back does
        // not return to the form.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, main.getIntent().getFlags());
        assertEquals("1", app().getSharedPreferences("login", Context.MODE_PRIVATE).getString("log", ""));
        List<Msg> booked = new ContactInfoDao(main).query();
        assertEquals(1, booked.size());
        assertEquals("家庭保洁", booked.get(0).getName());
        assertEquals("636762478", booked.get(0).getNumber());

        // a second login stores no second sample
        app().getSharedPreferences("login", Context.MODE_PRIVATE).edit().clear().commit();
        logIn();
        assertEquals(1, new ContactInfoDao(main).query().size());
    }

    @Test
    public void eachInvalidFormGivesItsOwnToast() {
        Login login = launch();
        // The checks come in a fixed order: empty fields, phone format, wrong phone or code, then
        // the agreement box. Each step below fixes only the failure before it.
        click(login, R.id.bt_login);
        assertEquals("手机号或验证码不能为空", toast());
        // Eleven digits are not enough on their own: this number and the next one, which has a
        // comma, both fail the format check.
        type(login, R.id.et_phone, "12345678901");
        type(login, R.id.et_password, "000000");
        click(login, R.id.bt_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "14,12345678");
        click(login, R.id.bt_login);
        assertEquals("请输入正确的手机号", toast());
        // A well-formed number other than the accepted one fails the same way as a wrong code.
        type(login, R.id.et_phone, "13900000000");
        click(login, R.id.bt_login);
        assertEquals("登录失败，手机号或验证码错误", toast());
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        assertEquals("登录失败，手机号或验证码错误", toast());
        type(login, R.id.et_password, "000000");
        click(login, R.id.bt_login);
        assertEquals("请同意隐私协议", toast());
        // Two clicks leave the box unchecked, so what counts is its state at submit, not whether
        // it was ever ticked.
        click(login, R.id.checkBox1);
        click(login, R.id.checkBox1);
        click(login, R.id.bt_login);
        assertEquals("请同意隐私协议", toast());
        // No screen was opened, and the login flag was never written.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        assertEquals("", app().getSharedPreferences("login", Context.MODE_PRIVATE).getString("log", ""));
    }

    @Test
    public void savedLoginGoesStraightToMain() {
        // With log already set to 1, the form finishes itself at once and sends the main screen's
        // intent.
        app().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("log", "1").commit();
        Login login = launch();
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);
    }

    @Test
    public void codeCountsDownSixtySecondsThenCanBeAskedAgain() {
        Login login = launch();
        TextView code = login.findViewById(R.id.tv_code);
        assertEquals("获取验证码", code.getText().toString());
        // The main looper's clock drives the countdown, one second per step.
        click(login, R.id.tv_code);
        advance(1);
        assertEquals("59秒后可重新发送", code.getText().toString());
        // While it counts, the control is not clickable, so a second request cannot restart the
        // countdown.
        assertFalse(code.isClickable());
        advance(58);
        assertEquals("1秒后可重新发送", code.getText().toString());
        Spanned red = (Spanned) code.getText();
        // Only the seconds number is coloured: for a one-second text the span ends at 1, after one
        // character.
        assertEquals(1, red.getSpanEnd(red.getSpans(0, red.length(), ForegroundColorSpan.class)[0]));
        advance(1);
        // After 60 seconds the text asks again, and the control is clickable again.
        assertEquals("重新获取验证码", code.getText().toString());
        assertTrue(code.isClickable());
    }

    @Test
    public void agreementLinkOpensTheTermsAndBackClosesThem() {
        Login login = launch();
        click(login, R.id.tv_agreement);
        XieYi xieYi = next(login, XieYi.class);
        // The terms screen is recognised by a heading it shows.
        assertTrue(shown(xieYi).contains("二、隐私政策"));
        xieYi.goback(null);
        assertTrue(xieYi.isFinishing());
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheFormOnAClearedTask() {
        MainActivity main = logIn();
        click(main, R.id.tab_mine);
        click(main, R.id.ll_4);
        // Logging out empties the whole preferences file, not only the log key.
        assertTrue(app().getSharedPreferences("login", Context.MODE_PRIVATE).getAll().isEmpty());
        Login login = next(main, Login.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getIntent().getFlags());
        // The form stays open because no saved login remains.
        assertFalse(login.isFinishing());
        assertTrue(shown(login).contains("手机号登录"));
    }
}
