/*
 * Tests the helpers without the login flow: the three order tables of ContactInfoDao, the list and
 * grid height helpers of Utility, and FragmentOrderListAdapter. order builds a Msg with every
 * field set, so a stored row can be compared field by field. rows gives an adapter whose rows have
 * a known height, so the expected list height can be worked out by hand.
 */
package com.example.appointmentcleaning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.example.appointmentcleaning.Bus.FragmentOrderListAdapter;
import com.example.appointmentcleaning.Bus.Utility;
import com.example.appointmentcleaning.Dao.ContactInfoDao;
import com.example.appointmentcleaning.Dao.Msg;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class HelpersTest extends AppTest {
    private static Msg order(String number, String name) {
        Msg msg = new Msg();
        msg.setImagepath(R.mipmap.detail_rcbj);
        msg.setName(name);
        msg.setType("3小时/¥110.00");
        msg.setMoney("¥110.00");
        msg.setNumber(number);
        msg.setTime("2026-12-01 08:00:00");
        msg.setEd1("张三");
        msg.setEd2("13700000000");
        msg.setEd3("示例路3号");
        msg.setEd4("2026-12-5 9:05");
        return msg;
    }

    @Test
    public void eachOrderTableKeepsItsOwnRowsWithEveryField() {
        // Each row goes to a different table, so each query must return only its own name.
        ContactInfoDao dao = new ContactInfoDao(app());
        dao.add(order("611111111", "booked"));
        dao.add2(order("622222222", "in progress"));
        dao.add3(order("633333333", "completed"));
        assertEquals("booked", dao.query().get(0).getName());
        assertEquals("in progress", dao.query2().get(0).getName());
        assertEquals(1, dao.query3().size());
        Msg stored = dao.query3().get(0);
        // The comparison covers all ten fields, including the drawable id read back as a number.
        assertEquals(Arrays.asList(R.mipmap.detail_rcbj, "completed", "3小时/¥110.00", "¥110.00", "633333333",
                        "2026-12-01 08:00:00", "张三", "13700000000", "示例路3号", "2026-12-5 9:05"),
                Arrays.asList(stored.getImagepath(), stored.getName(), stored.getType(), stored.getMoney(),
                        stored.getNumber(), stored.getTime(), stored.getEd1(), stored.getEd2(), stored.getEd3(),
                        stored.getEd4()));
    }

    @Test
    public void deleteRemovesEveryRowWithTheNumberFromItsOwnTableOnly() {
        ContactInfoDao dao = new ContactInfoDao(app());
        dao.add(order("644444444", "a"));
        dao.add(order("644444444", "b"));
        dao.add(order("655555555", "c"));
        dao.add2(order("644444444", "d"));
        dao.add3(order("644444444", "e"));
        // Two rows in the first table share this number, so delete returns 2, while the rows with
        // the same number in the second and third tables stay.
        assertEquals(2, dao.delete("644444444"));
        // Deleting again finds nothing and returns 0.
        assertEquals(0, dao.delete("644444444"));
        assertEquals(1, dao.query().size());
        assertEquals(1, dao.delete2("644444444"));
        assertEquals(0, dao.query2().size());
        assertEquals(1, dao.query3().size());
        assertEquals(1, dao.delete3("644444444"));
        // A number with no rows returns 0.
        assertEquals(0, dao.delete3("699999999"));
    }

    /** An adapter of {@code count} rows, each wanting 100 px when unconstrained. */
    private static ListAdapter rows(int count) {
        // The array holds count nulls and only its length matters, because getView ignores the
        // item and builds a plain View with a minimum height of 100.
        return new ArrayAdapter<Integer>(app(), 0, new Integer[count]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(getContext());
                row.setMinimumHeight(100);
                return row;
            }
        };
    }

    @Test
    public void listHeightIsItsRowsPlusTheDividersBetweenThem() {
        ListView list = new ListView(app());
        // With no adapter the helper leaves the height it found, 7.
        list.setLayoutParams(new ViewGroup.LayoutParams(100, 7));
        Utility.setListViewHeightBasedOnChildren(list);
        assertEquals(7, list.getLayoutParams().height);
        list.setAdapter(rows(3));
        list.setDividerHeight(2);
        Utility.setListViewHeightBasedOnChildren(list);
        // Three rows of 100 plus two dividers of 2 between them: 3 × 100 + 2 × 2 = 304.
        assertEquals(304, list.getLayoutParams().height);
    }

    @Test
    public void gridHeightIsHalfItsItemsPlus180() {
        GridView grid = new GridView(app());
        grid.setLayoutParams(new ViewGroup.LayoutParams(100, 7));
        Utility.setGridViewViewHeightBasedOnChildren(grid);
        // The grid without an adapter also keeps its height of 7.
        assertEquals(7, grid.getLayoutParams().height);
        grid.setAdapter(rows(4));
        Utility.setGridViewViewHeightBasedOnChildren(grid);
        assertEquals(290, grid.getLayoutParams().height);
    }

    @Test
    public void pagerAdapterPairsPagesWithTitlesAndFallsBackToTheFirstPage() {
        // launch only supplies a FragmentManager for the adapter.
        Login main = launch();
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment());
        FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(main.getSupportFragmentManager(), pages,
                new String[]{"已预约", "进行中"});
        assertEquals(2, adapter.getCount());
        assertSame(pages.get(1), adapter.getItem(1));
        // Position 5 is past both pages, so the adapter returns the first page.
        assertSame(pages.get(0), adapter.getItem(5));
        assertEquals("进行中", adapter.getPageTitle(1));
        // With no titles, getPageTitle returns null instead of throwing.
        assertNull(new FragmentOrderListAdapter(main.getSupportFragmentManager(), pages, new String[0]).getPageTitle(0));
    }
}
