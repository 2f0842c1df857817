/*
 * Shows the community discovery feed as a two-column staggered grid with pull-to-refresh and
 * load-more, over one shared list that the adapter reads. initComponents wires the adapter, the
 * refresh listener and HttpCommunityApi. onResume and onRefresh fetch page 1 and onLoadMore
 * fetches the next page. onNext keeps only items whose type is "0", clearing the list first when
 * page is 1. Like and avatar taps check for a stored user, and image taps open a pager of the
 * item's pictures. onError resets paging and empties the list, except when a like fails.
 */
package app.galvalor.com.galvalor.community.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.adapter.FaXianAdapter;
import app.galvalor.com.galvalor.community.api.HttpCommunityApi;
import app.galvalor.com.galvalor.community.bean.CommunityBean;
import app.galvalor.com.galvalor.community.listener.OnCommunityListener;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.OtherUserActivity;
import app.galvalor.com.galvalor.small_home.bean.ZanBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.base.BaseFragment;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 社区 发现页面
 */

public class FaXianFrag extends BaseFragment implements HttpOnNextListener {


    @Bind(R.id.empty_faxian)
    EmptyView emptyFaxian;
    @Bind(R.id.recy_faxian)
    RecyclerView recyFaxian;
    @Bind(R.id.smart_faxian)
    SmartRefreshLayout smartFaxian;

    @Bind(R.id.img_empty)
    ImageView imgEmpty;


    /**
     * The adapter holds the same list object as datas, so every change to datas is followed by
     * notifyDataSetChanged.
     */
    private FaXianAdapter adapter;

    private HttpCommunityApi httpCommunityApi;

    /**
     * This list is only ever cleared and appended to, never replaced, because the adapter keeps a
     * reference to this exact list.
     */
    private List<CommunityBean.DataBean> datas = new ArrayList<>();

    /**
     * Loaded once and started on whichever like button was tapped.
     */
    private Animation animation;

    /**
     * Counts from 1. When onNext sees 1, the reply replaces the list; any higher value appends to
     * it.
     */
    private int page = 1;
    /**
     * Page size sent with every findAll request.
     */
    private int count = 10;


