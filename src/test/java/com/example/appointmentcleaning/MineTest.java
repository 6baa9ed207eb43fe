/*
 * Tests the rows of the mine tab and the back control of every secondary screen. mine logs in and
 * switches to the mine tab. The contact, feedback and about tests then follow the dialogs and
 * intents each row produces. The last test starts each screen directly from an intent that carries
 * an imagepath extra.
 */
package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppTest {
    private static MainActivity mine() {
        MainActivity main = logIn();
        click(main, R.id.tab_mine);
        return main;
    }

    @Test
    public void contactUsDialsTheServiceNumberOrCloses() {
        MainActivity main = mine();
        click(main, R.id.ll_1);
        // The dialog shows its title and number, then the negative and the positive button, in
        // that order.
        assertEquals("联系我们\n客服电话   0000-12345678\n取消\n拨打\n", shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        answer(DialogInterface.BUTTON_POSITIVE);
        // The positive button only opens the dialler with the number filled in (ACTION_DIAL); it
        // does not place the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-12345678", dial.getDataString());
        click(main, R.id.ll_1);
        // The negative button dismisses the dialog and opens nothing.
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedbackShowsThePickedImageAndNeedsText() {
        MainActivity main = mine();
        click(main, R.id.ll_2);
        Feedback feedback = next(main, Feedback.class);
        click(feedback, R.id.imageview);
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        // The request code must be 2; receiveResult below answers this same request.
        assertEquals(2, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // The result carries a URI to an image packaged with the app, so the screen can load it
        // without external storage.
        Uri image = Uri.parse("android.resource://" + app().getPackageName() + "/" + R.mipmap.banner2);
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertNotNull(((ImageView) feedback.findViewById(R.id.imageview)).getDrawable());

        // Text of a single space is rejected as empty, and the screen stays open.
        type(feedback, R.id.et_option, " ");
        click(feedback, R.id.oppin);
        assertEquals("反馈内容不能为空", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_option, "师傅很准时");
        click(feedback, R.id.oppin);
        assertEquals("提交反馈成功！", toast());
        // A valid submission shows its toast and finishes the screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutOpensAndItsPrivacyRowOpensTheTerms() {
        MainActivity main = mine();
        click(main, R.id.ll_3);
        About about = next(main, About.class);
        click(about, R.id.ll_yinsi);
        next(about, XieYi.class);
    }

    @Test
    public void everyScreensBackControlClosesIt() {
        Class<?>[] screens = {XieYi.class, About.class, News.class, Detail1.class, Detail2.class, Detail3.class,
                Detail4.class, Detail5.class, Detail6.class, SendOrder.class, OrderDetail.class, Evaluate.class,
                Feedback.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same intent with an imagepath extra, whichever of them reads
            // it.
            Intent intent = new Intent(app(), screen).putExtra("imagepath", R.mipmap.detail_jtbj);
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            // Each screen's first shown text is its back label.
            assertTrue(screen.getName(), shown(activity).startsWith("返回\n"));
            back(activity.findViewById(android.R.id.content));
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    /** Taps the title bar's back control, the first view of the screen that is bound to goback. */
    private static void back(View view) {
        // back follows the first child at each level, so the back control must be the first leaf
        // of the content view.
        if (view instanceof ViewGroup) {
            back(((ViewGroup) view).getChildAt(0));
        } else {
            assertTrue(view.performClick());
        }
    }
}
