/*
 * Supplies one page for a tabbed pager. onCreateView inflates activity_m__fragment1, and toString
 * gives the tab title.
 */
package black.jack.blackjack.mFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.jack.blackjack.R;

public class m_Fragment1 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // False here because the pager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_m__fragment1 , container,false);
    }

    /**
     * MyPagerAdapter.getPageTitle returns this string, so editing it renames the tab.
     */
    @Override
    public String toString() {
        return "Moissanite" ;

    }
}
