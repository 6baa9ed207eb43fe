package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

/** Runs the app from its launcher as a user does: screens are started from the intents the app sends. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static Login launch() {
        return Robolectric.buildActivity(Login.class,
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup().get();
    }

    /** The main screen after a first login through the login form. */
    protected static MainActivity logIn() {
        Login login = launch();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "000000");
        click(login, R.id.checkBox1);
        click(login, R.id.bt_login);
        return next(login, MainActivity.class);
    }

    /** Starts the activity that {@code from} asked for last, checking that it is a {@code type}. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The user leaves {@code activity} for another screen and comes back to it. */
    protected static void comeBack(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        idle();
    }

    /** Android recreates {@code activity}, as on turning the phone; returns the new one. */
    protected static <T extends Activity> T recreate(T activity) {
        @SuppressWarnings("unchecked")
        ActivityController<T> controller = ((ActivityController<T>) controllers.get(activity)).recreate();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the screen shows, one a line. */
    protected static String shown(View view) {
        if (view instanceof TextView) {
            return view.isShown() ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    protected static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** Presses a button of the dialog shown last, returning the dialog. */
    protected static AlertDialog answer(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
