package black.jack.blackjack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import shop.ShopServer;

/** Test helpers: the shop stand-in with fresh seed data, a signed-in user, waiting on the main looper. */
final class Shop {

    private Shop() {
    }

    /**
     * Robolectric, with org.apache.http taken whole from httpclient: android-all's few copies of
     * its classes (the platform's SSLSocketFactory among them) break DefaultHttpClient's https.
     */
    public static class Runner extends RobolectricTestRunner {

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("org.apache.http.").build();
        }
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
