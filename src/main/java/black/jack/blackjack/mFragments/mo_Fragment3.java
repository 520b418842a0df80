/*
 * Provides a pager page: onCreateView inflates activity_mo__fragment3 each time it is called, and
 * toString supplies the tab's title text.
 */
package black.jack.blackjack.mFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import black.jack.blackjack.R;

public class mo_Fragment3 extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // False here because the pager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_mo__fragment3 , container,false);
    }

    /**
     * This is read by MyPagerAdapter.getPageTitle as the tab title, so the page needs no separate
     * title field.
     */
    @Override
    public String toString() {
        return "Lab Created Moissanite" ;

    }
}
