/*
 * Robolectric checks of the info pages. Each tabbed activity has every tab selected in turn, and
 * its pager page, page class and title are compared. Every page fragment is hosted alone to check
 * its title view. The shape rows and progress dialog of a Products_metal screen are also checked.
 * None of these tests calls Shop.open.
 */
package black.jack.blackjack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(Shop.Runner.class)
public class InfoScreensTest {

    @Test
    public void tabbedScreensTitleTheirTabsByPageAndShowTheSelectedPage() {
        // The three arrays run in parallel by index s: moissanite, for one, must have 3 tabs whose
        // pages are m_Fragment1 to m_Fragment3.
        Class<?>[] screens = {silver.class, moissanite.class, moissanite_his.class};
        String[] pages = {"s_Fragment", "m_Fragment", "mo_Fragment"};
        int[] counts = {5, 3, 6};
        for (int s = 0; s < screens.length; s++) {
            AppCompatActivity screen = Robolectric.buildActivity(screens[s].asSubclass(AppCompatActivity.class)).setup().get();
            TabLayout tabs = screen.findViewById(R.id.mTab_ID);
            ViewPager pager = screen.findViewById(R.id.mViewpager_ID);
            assertEquals(counts[s], tabs.getTabCount());
            // Counting down from the last tab means the first select is never tab 0, which starts
            // out selected, so every select moves the pager.
            for (int i = counts[s] - 1; i >= 0; i--) {
                tabs.getTabAt(i).select();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                assertEquals(i, pager.getCurrentItem());
                Fragment page = ((black.jack.blackjack.mFragments.MyPagerAdapter) pager.getAdapter()).getItem(i);
                // Tab i holds page number i + 1, so tab 4 of silver must be s_Fragment5.
                assertEquals(pages[s] + (i + 1), page.getClass().getSimpleName());
                assertEquals(page.toString(), tabs.getTabAt(i).getText().toString());
                // The page's toString must match both its tab text and its root view, which must
                // be a TextView or the cast throws.
                assertEquals(page.toString(), ((TextView) page.getView()).getText().toString());
            }
        }
    }

    @Test
    public void everyPageInflatesItsLayoutHeadedByItsTitle() throws Exception {
        String[] prefixes = {"Fragment", "d_Fragment", "g_Fragment", "gem_Fragment", "s_Fragment", "m_Fragment", "mo_Fragment"};
        // Row p lists the page numbers that exist for prefixes[p]; the gem row has only 1, 10, 11
        // and 12.
        int[][] numbers = {{1, 2, 3, 4, 5, 6, 7}, {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, {1, 2, 3, 4, 5, 6, 7}, {1, 10, 11, 12},
                {1, 2, 3, 4, 5}, {1, 2, 3}, {1, 2, 3, 4, 5, 6}};
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int pages = 0;
        for (int p = 0; p < prefixes.length; p++) {
            for (int n : numbers[p]) {
                // A missing class fails the test with ClassNotFoundException, and newInstance
                // needs a public no-argument constructor.
                Fragment page = (Fragment) Class.forName("black.jack.blackjack.mFragments." + prefixes[p] + n).newInstance();
                // commitNow creates the page's view before the next line reads it, and replace
                // drops the previous page from the content view.
                host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
                String title = ((TextView) page.getView()).getText().toString();
                assertEquals(page.toString(), title);
                assertTrue(title.length() > 0);
                pages++;
            }
        }
        // 42 is the sum of the row lengths (7+10+7+4+5+3+6), so a skipped row or page fails here.
        assertEquals(42, pages);
    }

    @Test
    public void shapeRowsShowEachShapesImageAndNameAndTheProgressDialogShowsItsBar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Products_metal.class)
                .putExtra("maincat", "Rings").putExtra("style", "Platinum");
        Products_metal list = Robolectric.buildActivity(Products_metal.class, intent).setup().get();
        CustomAdapter shapes = new CustomAdapter(list, list.images, list.shapes);
        assertEquals(11, shapes.getCount());
        ViewGroup parent = new LinearLayout(list);
        for (int i = 0; i < shapes.getCount(); i++) {
            View row = shapes.getView(i, null, parent);
            assertEquals(list.shapes[i], ((TextView) row.findViewById(R.id.textView)).getText().toString());
            ImageView image = row.findViewById(R.id.imageView);
            assertEquals(list.images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        ProgressBarClass progress = new ProgressBarClass(list);
        progress.show();
        assertTrue(((ViewGroup) progress.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
    }
}
