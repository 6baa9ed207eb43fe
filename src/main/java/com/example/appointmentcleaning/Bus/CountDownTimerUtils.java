/*
 * Drives a resend countdown on a TextView. On each tick it disables clicks and shows the remaining
 * whole seconds followed by a fixed caption, with the number in red. When it finishes, it shows
 * another fixed caption and makes the view clickable again. Callers begin it with CountDownTimer's
 * start().
 */
package com.example.appointmentcleaning.Bus;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture,
                               long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59,900 ms remaining shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒后可重新发送");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Colours the seconds only: "59" at 59 seconds, "9" at 9.
        spannableString.setSpan(colorSpan, 0, String.valueOf(millisUntilFinished / 1000).length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
