/*
 * Robolectric tests, run by Shop.Runner, that drive the password screen and the account, cart,
 * wishlist and order tasks against ShopServer. Each test checks both the toasts shown and the
 * server's JSON data. Shop.open runs before every test and ShopServer.start after it, so a test
 * may stop the server to exercise the unreachable case. The tasks run asynchronously, so tests
 * wait on Shop.waitFor conditions rather than asserting right after execute().
 */
package black.jack.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(Shop.Runner.class)
public class AccountTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openShop() throws Exception {
        Shop.open();
    }

    /**
     * Brings the server back after tests that call ShopServer.stop(), so the next test starts with
     * it running.
     */
    @After
    public void restartShop() throws Exception {
        ShopServer.start();
    }

    /**
     * The condition holds only once every given text has been shown, in any order. It returns
     * false at the first text not yet seen, and with no texts it holds at once.
     */
    private void waitForToasts(final String... texts) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (String text : texts) {
                    if (!ShadowToast.showedToast(text)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Covers both outcomes of Change_pass on one screen: success while the server is up, failure
     * after it stops, then both ways of leaving.
     */
    @Test
    public void changePasswordPostsForTheSignedInUserAndGoesBack() throws Exception {
        Change_pass screen = Robolectric.buildActivity(Change_pass.class).setup().get();
        assertNotNull(((TextView) screen.findViewById(R.id.appname)).getTypeface());
        ((TextView) screen.findViewById(R.id.new_pass)).setText("n3w-pass");
        screen.findViewById(R.id.sendotp).performClick();
        waitForToasts("Password Changed Successfully");
        // The typed password must end up on the customer with id 1.
        assertEquals("n3w-pass", ShopServer.find(ShopServer.customers, "id", "1").getString("password"));

        // Same screen and same text, now with the server down, so only the failure toast can
        // appear.
        ShopServer.stop();
        screen.findViewById(R.id.sendotp).performClick();
        waitForToasts("No Change in Password");

        // goback and the back key must each finish the screen; the back key is tried on a fresh
        // instance because the first one is already finishing.
        screen.findViewById(R.id.goback).performClick();
        assertTrue(screen.isFinishing());
        Change_pass again = Robolectric.buildActivity(Change_pass.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /**
     * Five tasks run together, and their toasts may arrive in any order. Three texts cover all
     * five tasks, so the data checks below confirm each change separately.
     */
    @Test
    public void accountAndOrderCallsChangeTheShopsData() throws Exception {
        new DataLoading_ch_personal(context, "Asha", "Rao", "asha.rao@example.com", "9800000009", "1").execute();
        new DataLoading_ch_address(context, "7 Hill Road", "Block C", "Pune", "411001", "Maharashtra", "India",
                "2", "Office", "Ravi Kumar").execute();
        new DataLoading_cancel(context, "1003", "1", "29500").execute();
        new DataLoading_delete(context, "1").execute();
        new DataLoading_delete_wish(context, "2").execute();
        waitForToasts("Data Changed Successfully", "Apply for Return Successfully", "Deleted Successfully");
        // Waits for the data itself: one cart row and one wishlist row left after the deletes, and
        // customer 2's office city set to Pune.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShopServer.cart.length() == 1 && ShopServer.wishlist.length() == 1
                        && ShopServer.find(ShopServer.customers, "id", "2").optString("office_city").equals("Pune");
            }
        });

        JSONObject asha = ShopServer.find(ShopServer.customers, "id", "1");
        // Four fields are joined with spaces so that one assertion checks them all; full_name
        // holds just the first name passed, Asha.
        assertEquals("Asha Rao asha.rao@example.com 9800000009", asha.getString("full_name") + " "
                + asha.getString("last_name") + " " + asha.getString("email") + " " + asha.getString("mobile"));
        JSONObject ravi = ShopServer.find(ShopServer.customers, "id", "2");
        assertEquals("Ravi Kumar 7 Hill Road Block C 411001", ravi.getString("office_name") + " "
                + ravi.getString("office_address1") + " " + ravi.getString("office_address2") + " "
                + ravi.getString("office_pincode"));
        assertEquals("Returned", ShopServer.find(ShopServer.orders, "Order_no", "1003").getString("status"));
        // Order 1002 keeps status Placed, showing the cancel call changed only order 1003.
        assertEquals("Placed", ShopServer.find(ShopServer.orders, "Order_no", "1002").getString("status"));
        assertNull(ShopServer.find(ShopServer.cart, "id", "1"));
        assertNull(ShopServer.find(ShopServer.wishlist, "id", "2"));
    }

    /**
     * The server is stopped before any call, so each task must show its failure text and nothing
     * may be written; customer 1 keeps last name Mehta.
     */
    @Test
    public void accountAndOrderCallsSayWhenTheShopCannotBeReached() throws Exception {
        ShopServer.stop();
        new DataLoading_ch_personal(context, "Asha", "Rao", "asha.rao@example.com", "9800000009", "1").execute();
        new DataLoading_cancel(context, "1003", "1", "29500").execute();
        new DataLoading_delete_wish(context, "2").execute();
        waitForToasts("No Change in Data", "Return does not Place Properly", "Cart does not Place Properly");
        assertEquals("Mehta", ShopServer.find(ShopServer.customers, "id", "1").getString("last_name"));
    }

    /**
     * Every call names id 99, which the shop must refuse. Five calls give five toasts, two of them
     * sharing No Change in Data, so four texts are checked.
     */
    @Test
    public void callsSayWhenTheShopRefusesThem() throws Exception {
        new DataLoading_ch_pass(context, "n3w-pass", "99").execute();
        new DataLoading_ch_personal(context, "Asha", "Rao", "asha.rao@example.com", "9800000009", "99").execute();
        new DataLoading_ch_address(context, "7 Hill Road", "Block C", "Pune", "411001", "Maharashtra", "India",
                "99", "Office", "Ravi Kumar").execute();
        new DataLoading_delete(context, "99").execute();
        new DataLoading_Online(context, "99", "52000", "100", "52100", "Online", "Home", "pay_test2").execute();
        // Waiting for exactly five toasts ensures every task has reported before the success text
        // is ruled out.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() == 5;
            }
        });
        waitForToasts("No Change in Password", "No Change in Data", "Cart does not Place Properly",
                "Order does not Place Properly");
        assertFalse(ShadowToast.showedToast("Data Changed Successfully"));
        // 3 is the starting order count, so the refused online order added none.
        assertEquals(3, ShopServer.orders.length());
    }
}
