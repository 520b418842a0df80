/*
 * Builds a swipeable screen of three pages: onCreate inflates activity_moissanite, addPages fills
 * a MyPagerAdapter with m_Fragment1, m_Fragment2 and m_Fragment3 in that order and gives it to the
 * ViewPager, and only then is the TabLayout linked to the pager. The activity is its own tab
 * listener, so tapping a tab moves the pager to the page at the same index. The fields vp and
 * tabLayout are set in onCreate and read by the callbacks.
 */
package black.jack.blackjack;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import black.jack.blackjack.mFragments.MyPagerAdapter;
import black.jack.blackjack.mFragments.m_Fragment1;
import black.jack.blackjack.mFragments.m_Fragment2;
import black.jack.blackjack.mFragments.m_Fragment3;

public class moissanite extends AppCompatActivity  implements TabLayout.OnTabSelectedListener{


    ViewPager vp;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moissanite);
        // Must follow setContentView, which makes the view findable, and precede addPages, which
        // calls vp.setAdapter.
        vp=(ViewPager)findViewById(R.id.mViewpager_ID);

        addPages();
        tabLayout=(TabLayout)findViewById(R.id.mTab_ID);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(vp);
        tabLayout.setOnTabSelectedListener(this);





    }


    private void addPages() {
        MyPagerAdapter adapter=new MyPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new m_Fragment1());
        adapter.addFragment(new m_Fragment2());
        adapter.addFragment(new m_Fragment3());


        vp.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Example: tapping the third tab gives position 2, which shows m_Fragment3.
        vp.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void TestUpload(){

    }
}
