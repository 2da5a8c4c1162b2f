/*
 * Robolectric tests for sign-in, score totals and records, the coin package purchase, orders, and
 * coupons. count() reads the list adapter's item count and rowAt() waits for a laid-out row, so
 * tests can check both loaded data and rendered text. Tests seed accounts or orders through
 * post(...) and login(...), then poll with until(...) before asserting against views or server
 * rows.
 */
package com.bradetro.bCheng.account;

import static com.bradetro.bCheng.account.Acc.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.*;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.bean.Coupon;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.Order;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

    @BeforeClass
    public static void server() {
        start();
    }

    @Before
    public void setUp() {
        fresh();
    }

    private static int count(android.app.Activity a) {
        return ((RecyclerWrapView) a.findViewById(R.id.rec)).baseRecAdapter.getItemCount();
    }

    /** The row at a position of a screen's list, laid out. */
    private static View rowAt(android.app.Activity a, int pos) throws Exception {
        // The result of the wait is ignored; if the row never appears, the second lookup returns
        // null and .itemView throws NullPointerException.
        RecyclerView rv = a.findViewById(R.id.fresh_rec);
        until(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void dailySignIn() throws Exception {
        // A newly registered account is used, so its score starts at 0 with no records.
        post("achieveSMSCode", "phone", "13700000015");
        post("regiWithText", "phone", "13700000015", "passWord", "e14fcd72fc01736928c70c08a0328de5", "smsCode", sms("13700000015"));
        login("13700000015", "e14fcd72fc01736928c70c08a0328de5");
        SignActivity a = open(SignActivity.class);
        assertTrue(until(() -> "0".equals(text(a, R.id.score))));
        click(a, R.id.score);
        assertTrue(until(() -> "10".equals(text(a, R.id.score))));
        // A second tap must not add points: after settle() the score stays 10 both on screen and
        // in MyApplication.cUser, and the records list holds one +10 entry.
        click(a, R.id.score);
        settle();
        assertEquals("10", text(a, R.id.score));
        assertEquals(10, MyApplication.cUser.getScore());
        ScoreActivity records = open(ScoreActivity.class);
        assertTrue(until(() -> count(records) == 1));
        assertEquals("每日签到", ((android.widget.TextView) rowAt(records, 0).findViewById(R.id.desc)).getText().toString());
        assertEquals("+10", ((android.widget.TextView) rowAt(records, 0).findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void scoreTotalRecordsAndEarn() throws Exception {
        login();
        ScoreActivity a = open(ScoreActivity.class);
        // The expected header joins the server's score with the unit suffix; a score of 120
        // becomes "120积分".
        String total = row("users", "appuserId", "2").get("score").getAsInt() + "积分";
        assertTrue(until(() -> total.equals(text(a, R.id.score)) && count(a) > 0));
        click(a, R.id.earn);
        assertEquals(ScoreGetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(s(R.string.earn_score), text(open(ScoreGetActivity.class), R.id.title_name));
    }

    @Test
    public void scoreDetail() throws Exception {
        login();
        ScoreDetailActivity a = open(ScoreDetailActivity.class);
        assertTrue(until(() -> count(a) > 0));
    }

    @Test
    public void coinPackageOrderStaysUnpaid() throws Exception {
        login();
        VipActivity v = open(VipActivity.class);
        ViewGroup packages = v.findViewById(R.id.vip_package);
        // Waits for three packages, then picks the second. The order handed to PayActivity must
        // total 30.0 within 0.001.
        assertTrue(until(() -> packages.getChildCount() == 3));
        click(packages.getChildAt(1));
        click(v, R.id.open);
        assertTrue(until(() -> shadowOf(v).peekNextStartedActivity() != null));
        Intent i = shadowOf(v).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), i.getComponent().getClassName());
        Order order = (Order) i.getSerializableExtra("data");
        assertEquals(30.0f, order.getMoneySum(), 0.001);
        PayActivity p = Robolectric.buildActivity(PayActivity.class, i).setup().get();
        // The pay attempt ends with the unpaid toast, and the server's order must keep orderFlag
        // 0.
        click(p, R.id.pay);
        assertTrue(toast("支付未完成，订单未支付"));
        assertEquals(0, row("orders", "orderNumber", order.getOrderNumber()).get("orderFlag").getAsInt());
    }

    @Test
    public void ordersCancelAndDelete() throws Exception {
        login("13900000002", "e14fcd72fc01736928c70c08a0328de5");
        // Creates one score order for user 3 directly on the server, so the list starts with
        // exactly one row.
        post("getScoreOrderInfo", "appuserId", "3", "priceId", "1");
        OrderActivity a = open(OrderActivity.class);
        assertTrue(until(() -> count(a) == 1));
        // The same button acts twice. The first tap cancels the order, turning its label into the
        // delete text and the order's flag into 2. The second tap deletes it, emptying both the
        // list and the server row.
        click(rowAt(a, 0).findViewById(R.id.delete));
        assertTrue(until(() -> s(R.string.delete_order).equals(((android.widget.TextView) rowAt(a, 0).findViewById(R.id.delete)).getText().toString())));
        JsonObject order = row("orders", "appuserId", "3");
        assertEquals(2, order.get("orderFlag").getAsInt());
        click(rowAt(a, 0).findViewById(R.id.delete));
        assertTrue(until(() -> count(a) == 0));
        assertNull(row("orders", "appuserId", "3"));
    }

    @Test
    public void couponPick() throws Exception {
        login();
        MediaBean doc = new MediaBean();
        // A document priced 100 is passed so each coupon is judged against it: row 1 is refused
        // with a toast, and row 0 is returned with result 200 and state 0.
        doc.setPrice(100);
        CouponActivity a = Robolectric.buildActivity(CouponActivity.class, new Intent().putExtra("data", doc)).setup().get();
        assertTrue(until(() -> count(a) == 2));
        click(rowAt(a, 1));
        assertTrue(toast("优惠券无法使用"));
        click(rowAt(a, 0));
        assertTrue(a.isFinishing());
        assertEquals(200, shadowOf(a).getResultCode());
        assertEquals(0, ((Coupon) shadowOf(a).getResultIntent().getSerializableExtra("coupon")).getState());
    }
}
