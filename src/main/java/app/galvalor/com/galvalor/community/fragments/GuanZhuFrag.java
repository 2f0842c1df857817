/*
 * Shows posts for the followed-users tab as a single-column list with pull-to-refresh and
 * load-more. Each resume, refresh or load-more checks for a stored user. With one, it calls
 * findGuanZHu with that user's id; without one, it empties the list and shows the empty image.
 * Every successful reply replaces the whole list with its type "0" items, so load-more fetches the
 * same list again rather than a next page. Likes, avatar taps and image taps behave as they do in
 * FaXianFrag.
 */
package app.galvalor.com.galvalor.community.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.adapter.NewGZAdapter;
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
 * 社区->关注页面
 */

public class GuanZhuFrag extends BaseFragment implements HttpOnNextListener {


    @Bind(R.id.empty_guanzhu)
    EmptyView emptyGuanzhu;
    @Bind(R.id.recy_guanzhu)
    RecyclerView recyGuanzhu;
    @Bind(R.id.smart_guanzhu)
    SmartRefreshLayout smartGuanzhu;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;


    private HttpCommunityApi httpCommunityApi;

    /**
     * Holds the same list object as datas, so every change to datas is followed by
     * notifyDataSetChanged.
     */
    private NewGZAdapter adapter;

    /**
     * This list is only ever cleared and appended to, never replaced, because the adapter keeps a
     * reference to this exact list.
     */
    private List<CommunityBean.DataBean> datas = new ArrayList<>();

    /**
     * Loaded once and started on whichever like button was tapped.
     */
    private Animation animation;


    @Override
    public void initComponents(View view) {

        animation = AnimationUtils.loadAnimation(mContext, R.anim.become_big);

        // The fragment is its own listener, so replies to findGuanZhu and clickZan both come back
        // to onNext and onError below.
        httpCommunityApi = new HttpCommunityApi(this, (BaseActivity) getActivity());

        adapter = new NewGZAdapter(mContext, datas, new OnCommunityListener() {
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
                if (userBean != null) {


                    // The item's id is sent as text together with the stored user's id. onNext
                    // shows the reply as a toast.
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
                    intent.putExtra("otherUserName", datas.get(pos).getUsername());
                    mContext.startActivity(intent);
                } else {

                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

            }
        });

        recyGuanzhu.setAdapter(adapter);

        // One card per row, in contrast to the two-column grid of the discovery feed.
        recyGuanzhu.setLayoutManager(new LinearLayoutManager(mContext));

        // onNext sets this same state after every findGuanZhu reply, and onError changes it to 1.
        emptyGuanzhu.setState(3);

        smartGuanzhu.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // There is no page number here. Load-more requests the same full list, which
                // onNext then puts in place of the old one.
                UserBean userBean = UserSp.getUser(mContext);
                if (userBean != null) {

                    httpCommunityApi.findGuanZHu(userBean.getData().getId());

                } else {

                    // No request is made in this branch, so no reply will arrive to stop the
                    // indicators. They are stopped here and the list is emptied.
                    smartGuanzhu.finishRefresh();
                    smartGuanzhu.finishLoadMore();
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyGuanzhu.setState(3);
                    imgEmpty.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                UserBean userBean = UserSp.getUser(mContext);
                if (userBean != null) {

                    // Same request as onLoadMore. Refresh and load-more differ only in which
                    // indicator the library shows.
                    httpCommunityApi.findGuanZHu(userBean.getData().getId());
                } else {

                    // Same logged-out handling as in onLoadMore: stop both indicators, empty the
                    // list and show the empty image.
                    smartGuanzhu.finishRefresh();
                    smartGuanzhu.finishLoadMore();
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    emptyGuanzhu.setState(3);
                    imgEmpty.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    public int getMainContentViewId() {
        return R.layout.frag_guanzhu;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so a login or logout made elsewhere shows up when the fragment
        // comes back.
        UserBean userBean = UserSp.getUser(mContext);
       if(userBean != null){

           httpCommunityApi.findGuanZHu(userBean.getData().getId());
       }else{

           // Same empty list and empty image as the logged-out branches of the refresh listener.
           // The indicators are not touched here because none was started.
           datas.clear();
           adapter.notifyDataSetChanged();
           imgEmpty.setVisibility(View.VISIBLE);

       }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the binder's unbind. The null checks on smartGuanzhu in
        // onNext and onError depend on this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onNext(String resulte, String method) {

        // Must equal the tag string set inside HttpCommunityApi.findGuanZHu exactly. That string
        // differs in case from the method's own name.
        if (method.equals("findGuanZhu")) {

            // A reply that comes after the view is gone has no views to fill.
            if (smartGuanzhu == null) {
                return;
            }

            CommunityBean communityBean = JSONObject.parseObject(resulte, new TypeReference<CommunityBean>() {
            });

            // The list is cleared only after a 200 status, unlike the discovery feed, so a reply
            // with another status keeps the old items on screen.
            if (communityBean != null && communityBean.getStatus() == 200) {

                datas.clear();
                for (int i = 0; i < communityBean.getData().size(); i++) {

                    // Only type "0" items are kept. For example, a reply of 8 items with 5 of type
                    // "0" leaves exactly 5 rows.
                    if (communityBean.getData().get(i).getType().equals("0")) {

                        datas.add(communityBean.getData().get(i));
                    }
                }
                adapter.notifyDataSetChanged();

                // The list was rebuilt just above, so an empty reply shows the image and any kept
                // item hides it.
                if(datas.size() == 0){

                    imgEmpty.setVisibility(View.VISIBLE);
                }else{

                    imgEmpty.setVisibility(View.GONE);
                }

            }

            // These steps run after every findGuanZhu reply, good status or not. They turn
            // load-more back on after onError and stop both indicators.
            emptyGuanzhu.setState(3);
            smartGuanzhu.setEnableLoadMore(true);
            smartGuanzhu.finishRefresh();
            smartGuanzhu.finishLoadMore();

        }else if(method.equals("clickZan")){

            // Whatever text the reply carries in its data is shown as it stands.
            ZanBean zanBean = JSONObject.parseObject(resulte, new TypeReference<ZanBean>() {
            });

            if(zanBean != null){

                Toast.makeText(mContext,zanBean.getData(),Toast.LENGTH_SHORT).show();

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
        if (smartGuanzhu == null) {
            return;
        }

        // Any other failure clears the list. The empty image is hidden because state 1 takes its
        // place.
        datas.clear();
        imgEmpty.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();

        // Load-more stays off until a later findGuanZhu reply reaches onNext, which turns it on
        // again.
        emptyGuanzhu.setState(1);
        smartGuanzhu.setEnableLoadMore(false);


        smartGuanzhu.finishLoadMore();
        smartGuanzhu.finishRefresh();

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
