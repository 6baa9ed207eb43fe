/*
 * Lets an activity's content draw under a transparent status bar, adding the layout flags to
 * whatever system UI flags its decor view already has rather than replacing them.
 */
package com.example.appointmentcleaning.Bus;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MakeStatusBar {

    // 状态栏透明：内容画到状态栏下，保留调用方先设置的浅色状态栏标志
    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
