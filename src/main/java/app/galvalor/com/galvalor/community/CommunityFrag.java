/*
 * Community screen that shows two child pages in a swipeable pager, with a tab bar above it and an
 * add icon. initComponents first fills the fragment list and the title list, which share indexes.
 * It then gives both lists to a pager adapter and links the tab bar to the pager, so tab labels
 * come from the title list. The add icon looks up the stored user and opens AddInforActivity when
 * one is found, or MyLoginActivity when none is.
 */
package app.galvalor.com.galvalor.community;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.fragments.FaXianFrag;
import app.galvalor.com.galvalor.community.fragments.GuanZhuFrag;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.small_home.activity.AddInforActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区Fragment
 */
public class CommunityFrag extends BaseFragment {

    @Bind(R.id.tablayout_community)
    TabLayout tablayoutCommunity;
    @Bind(R.id.vpager_community)
    ViewPager vpagerCommunity;
    @Bind(R.id.img_community_add)
    ImageView imgCommunityAdd;

    //存放Fragment
    private List<BaseFragment> fragments = new ArrayList<>();
    //存放标题
    private List<String> titles = new ArrayList<>();

    @Override
    public int getMainContentViewId() {
        return R.layout.frag_community;
    }

    @Override
    public void initComponents(View rootView) {
        addDatas();
        // The adapter reads both lists each time it is called, so getCount follows
        // fragments.size() and getPageTitle uses the same position to index titles. If titles is
        // shorter than fragments, getPageTitle throws for the extra pages. getChildFragmentManager
        // makes this fragment, not the activity, the owner of the pages.
        vpagerCommunity.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // This runs after setAdapter, so the tab bar builds its tabs from the adapter's pages and
        // their titles.
        tablayoutCommunity.setupWithViewPager(vpagerCommunity);
    }

    /**
     * Each fragment and its title are added at the same index. Page 0 is FaXianFrag with "发现", and
     * page 1 is GuanZhuFrag with "关注". Both lists are emptied first, as this runs again each time
     * the view is rebuilt.
     */
    private void addDatas() {
        fragments.clear();
        titles.clear();
        fragments.add(new FaXianFrag());
        fragments.add(new GuanZhuFrag());
        titles.add("发现");
        titles.add("关注");
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife releases the bindings here, which sets the three view fields to null through
        // the view binder's unbind.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.img_community_add})
    public void onViewClicked() {
        // Only a null result from UserSp.getUser counts as logged out; any non-null bean, whatever
        // it holds, opens AddInforActivity.
        UserBean bean = UserSp.getUser(mContext);
        if (bean != null) {
            mContext.startActivity(new Intent(mContext, AddInforActivity.class));
        } else {
            mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
        }
    }
}
