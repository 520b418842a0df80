/*
 * Robolectric tests of the checkout screen Order_detail and the confirmation screen Order_placed
 * against ShopServer. Each test starts from a checkout opened with ship 100, subtotal 52000 and
 * grand total 52100, once the customer record has loaded. It then picks an address type and
 * payment mode, presses submit, and checks the dialog shown, the next screen started and the
 * orders stored. The server starts with three orders, so one placed order makes four.
 */
package black.jack.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.razorpay.Checkout;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shop.ShopServer;

@RunWith(Shop.Runner.class)
public class CheckoutTest {

    /**
     * Replaced whenever openCheckout runs, including the second call inside
     * aNewCheckoutStartsWithCashOnDelivery.
     */
    private Order_detail checkout;

    /** Order_detail as the cart screen starts it, once the customer record has loaded. */
    @Before
    public void openCheckout() throws Exception {
        Shop.open();
        // 52100 is 52000 plus 100; the screen shows the grand_total extra as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_detail.class)
                .putExtra("ship", "100").putExtra("sub_total", "52000").putExtra("grand_total", "52100");
        checkout = Robolectric.buildActivity(Order_detail.class, intent).setup().get();
        // customerList is read by reflection, so renaming that field in Order_detail breaks this
        // setup only when the tests run.
        final java.lang.reflect.Field customers = Order_detail.class.getDeclaredField("customerList");
        customers.setAccessible(true);
        // Tests begin only after the list holds a customer, so the address buttons have data to
        // copy.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return !((List<?>) customers.get(checkout)).isEmpty();
            }
        });
    }

    /**
     * Returns the message text of the latest dialog, or null once it has been dismissed.
     */
    private String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    /**
     * getNextStartedActivity removes each intent it returns, so intents for other screens are
     * dropped while waiting for the wanted one.
     */
    private void waitForStarted(final Class<?> screen) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent started = shadowOf(checkout).getNextStartedActivity();
                return started != null && started.getComponent().getClassName().equals(screen.getName());
            }
        });
    }

    /**
     * Assumes new orders are appended, so the last entry is the one just placed.
     */
    private JSONObject newestOrder() throws Exception {
        return ShopServer.orders.getJSONObject(ShopServer.orders.length() - 1);
    }

    @Test
    public void codOrderSavesTheAddressPlacesTheOrderAndOpensOrderPlaced() throws Exception {
        assertEquals("52100", ((TextView) checkout.findViewById(R.id.grandtotal)).getText().toString());
        checkout.findViewById(R.id.cod).performClick();

        // Submitting before an address is chosen is rejected with a dialog.
        checkout.submit.performClick();
        assertEquals("Please,Select Address First", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // Office fills the form from customer 1's office details; home then replaces them with the
        // home details.
        checkout.findViewById(R.id.office).performClick();
        assertEquals("Asha Mehta", checkout.ordername.getText().toString());
        assertEquals("Tower B, 5th Floor", checkout.orderaddress1.getText().toString());
        assertEquals("400051", checkout.orderpincode.getText().toString());
        checkout.findViewById(R.id.home).performClick();
        assertEquals("12 Park Street", checkout.orderaddress1.getText().toString());
        assertEquals("Mumbai", checkout.orderCity.getText().toString());

        // An emptied city is rejected with the fill-data dialog.
        checkout.orderCity.setText("");
        checkout.submit.performClick();
        assertEquals("Please,Fill Proper Data", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // The edited city is saved back as home_city and the order is placed, taking the count
        // from 3 to 4.
        checkout.orderCity.setText("Thane");
        checkout.submit.performClick();
        waitForStarted(Order_placed.class);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ShopServer.orders.length() == 4
                        && ShopServer.find(ShopServer.customers, "id", "1").getString("home_city").equals("Thane");
            }
        });
        JSONObject order = newestOrder();
        // Joins user 1, the totals from the extras, COD and Home into one string for a single
        // comparison.
        assertEquals("1 52000 100 52100 COD Home", order.getString("user_id") + " " + order.getString("subtotal") + " "
                + order.getString("ship_amt") + " " + order.getString("grand_total") + " "
                + order.getString("payment_mode") + " " + order.getString("add_type"));
    }

    /**
     * Choosing online on one screen must not carry over: a fresh checkout submitted without a
     * payment choice records COD.
     */
    @Test
    public void aNewCheckoutStartsWithCashOnDelivery() throws Exception {
        checkout.findViewById(R.id.online).performClick();
        checkout.finish();
        openCheckout();
        checkout.findViewById(R.id.home).performClick();
        checkout.submit.performClick();
        waitForStarted(Order_placed.class);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ShopServer.orders.length() == 4 && newestOrder().getString("payment_mode").equals("COD");
            }
        });
    }

    @Test
    public void anAddressPickedWithNoCustomerRecordLeavesTheFormToFill() throws Exception {
        // With the server down the customer record never loads, so no wait is possible and a new
        // screen is built from the same intent.
        ShopServer.stop();
        Order_detail offline = Robolectric.buildActivity(Order_detail.class, checkout.getIntent()).setup().get();
        offline.findViewById(R.id.home).performClick();
        assertEquals("", offline.orderaddress1.getText().toString());
        offline.submit.performClick();
        assertEquals("Please,Fill Proper Data", dialogMessage());
    }

    /**
     * An online order to a hand-typed Other address. The address is still saved and other_city
     * becomes Nashik, but the failed payment adds no order and starts no screen.
     */
    @Test
    public void onlinePaymentThatFailsPlacesNoOrder() throws Exception {
        checkout.findViewById(R.id.online).performClick();
        checkout.findViewById(R.id.other).performClick();
        checkout.ordername.setText("Asha Mehta");
        checkout.orderaddress1.setText("3 Lake Road");
        checkout.orderaddress2.setText("House 9");
        checkout.orderCity.setText("Nashik");
        checkout.orderState.setText("Maharashtra");
        checkout.orderCountry.setText("India");
        checkout.orderpincode.setText("422001");
        checkout.submit.performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ShadowToast.showedToast("Payment failed: 0 No payment service in this build")
                        && ShopServer.find(ShopServer.customers, "id", "1").getString("other_city").equals("Nashik");
            }
        });
        assertEquals(3, ShopServer.orders.length());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void onlinePaymentThatSucceedsPlacesTheOrderWithItsPaymentId() throws Exception {
        checkout.findViewById(R.id.online).performClick();
        checkout.findViewById(R.id.home).performClick();
        // pay_test1 is expected back as the order's razor_id and in the success toast.
        Checkout.payNextWith("pay_test1");
        checkout.submit.performClick();
        waitForStarted(Order_placed.class);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShopServer.orders.length() == 4;
            }
        });
        JSONObject order = newestOrder();
        assertEquals("Online pay_test1 52100", order.getString("payment_mode") + " " + order.getString("razor_id")
                + " " + order.getString("grand_total"));
        assertTrue(ShadowToast.showedToast("Payment Successful: pay_test1"));
    }

    /**
     * Order_placed is started without extras and must show order 1003, the newest stored. The
     * finish button and the back key must each finish the screen and start MainActivity.
     */
    @Test
    public void orderPlacedShowsTheNewestOrderAndGoesBackToMain() throws Exception {
        final Order_placed placed = Robolectric.buildActivity(Order_placed.class).setup().get();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return placed.orderidview.getText().toString().equals("1003");
            }
        });
        placed.findViewById(R.id.finish).performClick();
        assertTrue(placed.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(placed).getNextStartedActivity().getComponent().getClassName());

        // A second instance tests the back key, since the first one is already finishing.
        Order_placed again = Robolectric.buildActivity(Order_placed.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
