/*
 * Robolectric tests that carry the sample order through the orders screen's three tabs (booked, in
 * progress, completed) and check what each row shows and where its buttons send it. Every test
 * starts with orders() and reaches a later tab only by pressing rl_queren on the row in each
 * earlier tab and then turning to the next tab. The two row buttons change role by tab: rl_lianxi
 * contacts in the first two tabs and deletes in the third, and rl_queren confirms, then finishes,
 * then opens the review. Where the order is stored is checked through ContactInfoDao.query2 and
 * query3 and the "evaluate" preferences.
 */
package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrdersTest extends AppTest {
    /** The orders tab after a first login, which books the sample order 636762478. */
    private static MainActivity orders() {
        MainActivity main = logIn();
        click(main, R.id.tab_order);
        return main;
    }

    /**
     * Only the first row on screen is taken, because the sample is the only order. getChildAt
     * gives null when the list shows no row, so callers use this only where a row is expected.
     */
    private static View row(MainActivity main, int list) {
        return ((ListView) main.findViewById(list)).getChildAt(0);
    }

    private static void turnTo(MainActivity main, int tab) {
        ((TabLayout) main.findViewById(R.id.order_tab1)).getTabAt(tab).select();
        idle();
    }

    private static void press(View row, int button) {
        // The button is looked up inside the given row rather than the whole activity, because
        // rows in all three lists reuse the ids rl_lianxi and rl_queren.
        row.findViewById(button).performClick();
        idle();
    }

    @Test
    public void bookedOrderCanBeConfirmedAndContacted() {
        MainActivity main = orders();
        TabLayout tabs = main.findViewById(R.id.order_tab1);
        assertEquals("已预约 进行中 已完成", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        View row = row(main, R.id.list_order);
        // The expected texts run in this order: service, hours and price, appointment time, state,
        // total, then the labels of rl_lianxi and rl_queren.
        assertEquals("家庭保洁\n4小时/¥120.00\n2020-11-05 10:00:00\n已预约\n¥120.00\n联系我们\n确认订单\n", shown(row));

        press(row, R.id.rl_lianxi);
        assertTrue(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("联系我们\n联系电话   15636762478\n"));
        // The dialog's number and the tel: URI must match. ACTION_DIAL only fills in the dialer
        // and places no call.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:15636762478", dial.getDataString());
        press(row, R.id.rl_lianxi);
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());

        press(row, R.id.rl_queren);
        assertEquals("确认成功，准备上门！", toast());
        // Confirming empties the booked list, shows its empty hint and makes the order appear in
        // query2, the in-progress set.
        assertEquals(0, ((ListView) main.findViewById(R.id.list_order)).getCount());
        assertEquals("您还没有预约的订单", text(main, R.id.ttv));
        assertEquals("636762478", new ContactInfoDao(main).query2().get(0).getNumber());
    }

    @Test
    public void inProgressOrderAppearsOnTurningToItsTabAndCanBeCompleted() {
        MainActivity main = orders();
        assertEquals("您还没有进行中的订单", text(main, R.id.ttv2));
        press(row(main, R.id.list_order), R.id.rl_queren);
        turnTo(main, 1);
        View row = row(main, R.id.list_order2);
        assertTrue(shown(row).contains("进行中\n¥120.00\n联系我们\n确定完成\n"));
        assertEquals("", text(main, R.id.ttv2));
        press(row, R.id.rl_lianxi);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:15636762478", shadowOf(main).getNextStartedActivity().getDataString());

        press(row, R.id.rl_queren);
        assertEquals("确定成功！", toast());
        assertEquals("您还没有进行中的订单", text(main, R.id.ttv2));
        assertEquals(0, new ContactInfoDao(main).query2().size());
        assertEquals("636762478", new ContactInfoDao(main).query3().get(0).getNumber());
    }

    @Test
    public void completedOrderIsReviewedOnceAndCanBeDeleted() {
        MainActivity main = orders();
        assertEquals("您还没有已完成的订单", text(main, R.id.ttv3));
        press(row(main, R.id.list_order), R.id.rl_queren);
        turnTo(main, 1);
        press(row(main, R.id.list_order2), R.id.rl_queren);
        turnTo(main, 2);
        View row = row(main, R.id.list_order3);
        // In this tab, rl_lianxi is labelled 删除订单 and deletes the order, while rl_queren is
        // labelled 评价一下 and opens Evaluate.
        assertTrue(shown(row).contains("已完成\n¥120.00\n删除订单\n评价一下\n"));

        press(row, R.id.rl_queren);
        Evaluate evaluate = next(main, Evaluate.class);
        evaluate.goback(null);
        assertTrue(evaluate.isFinishing());
        press(row, R.id.rl_queren);
        evaluate = next(main, Evaluate.class);
        type(evaluate, R.id.et_evaua, "  ");
        click(evaluate, R.id.evaua);
        assertEquals("评论不能为空", toast());
        assertFalse(evaluate.isFinishing());
        type(evaluate, R.id.et_evaua, "很干净");
        click(evaluate, R.id.evaua);
        assertEquals("评论成功！", toast());
        assertTrue(evaluate.isFinishing());
        // The preference stored under the order number holds that number itself, not the comment
        // text.
        assertEquals("636762478", app().getSharedPreferences("evaluate", Context.MODE_PRIVATE).getString("636762478", ""));

        comeBack(main);
        // The row is looked up again after coming back, so the checks read the list as it stands
        // now rather than the earlier view.
        row = row(main, R.id.list_order3);
        assertEquals("已评价", text(row, R.id.rl_tv));
        press(row, R.id.rl_queren);
        assertEquals("不能重复评论！", toast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        press(row, R.id.rl_lianxi);
        assertEquals("删除成功！", toast());
        assertEquals("您还没有已完成的订单", text(main, R.id.ttv3));
        assertEquals(0, new ContactInfoDao(main).query3().size());
    }

    @Test
    public void tappingAnOrderInEachTabShowsItsDetail() {
        MainActivity main = orders();
        ListView booked = main.findViewById(R.id.list_order);
        booked.performItemClick(booked.getChildAt(0), 0, 0);
        OrderDetail detail = next(main, OrderDetail.class);
        // The header texts 返回 and 订单详情 are cut away so that only the order's fields are compared.
        assertEquals("家庭保洁\n4小时/¥120.00\n已预约\n订单编号：636762478\n下单时间：2020-11-03 18:38:24\n姓名：王小明\n"
                + "联系方式：13900000000\n联系地址：示例省示例市示例区示例路1号院1楼101号房间\n预约时间：2020-11-05 10:00:00\n\n",
                shown(detail).replace("返回\n订单详情\n", ""));
        detail.goback(null);
        assertTrue(detail.isFinishing());

        press(booked.getChildAt(0), R.id.rl_queren);
        turnTo(main, 1);
        ListView inProgress = main.findViewById(R.id.list_order2);
        inProgress.performItemClick(inProgress.getChildAt(0), 0, 0);
        detail = next(main, OrderDetail.class);
        assertTrue(shown(detail).contains("进行中\n订单编号：636762478\n"));
        assertTrue(text(detail, R.id.tv_tishi).startsWith("提示："));
    }
}