    @Override
    public void initComponents(View view) {

        animation = AnimationUtils.loadAnimation(mContext, R.anim.become_big);

        // The fragment is its own listener, so replies to findAll and clickZan both come back to
        // onNext and onError below.
        httpCommunityApi = new HttpCommunityApi(this, (BaseActivity) getActivity());

        adapter = new FaXianAdapter(mContext, datas, new OnCommunityListener() {
            @Override
            public void OnImgClick(int pos) {
                goBigImg(pos);
            }

            @Override
            public void onImgZanClick(int pos, View view) {

                // The animation starts before the login check, so it plays even when no user is
                // stored.
                view.startAnimation(animation);

                UserBean userBean = UserSp.getUser(mContext);
                // A stored user counts as logged in. The reply to the like is shown as a toast in
                // onNext.
                if (userBean != null) {
                    // 调用点赞接口

                    httpCommunityApi.clickZan(datas.get(pos).getId() + "", userBean.getData().getId());
                } else {
                    Toast.makeText(mContext, "未登录！请前往登录！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUserImgNamrClick(int pos) {

                UserBean userBean = UserSp.getUser(mContext);
                // Without a stored user, the tap opens the login screen instead of the other
                // user's page.
                if (userBean != null) {

                    Intent intent = new Intent(mContext, OtherUserActivity.class);
                    intent.putExtra("otherUserid", datas.get(pos).getUserid());
                    intent.putExtra("otherUserName",datas.get(pos).getUsername());
                    mContext.startActivity(intent);
                } else {

                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }
            }
        });

        recyFaxian.setAdapter(adapter);

        recyFaxian.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // onNext sets this same state after every findAll reply, and onError changes it to 1.
        emptyFaxian.setState(3);

        smartFaxian.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Raised before the request, so the first load-more asks for page 2. If that
                // request fails, onError sets page back to 1.
                page++;

                httpCommunityApi.findAll(page,count);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resetting to 1 makes onNext clear the list before adding the reply's items.
                page = 1;

                httpCommunityApi.findAll(page,count);
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public int getMainContentViewId() {
        return R.layout.frag_faxain;
    }


    /**
     * This runs on every resume and reloads from the first page, which onNext puts in place of
     * the list.
     */
    @Override
    public void onResume() {
        super.onResume();

        // 开始请求发现页数据
        page = 1;
        httpCommunityApi.findAll(page,count);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder's unbind. The null checks on smartFaxian in
        // onNext and onError depend on this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onNext(String resulte, String method) {

        // Must equal the tag set in HttpCommunityApi.findAll exactly, capital letters included.
        if (method.equals("findALl")) {

            // A reply that comes after the view is gone has no views to fill, and onResume loads
            // page 1 again once the view is back.
            if (smartFaxian == null) {
                return;
            }

            // The list is cleared before the reply is parsed, so a page-1 reply empties it
            // whatever its status. Example: after a refresh page is 1 and the old items go; after
            // one load-more page is 2 and the new items follow the old ones.
            if (page == 1) {

                datas.clear();
            }

            CommunityBean communityBean = JSONObject.parseObject(resulte, new TypeReference<CommunityBean>() {
            });

            // New items and the empty image are updated only for status 200. Any other status
            // leaves them as they were.
            if (communityBean != null && communityBean.getStatus() == 200) {

                for (int i = 0; i < communityBean.getData().size(); i++) {

                    // Only type "0" items are shown. For example, a page of 10 items with 3 of
                    // type "0" adds 3 cards.
                    if (communityBean.getData().get(i).getType().equals("0")) {
                        datas.add(communityBean.getData().get(i));
                    }
                }
                adapter.notifyDataSetChanged();

                // The check uses the whole list, not just this page, so an empty later page leaves
                // the image hidden.
                if (datas.size() == 0) {

                    imgEmpty.setVisibility(View.VISIBLE);
                } else {

                    imgEmpty.setVisibility(View.GONE);
                }
            }

            // These steps run after every findAll reply, good status or not. They stop both
            // indicators and turn load-more back on if onError had turned it off.
            emptyFaxian.setState(3);
            smartFaxian.finishRefresh();
            smartFaxian.finishLoadMore();
            smartFaxian.setEnableLoadMore(true);

        } else if (method.equals("clickZan")) {

            // Whatever text the reply carries in its data is shown as it stands.
            ZanBean zanBean = JSONObject.parseObject(resulte, new TypeReference<ZanBean>() {
            });

            if (zanBean != null) {

                Toast.makeText(mContext, zanBean.getData(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onError(ApiException e, String method) {

        // A failed like only says so and leaves the list as it is.
        if (method.equals("clickZan")) {
            Toast.makeText(mContext, "网络异常！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Nor is there anything to update once the view is gone.
        if (smartFaxian == null) {
            return;
        }

        // Any other failure clears the list and resets paging.
        datas.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        imgEmpty.setVisibility(View.GONE);

        // Load-more stays off until a later findAll reply reaches onNext, which turns it on again.
        emptyFaxian.setState(1);
        smartFaxian.setEnableLoadMore(false);
        smartFaxian.finishLoadMore();
        smartFaxian.finishRefresh();
    }


    // 点击图片去到查看大图
    private void goBigImg(int pos) {

        ArrayList<String> bigImgs = new ArrayList<>();

        // imgurls holds the picture addresses separated by ";". For example, "a.jpg;b.jpg" gives
        // two pages. String.split drops empty trailing parts.
        List<String> imgDatas = Arrays.asList(datas.get(pos).getImgurls().split(";"));
        for (int i = 0; i < imgDatas.size(); i++) {
            bigImgs.add(imgDatas.get(i));
        }

        // 图片放大查看
        PictureConfig config = new PictureConfig.Builder()
                .setListData(bigImgs)
                .setPosition(0)
                .setIsShowNumber(true)
                .needDownload(false)
                .build();
        // The pager opens on the first picture, shows page numbers and offers no download.
        ImagePagerActivity.startActivity(mContext, config);
    }


}
