/*
 * Hosts four fragments in a pager linked to a bottom tab layout, and gives each tab a custom view
 * with a label and an icon. initDatas fills four parallel lists (fragments, titles, normal icons,
 * selected icons) in the same order. initViews reads those lists, so it must run after initDatas.
 * A tab listener recolours the newly selected tab and resets the one held in oldTab. A second back
 * press within two seconds closes the screen.
 */
package app.galvalor.com.galvalor.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.CommunityFrag;
import app.galvalor.com.galvalor.instrument.InstrumentFrag;
import app.galvalor.com.galvalor.mine.MineFrag;
import app.galvalor.com.galvalor.small_home.SmallHomeFrag;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mylib.lib.adapter.MainPagerAdapter;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.base.BaseFragment;
import com.mylib.lib.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @Bind(R.id.cuspager)
    CustomViewPager cuspager;
    @Bind(R.id.tablayout_main)
    TabLayout tablayoutMain;

    /**
     * The four lists below are indexed by tab position, so an entry at index i belongs to the i-th
     * fragment.
     */
    private MainPagerAdapter adapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> imgSel = new ArrayList<>();
    private List<Integer> imgNor = new ArrayList<>();

    /**
     * Holds the tab currently drawn as selected, so the listener knows which one to reset.
     */
    private TabLayout.Tab oldTab;
    private long exitTime;//再按退出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Must come first, because the adapter and initTab both read the lists it fills.
        initDatas();
        initViews();
    }

    private void initViews() {
        adapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList);
        cuspager.setAdapter(adapter);
        cuspager.setNoScroll(true);
        // The tabs are created from the pager's adapter here, so initTab has to follow this call.
        tablayoutMain.setupWithViewPager(cuspager);
        initTab();
    }

    private void initTab() {
        // titles and imgNor are read at index i, so the pager must not produce more tabs than the
        // four list entries. Tab 0 starts highlighted because the pager opens on its first page.
        for (int i = 0; i < tablayoutMain.getTabCount(); i++) {
            TabLayout.Tab tab = tablayoutMain.getTabAt(i);
            tab.setCustomView(R.layout.tab);
            TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
            ImageView imgTab = (ImageView) tab.getCustomView().findViewById(R.id.img_tab);
            if (i == 0) {
                tvTab.setTextColor(getResources().getColor(R.color.mycolor));
                imgTab.setImageResource(imgSel.get(0));
            } else {
                tvTab.setTextColor(getResources().getColor(R.color.colorGray));
                imgTab.setImageResource(imgNor.get(i));
            }
            tvTab.setText(titles.get(i));
        }
        oldTab = tablayoutMain.getTabAt(0);
        tablayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Ignoring a selection of the tab that is already highlighted keeps it from being
                // greyed out by the reset below.
                if (oldTab != tab) {
                    TextView tvTab = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_tab);
                    tvTab.setTextColor(getResources().getColor(R.color.mycolor));
                    imageView.setImageResource(imgSel.get(tab.getPosition()));

                    TextView tv = (TextView) oldTab.getCustomView().findViewById(R.id.tv_tab);
                    ImageView img = (ImageView) oldTab.getCustomView().findViewById(R.id.img_tab);
                    tv.setTextColor(getResources().getColor(R.color.colorGray));
                    img.setImageResource(imgNor.get(oldTab.getPosition()));
                    // Without this update, the next selection would reset the wrong tab.
                    oldTab = tab;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initDatas() {
        fragmentList.add(new CommunityFrag());
        fragmentList.add(new SmallHomeFrag());
        fragmentList.add(new InstrumentFrag());
        fragmentList.add(new MineFrag());

        //Fragment Title
        titles.add("社区");
        titles.add("小家");
        titles.add("工具");
        titles.add("我的");

        //正常
        imgNor.add(R.mipmap.img_community_nor);
        imgNor.add(R.mipmap.img_smallhome_nor);
        imgNor.add(R.mipmap.img_instru_nor);
        imgNor.add(R.mipmap.img_mine_nor);
        //选择时
        imgSel.add(R.mipmap.img_community_sel);
        imgSel.add(R.mipmap.img_smallhome_sel);
        imgSel.add(R.mipmap.img_instru_sel);
        imgSel.add(R.mipmap.img_mine_sel);
    }

    /**
     * Moves to page 1, the second fragment in the list. The linked tab layout then selects that
     * tab, and the listener updates its highlight.
     */
    public void setPos() {
        cuspager.setCurrentItem(1);
    }


    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. For example, a press at
        // 10000 ms stores 10000. A press at 11500 gives 1500, which is not over 2000, so the
        // activity closes. A press at 12500 instead gives 2500, shows the toast again and restarts
        // the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出！");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }
}
