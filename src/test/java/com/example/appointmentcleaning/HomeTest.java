/*
 * Tests the main tabs and the home tab end to end. Each test starts from logIn, so the first order
 * table already holds the sample order stored at first login. The tests then follow the intents
 * the screens send. book and fillIn take a service from its home shortcut, through its detail
 * screen, to the booking form. The booking tests check what the form shows and what ContactInfoDao
 * stored.
 */
package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class HomeTest extends AppTest {
    @Test
    public void bottomBarShowsOnePageAtATime() {
        MainActivity main = logIn();
        assertTrue(main.findViewById(R.id.banner).isShown());
        // Hidden pages stay added, so their views can still be found; isShown tells which page is
        // visible.
        assertFalse(main.findViewById(R.id.order_tab1).isShown());
        click(main, R.id.tab_order);
        assertTrue(main.findViewById(R.id.order_tab1).isShown());
        assertFalse(main.findViewById(R.id.banner).isShown());
        assertFalse(main.findViewById(R.id.ll_1).isShown());
        click(main, R.id.tab_mine);
        assertTrue(main.findViewById(R.id.ll_1).isShown());
        assertFalse(main.findViewById(R.id.order_tab1).isShown());
        click(main, R.id.tab_home);
        assertTrue(main.findViewById(R.id.banner).isShown());
    }

    @Test
    public void recreatedMainScreenStartsAsAFreshOne() {
        MainActivity main = logIn();
        click(main, R.id.tab_order);
        // The recreated screen opens on the home tab, even though the order tab was selected
        // before.
        main = recreate(main);
        assertTrue(main.findViewById(R.id.banner).isShown());
        assertFalse(main.findViewById(R.id.order_tab1).isShown());
        click(main, R.id.tab_order);
        assertFalse(main.findViewById(R.id.banner).isShown());
        // The first row is the sample order from first login, so the recreated order page still
        // lists stored orders.
        assertTrue(shown(main.findViewById(R.id.list_order)).startsWith("家庭保洁\n"));
    }

    @Test
    public void bannerShowsItsImagesAndMovesOnEveryThreeSecondsRoundToTheFirst() throws Exception {
        MainActivity main = logIn();
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getAdapter().getCount());
        ImageView first = (ImageView) banner.getChildAt(0);
        // The loop polls up to 250 times, 20 ms apart (about 5 s), running the main looper each
        // time until the first page has a drawable.
        for (int i = 0; i < 250 && first.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(first.getDrawable());
        assertEquals(0, banner.getCurrentItem());
        // Each three-second step of the main looper's clock moves the banner one page, and after
        // page 2 it wraps back to 0.
        advance(3);
        assertEquals(1, banner.getCurrentItem());
        advance(3);
        assertEquals(2, banner.getCurrentItem());
        advance(3);
        assertEquals(0, banner.getCurrentItem());
        // performClick returns true only when a click listener is set, so this checks that a page
        // reacts to taps.
        assertTrue(first.performClick());
    }

    @Test
    public void articlesListAllThreeRowsAndOpenTheirPage() {
        MainActivity main = logIn();
        ListView list = main.findViewById(R.id.list_one);
        // getChildCount counts the rows that are laid out, so all three rows are on screen at
        // once.
        assertEquals(3, list.getChildCount());
        assertEquals("浏览2390", text(list.getChildAt(1), R.id.one_browse));
        int rows = 0;
        for (int i = 0; i < 3; i++) {
            rows += list.getChildAt(i).getHeight();
        }
        assertEquals(rows + 2 * list.getDividerHeight(), list.getHeight());
        // Tapping row 1 opens News with that article's address loaded into its WebView.
        list.performItemClick(list.getChildAt(1), 1, 1);
        News news = next(main, News.class);
        assertEquals("https://baijiahao.baidu.com/s?id=1615899045076395673&wfr=spider&for=pc",
                shadowOf((WebView) news.findViewById(R.id.wv_news_detail)).getLastLoadedUrl());
        news.goback(null);
        assertTrue(news.isFinishing());
    }

    @Test
    public void shortcutsOpenTheSixServices() {
        MainActivity main = logIn();
        int[] shortcuts = {R.id.home_one1, R.id.home_one2, R.id.home_one3, R.id.home_one4, R.id.home_one5, R.id.home_one6};
        Class<?>[] services = {Detail1.class, Detail2.class, Detail3.class, Detail4.class, Detail5.class, Detail6.class};
        // Each pass reads the intent the click just sent and removes it, so the service screens
        // are never started and every click is checked on its own.
        for (int i = 0; i < 6; i++) {
            click(main, shortcuts[i]);
            assertEquals(services[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Opens a service from its shortcut, taps the given controls there and opens the booking screen. */
    private static SendOrder book(MainActivity main, int shortcut, Class<? extends Activity> service, int... taps) {
        click(main, shortcut);
        Activity detail = next(main, service);
        // Taps run in the given order, so a package button must come before the control that opens
        // the booking screen.
        for (int tap : taps) {
            click(detail, tap);
        }
        return next(detail, SendOrder.class);
    }

    private static void fillIn(SendOrder order) {
        type(order, R.id.ed_1, "李四");
        type(order, R.id.ed_2, "13700000000");
        type(order, R.id.ed_3, "示例路2号");
    }

    @Test
    public void serviceSendsTheFirstPackageUntilAnotherIsPicked() {
        MainActivity main = logIn();
        // Going straight to booking with no package tapped sends the first package, shown as name,
        // package and price lines under send_name's parent.
        SendOrder order = book(main, R.id.home_one1, Detail1.class, R.id.rl_detail1);
        assertEquals("家庭保洁\n2小时/¥60.00\n¥60.00\n", shown((View) order.findViewById(R.id.send_name).getParent()));
        assertEquals(R.mipmap.detail_jtbj, shadowOf(((ImageView) order.findViewById(R.id.send_imagepath)).getDrawable()).getCreatedFromResId());

        // Tapping btn3 before booking sends that package instead of the first one.
        order = book(main, R.id.home_one2, Detail2.class, R.id.btn3, R.id.rl_detail2);
        assertEquals("日常保洁\n5小时/¥180.00\n¥180.00\n", shown((View) order.findViewById(R.id.send_name).getParent()));
    }

    @Test
    public void bookingStoresTheOrderAsBookedAndOpensMain() {
        SendOrder order = book(logIn(), R.id.home_one3, Detail3.class, R.id.btn2, R.id.rl_detail3);
        fillIn(order);
        click(order, R.id.ll_day);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 11 shows as 12 in tv_day: 2026-12-5, with no zero
        // before the day.
        date.updateDate(2026, 11, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(order, R.id.ll_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minutes are padded to two digits but the hour is not: 9:05.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2026-12-5", text(order, R.id.tv_day));
        assertEquals("9:05", text(order, R.id.tv_time));
        click(order, R.id.send_order);
        assertEquals("预约成功！", toast());
        List<Msg> booked = new ContactInfoDao(order).query();
        // There are two rows: the sample from first login, and this booking added after it.
        assertEquals(2, booked.size());
        Msg stored = booked.get(1);
        assertEquals("家电清洁", stored.getName());
        assertEquals("3小时/¥110.00", stored.getType());
        // The order number is nine digits beginning with 6, like the sample's, and the time is a
        // full date with seconds.
        assertTrue(stored.getNumber().matches("6\\d{8}"));
        assertTrue(stored.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("李四", stored.getEd1());
        assertEquals("2026-12-5 9:05", stored.getEd4());
        // After a successful booking the form opens the main screen, and its order tab lists the
        // new service.
        MainActivity back = next(order, MainActivity.class);
        click(back, R.id.tab_order);
        assertTrue(shown(back).contains("家电清洁"));
    }

    @Test
    public void bookingWithAnythingMissingStoresNothing() {
        SendOrder order = book(logIn(), R.id.home_one1, Detail1.class, R.id.rl_detail1);
        // An empty form gives the missing-information toast.
        click(order, R.id.send_order);
        assertEquals("请填写您的信息！", toast());
        fillIn(order);
        // A typed day with no time still fails the check.
        type(order, R.id.tv_day, "2026-12-5");
        click(order, R.id.send_order);
        assertEquals("请填写您的信息！", toast());
        // Neither attempt stored a row, so only the sample order remains.
        assertEquals(1, new ContactInfoDao(order).query().size());
    }
}
