/*
 * Clicks each of MainActivity's five buttons and checks the class of the activity it starts. It
 * then builds that activity from the intent it was handed, so a screen that fails on its extras
 * fails this test too.
 */
package black.jack.blackjack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(Shop.Runner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() throws Exception {
        Shop.open();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.products, R.id.silver, R.id.moissanite, R.id.moissanite_his, R.id.change_pass};
        Class<?>[] screens = {Products_metal.class, silver.class, moissanite.class, moissanite_his.class, Change_pass.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the products button, at index 0, is checked for extras; they are the same Rings
            // and Platinum that the other tests open the list with.
            if (i == 0) {
                assertEquals("Rings", started.getStringExtra("maincat"));
                assertEquals("Platinum", started.getStringExtra("style"));
            }
            // The screen starts with what it was handed, as Android would start it.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
