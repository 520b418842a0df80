/*
 * Drives Products_metal against ShopServer, with seed data and user 1 signed in. Before each test
 * the list opens for Rings and Platinum and waits until every adapter item has a row. The tests
 * then tap sheet buttons and compare the codes of the list each reload shows. They also stop the
 * server to check that a failure changes nothing, and open a row to add it to the cart. After each
 * test the server is started again, because some tests stop it.
 */
package black.jack.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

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
public class ProductsTest {

    private Products_metal list;

    @Before
    public void openList() throws Exception {
        Shop.open();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Products_metal.class)
                .putExtra("maincat", "Rings").putExtra("style", "Platinum");
        // visible() attaches the window so the RecyclerView lays out its rows, which the wait
        // below counts.
        list = Robolectric.buildActivity(Products_metal.class, intent).setup().visible().get();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Checking the adapter for null first avoids an exception while it is unset;
                // waitFor would count such an exception as false anyway.
                return list.adapter != null && list.recyclerView.getChildCount() == list.adapter.getItemCount();
            }
        });
    }

    @After
    public void restartShop() throws Exception {
        // start does nothing while the server runs, so this only brings back a server that a test
        // stopped; Shop.open reloads the data before the next test.
        ShopServer.start();
    }

    private String codes() {
        StringBuilder codes = new StringBuilder();
        for (Product1 product : list.productList) {
            codes.append(product.getPro_code()).append(' ');
        }
        // Codes are joined by single spaces and trimmed, so two products give "RG101 RG102" and an
        // empty list gives "".
        return codes.toString().trim();
    }

    private void tapAndWaitForNewList(int button) throws Exception {
        // A finished load puts a new adapter in place, so a change of identity marks it; a load
        // that never replaces the adapter makes waitFor time out after ten seconds.
        final ProductAdapter before = list.adapter;
        list.findViewById(button).performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.adapter != before;
            }
        });
    }

    private void waitForSheetButton(final String text) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.btnBottomSheet.getText().toString().equals(text);
            }
        });
    }

    /**
     * Counts the live Volley NetworkDispatcher threads in the JVM. Each started RequestQueue adds
     * some, so the metal test compares the count before and after its seven loads to catch queues
     * left running.
     */
    private static int volleyThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void listShowsTheProductsOfThatMetal() throws Exception {
        // The expected codes are those the seed data gives for the opening Rings and Platinum
        // list, and the first row is RG101.
        assertEquals("RG101 RG102", codes());
        final View row = list.recyclerView.getChildAt(0);
        assertEquals("Classic Solitaire Ring", ((TextView) row.findViewById(R.id.pro11)).getText().toString());
        assertEquals("RG101", ((TextView) row.findViewById(R.id.pro11_small)).getText().toString());
        assertEquals("52000", ((TextView) row.findViewById(R.id.pro11_price1)).getText().toString());
        TextView mrp = row.findViewById(R.id.pro11_price11);
        assertTrue((mrp.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The row's image is waited for rather than asserted at once, since it can be set after
        // the row appears.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((android.widget.ImageView) row.findViewById(R.id.pro1)).getDrawable() != null;
            }
        });
    }

    @Test
    public void styleSheetOpensReloadsByEachStyleAndCloses() throws Exception {
        list.s1.performClick();
        // The sheet button's text turns to "Close Sheet" when a sheet opens and to "Expand Sheet"
        // when it closes, which is what waitForSheetButton watches for.
        waitForSheetButton("Close Sheet");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, list.sheetBehavior.getState());
        assertEquals(View.VISIBLE, list.layoutBottomSheet.getVisibility());
        assertEquals(View.GONE, list.layoutBottomSheet1.getVisibility());
        assertEquals(View.GONE, list.layoutBottomSheet2.getVisibility());

        int[] buttons = {R.id.soli_style, R.id.pave_style, R.id.channel_style, R.id.side_stone_style,
                R.id.tension_style, R.id.three_stone_style, R.id.halo_style, R.id.vintage_style};
        // codes[i] is the list after buttons[i]. "" marks a style with no seed rows, such as side
        // stone and tension, whose taps must still put in a new adapter or the wait times out.
        String[] codes = {"RG101", "RG103", "RG106", "", "", "RG105", "RG102", "RG104"};
        for (int i = 0; i < buttons.length; i++) {
            tapAndWaitForNewList(buttons[i]);
            assertEquals(codes[i], codes());
        }

        list.s1.performClick();
        waitForSheetButton("Expand Sheet");
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, list.sheetBehavior.getState());
        assertEquals(View.GONE, list.layoutBottomSheet.getVisibility());
    }

    @Test
    public void metalSheetOpensReloadsByEachMetalAndCloses() throws Exception {
        list.s2.performClick();
        waitForSheetButton("Close Sheet");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, list.sheetBehavior1.getState());
        assertEquals(View.VISIBLE, list.layoutBottomSheet1.getVisibility());
        assertEquals(View.GONE, list.layoutBottomSheet.getVisibility());

        int[] buttons = {R.id.white_14k, R.id.white_18k, R.id.yellow_14k, R.id.yellow_18k,
                R.id.platinum, R.id.rose_gold, R.id.silver};
        String[] codes = {"", "RG103", "RG106", "", "RG101 RG102", "RG104", "RG105"};
        int threads = volleyThreads();
        for (int i = 0; i < buttons.length; i++) {
            tapAndWaitForNewList(buttons[i]);
            assertEquals(codes[i], codes());
        }
        assertEquals(threads, volleyThreads());

        list.s2.performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.sheetBehavior1.getState() == BottomSheetBehavior.STATE_COLLAPSED;
            }
        });
        assertEquals(View.GONE, list.layoutBottomSheet1.getVisibility());
    }

    @Test
    public void priceSheetOpensAndClosesAndTheMenuInflates() throws Exception {
        assertNotNull(list.findViewById(R.id.action_settings));
        list.s3.performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.sheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED;
            }
        });
        assertEquals(View.VISIBLE, list.layoutBottomSheet2.getVisibility());
        assertEquals(View.GONE, list.layoutBottomSheet.getVisibility());
        list.s3.performClick();
        waitForSheetButton("Expand Sheet");
        assertEquals(View.GONE, list.layoutBottomSheet2.getVisibility());
    }

    @Test
    public void aLoadThatFailsLeavesTheListAsItWas() throws Exception {
        ProductAdapter before = list.adapter;
        ShopServer.stop();
        list.s2.performClick();
        // R.id.silver here is the metal sheet's silver button, which the metal test expects to
        // load RG105.
        list.findViewById(R.id.silver).performClick();
        // With no change to wait for, the looper is idled for about a second (50 rounds of 20 ms)
        // so the failed request can finish before the test checks that nothing changed.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertSame(before, list.adapter);
        assertEquals("RG101 RG102", codes());
    }

    @Test
    public void tappingARowOpensTheProductAndAddsItToTheCart() throws Exception {
        // Child 1 is the second row: the Halo Ring with code RG102 and id 2.
        list.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(Individual_products.class.getName(), details.getComponent().getClassName());
        // 25 is every extra the row puts on the intent, so adding or dropping one changes this
        // count.
        assertEquals(25, details.getExtras().size());
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("Halo Ring", details.getStringExtra("pro_name"));
        assertEquals("Prong", details.getStringExtra("d_tape"));

        Individual_products product = Robolectric.buildActivity(Individual_products.class, details).setup().get();
        assertEquals("Halo Ring", product.pro_name.getText().toString());
        assertEquals("RG102", product.pro_code.getText().toString());
        assertEquals("61000", product.pro_price.getText().toString());
        assertTrue(product.pro_details.getText().toString().contains("stone_shape: Round"));

        product.pro_qty.setText("2");
        product.pro_size.setText("14");
        product.add_cart.performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "You have Place Cart  Successfully".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The newest cart row must hold product 2, user 1 (the user Shop.open signs in), quantity
        // 2 and size 14.
        JSONObject row = ShopServer.cart.getJSONObject(ShopServer.cart.length() - 1);
        assertEquals("2 1 2 14", row.getString("pro_id") + " " + row.getString("userid") + " "
                + row.getString("pro_qty") + " " + row.getString("size"));

        int rows = ShopServer.cart.length();
        // With the server stopped, the same add must fail: the toast shows the failure text and
        // the cart gains no row.
        ShopServer.stop();
        product.add_cart.performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Cart does not Place Properly".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(rows, ShopServer.cart.length());
    }
}
