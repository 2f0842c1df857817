/*
 * Shows a fixed sequence of inflated layouts as ViewPager pages, with a SeekBar whose progress is
 * tied to the page index in both directions. onCreate binds the views, fills listViews, and only
 * then installs the adapter, which serves those same View objects as pages. Seek bar moves made by
 * the user turn the pager, and pager scrolling moves the bar. Every page is kept attached through
 * the offscreen limit, and CustomTransformer is applied while pages scroll. The back image closes
 * the screen.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.transfer.CustomTransformer;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DuoDaActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.vpager)
    ViewPager vpager;
    @Bind(R.id.seekBar)
    SeekBar seekBar;
    /**
     * Page index, list index and seek bar progress all refer to the same position in this list.
     */
    private List<View> listViews=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duo_da);
        // The binding must follow setContentView, because the views are looked up in the content
        // that call installs.
        ButterKnife.bind(this);
        // This must run before setAdapter and setOffscreenPageLimit, because getCount and the
        // limit both read listViews.size().
        initDatas();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // The progress value is used directly as the page index. ViewPager clamps values
                // past the last page. Only the user's moves turn the page: the pager sets the
                // progress itself while it scrolls.
                if (fromUser) {
                    vpager.setCurrentItem(progress);
                }
            }

        });
        vpager.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page View itself as its key, so identity comparison
                // is enough.
                return view == object;
            }

            @Override
            public int getCount() {
                return listViews.size();
            }

            @Override
            public Object instantiateItem( ViewGroup container, int position) {
                // A View can have only one parent, so each page is added here and removed in
                // destroyItem before it can be added again.
                container.addView(listViews.get(position));
                return listViews.get(position);
            }

            @Override
            public void destroyItem( ViewGroup container, int position, Object object) {
                // The page is looked up by position rather than through the passed object. Both
                // refer to the same View, because instantiateItem returned it.
                container.removeView(listViews.get(position));
            }

        });

        // With 23 pages the limit is 23 on each side of the current page, which covers every page,
        // so they stay attached while paging.
        vpager.setOffscreenPageLimit(listViews.size());
        vpager.setPageTransformer(false, new CustomTransformer());
        vpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so during a swipe from page 3 to page 4
                // the bar stays at 3 until the scroll reaches page 4. Setting progress from code
                // reports fromUser as false.
                seekBar.setProgress(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each layout is inflated with no parent, so the views are created detached and the adapter
     * attaches them to the pager later.
     */
    private void initDatas() {
        View itemOneView = LayoutInflater.from(this).inflate(R.layout.item_one, null, false);
        View itemTwoView = LayoutInflater.from(this).inflate(R.layout.item_two, null, false);
        View itemThreeView = LayoutInflater.from(this).inflate(R.layout.item_three, null, false);
        View itemFourView = LayoutInflater.from(this).inflate(R.layout.item_four, null, false);
        View itemFiveView = LayoutInflater.from(this).inflate(R.layout.item_five, null, false);
        View itemSixView = LayoutInflater.from(this).inflate(R.layout.item_six, null, false);
        View itemSevenView = LayoutInflater.from(this).inflate(R.layout.item_seven, null, false);
        View itemEightView = LayoutInflater.from(this).inflate(R.layout.item_eight, null, false);
        View itemNineView = LayoutInflater.from(this).inflate(R.layout.item_nine, null, false);
        View itemTenView = LayoutInflater.from(this).inflate(R.layout.item_ten, null, false);
        View itemElevenView = LayoutInflater.from(this).inflate(R.layout.item_eleven, null, false);
        View itemTwelfView = LayoutInflater.from(this).inflate(R.layout.item_twelf, null, false);
        View itemThirtyView = LayoutInflater.from(this).inflate(R.layout.item_thirty, null, false);
        View itemFortyView = LayoutInflater.from(this).inflate(R.layout.item_forty, null, false);
        View itemFiftyView = LayoutInflater.from(this).inflate(R.layout.item_fivety, null, false);
        View itemSixtyView = LayoutInflater.from(this).inflate(R.layout.item_sixty, null, false);
        View itemSeventyView = LayoutInflater.from(this).inflate(R.layout.item_seventy, null, false);
        View itemEightyView = LayoutInflater.from(this).inflate(R.layout.item_eighty, null, false);
        View itemNinetyView = LayoutInflater.from(this).inflate(R.layout.item_ninety, null, false);
        View itemTwentyView = LayoutInflater.from(this).inflate(R.layout.item_twenty, null, false);
        View itemTwentyOneView = LayoutInflater.from(this).inflate(R.layout.item_twenty_one, null, false);
        View itemTwentyTwoView = LayoutInflater.from(this).inflate(R.layout.item_twenty_two, null, false);
        View itemTwentyThreeView = LayoutInflater.from(this).inflate(R.layout.item_twenty_three, null, false);
        // The order of these adds is the page order, not the order of the layout names: page 12
        // shows item_thirty and page 19 shows item_twenty, for 23 pages numbered 0 to 22.
        listViews.add(itemOneView);
        listViews.add(itemTwoView);
        listViews.add(itemThreeView);
        listViews.add(itemFourView);
        listViews.add(itemFiveView);
        listViews.add(itemSixView);
        listViews.add(itemSevenView);
        listViews.add(itemEightView);
        listViews.add(itemNineView);
        listViews.add(itemTenView);
        listViews.add(itemElevenView);
        listViews.add(itemTwelfView);
        listViews.add(itemThirtyView);
        listViews.add(itemFortyView);
        listViews.add(itemFiftyView);
        listViews.add(itemSixtyView);
        listViews.add(itemSeventyView);
        listViews.add(itemEightyView);
        listViews.add(itemNinetyView);
        listViews.add(itemTwentyView);
        listViews.add(itemTwentyOneView);
        listViews.add(itemTwentyTwoView);
        listViews.add(itemTwentyThreeView);
    }

    /**
     * The binder attaches this as a debounced click on img_back.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
