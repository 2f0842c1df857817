/*
 * Drives MainActivity under Robolectric after Backend.start() runs for each test. One test clicks
 * each of the four tabs in turn. After each click it checks the pager page and every tab's title,
 * text colour and selected or normal icon. The other test checks that back finishes the activity
 * only when pressed twice in quick succession.
 */
package app.galvalor.com.galvalor.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity a;

    @Before
    public void setUp() {
        Backend.start();
        // setup() runs the create, start and resume steps, so the tabs and the pager exist before
        // any test reads them.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchPageIconAndColour() {
        TabLayout tabs = a.findViewById(R.id.tablayout_main);
        String[] titles = {"社区", "小家", "工具", "我的"};
        int[] sel = {R.mipmap.img_community_sel, R.mipmap.img_smallhome_sel, R.mipmap.img_instru_sel, R.mipmap.img_mine_sel};
        int[] nor = {R.mipmap.img_community_nor, R.mipmap.img_smallhome_nor, R.mipmap.img_instru_nor, R.mipmap.img_mine_nor};
        assertEquals(4, tabs.getTabCount());
        // For each index s, the click goes to the parent of the tab's custom view. Afterwards the
        // pager must be on page s, and only tab s may use the selected colour and icon.
        for (int s = 0; s < 4; s++) {
            ((View) tabs.getTabAt(s).getCustomView().getParent()).performClick();
            assertEquals(s, ((ViewPager) a.findViewById(R.id.cuspager)).getCurrentItem());
            for (int i = 0; i < 4; i++) {
                View v = tabs.getTabAt(i).getCustomView();
                TextView tv = v.findViewById(R.id.tv_tab);
                assertEquals(titles[i], tv.getText().toString());
                assertEquals(a.getResources().getColor(i == s ? R.color.mycolor : R.color.colorGray), tv.getCurrentTextColor());
                ImageView img = v.findViewById(R.id.img_tab);
                assertEquals(i == s ? sel[i] : nor[i], shadowOf(img.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void backTwiceLeaves() throws InterruptedException {
        // The first press warns. After a 2100 ms pause, the second press warns again instead of
        // finishing, because it no longer counts as a quick repeat. So only the third, immediate
        // press finishes the activity.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            a.onBackPressed();
            assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
            if (i == 0) {
                Thread.sleep(2100); // the app reads the wall clock
            }
        }
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
