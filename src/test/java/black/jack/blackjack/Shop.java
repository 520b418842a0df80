package black.jack.blackjack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import shop.ShopServer;

/** Test helpers: the shop stand-in with fresh seed data, a signed-in user, waiting on the main looper. */
final class Shop {

    private Shop() {
    }

    /** Starts the stand-in with its seed data and stores customer 1 as the signed-in user, as signing in does. */
    static void open() throws Exception {
        ShopServer.load();
        ShopServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("UserSession", Context.MODE_PRIVATE).edit()
                .putBoolean("IsLoggedIn", true).putString("id", "1").putString("name", "Asha Mehta")
                .putString("email", "asha@example.com").putString("mobile", "9800000001").putString("photo", "")
                .commit();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException e) {
                done = false;
            }
            if (Boolean.TRUE.equals(done)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(10);
        }
    }
}
