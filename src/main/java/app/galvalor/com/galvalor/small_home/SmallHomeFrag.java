/*
 * Shows the logged-in user's baby profile panel above a refreshable list of their own diary
 * entries, and lets them add, delete, like and enlarge entries. Loading is chained: onResume or a
 * pull to refresh asks SmallHomeApi for the baby info, and only a successful findBBInfor reply
 * triggers findMyHomeInfor. That reply fills the datas list shared with MyHAdapter. Replies arrive
 * in onNext or onError keyed by method name, and each branch updates the panel, the empty image
 * and the EmptyView state. When no user is stored, the list is cleared and the panel hidden
 * without any request.
 */
package app.galvalor.com.galvalor.small_home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.activity.BBRegistActivity;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.bean.BBInforBean;
import app.galvalor.com.galvalor.small_home.activity.AddInforActivity;
import app.galvalor.com.galvalor.small_home.adaper.MyHAdapter;
import app.galvalor.com.galvalor.small_home.api.SmallHomeApi;
import app.galvalor.com.galvalor.small_home.bean.DeleteArticleBean;
import app.galvalor.com.galvalor.small_home.bean.FindMyHomeBean;
import app.galvalor.com.galvalor.small_home.bean.ZanBean;
import app.galvalor.com.galvalor.small_home.listener.OnSamllListener;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.base.BaseFragment;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.util.ImageLoadUtils;
import com.mylib.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmallHomeFrag extends BaseFragment implements HttpOnNextListener {


    /**
     * Assigned by SmallHomeFrag$$ViewBinder when the fragment's view is bound, and set back to
     * null by ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.btn_add_riji)
    FloatingActionButton btnAddRiji;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.collassingLayout)
    CollapsingToolbarLayout collassingLayout;
    @Bind(R.id.recy_smallhome)
    RecyclerView recySmallhome;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    @Bind(R.id.empty_smallhome)
    EmptyView emptySmallhome;
    @Bind(R.id.img_bb_head)
    ImageView imgBbHead;
    @Bind(R.id.tv_bb_name)
    TextView tvBbName;
    @Bind(R.id.tv_bb_birthday)
    TextView tvBbBirthday;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.img_bb_sex)
    ImageView imgBbSex;
    @Bind(R.id.layout_smallhome_bb)
    AutoRelativeLayout layoutSmallhomeBb;
    @Bind(R.id.smart_smallhome)
    SmartRefreshLayout smartSmallhome;

    private SmallHomeApi homeApi;
    private MyHAdapter adapter;

    /**
     * The same list instance is handed to MyHAdapter, so it is changed in place (cleared and
     * refilled) and followed by notifyDataSetChanged rather than replaced.
     */
    private List<FindMyHomeBean.DataBean> datas = new ArrayList<>();
    /**
     * Loaded once in initComponents and reused for every like tap.
     */
    private Animation animation;

    /**
     * True only after a findBBInfor reply with no baby data, which is when tapping the panel opens
     * BBRegistActivity. A reply with data, or a logged-out onResume, sets it back to false.
     */
    private boolean canClickBB = false;

    @Override
    public void initComponents(View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.become_big);
        // Passes this fragment as the HttpOnNextListener, whose onNext and onError below branch on
        // the method names of homeApi's calls.
        homeApi = new SmallHomeApi(this, (BaseActivity) getActivity());
        adapter = new MyHAdapter(mContext, datas, new OnSamllListener() {
            @Override
            public void onDelete(final int pos) {
                AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                        .setTitle("是否删除？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // pos is captured when the delete icon is tapped and read again
                                // only when the user confirms. The entry id is turned into a
                                // string by appending "".
                                homeApi.deleteSmallHomeItem(datas.get(pos).getId()+"");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();
                alertDialog.show();

                // AlertDialog creates its buttons during show(), so getButton returns them only
                // after the show call above; earlier it would return null.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.mycolor));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorGray));

            }

            @Override
            public void onImgOneClick(int pos) {
                goBigImg(pos);
            }

            @Override
            public void onZan(String id, View view) {
                // The animation plays even when no user is stored; only the request is skipped
                // then.
                view.startAnimation(animation);
                UserBean userBean = UserSp.getUser(mContext);
                if (userBean != null) {
                    homeApi.clickZan(id, userBean.getData().getId());
                } else {
                    Toast.makeText(mContext, "未登录！请前往登录！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        recySmallhome.setAdapter(adapter);
        recySmallhome.setLayoutManager(new LinearLayoutManager(mContext));
        // Only pull-to-refresh is used, because each findMyHomeInfor reply replaces the whole
        // list.
        smartSmallhome.setEnableLoadMore(false);
        smartSmallhome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                UserBean userBean = UserSp.getUser(mContext);
                if (userBean != null) {
                    homeApi.findBBInfor(userBean.getData().getId());
                }else{
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    layoutSmallhomeBb.setVisibility(View.GONE);
                    imgEmpty.setVisibility(View.VISIBLE);
                    smartSmallhome.finishRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int getMainContentViewId() {
        return R.layout.frag_smallhome;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a login or a baby registration done in another
        // activity shows up without a manual refresh.
        UserBean userBean = UserSp.getUser(mContext);
        if (userBean != null) {
            homeApi.findBBInfor(userBean.getData().getId());
        } else {
            canClickBB = false;
            layoutSmallhomeBb.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
            datas.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_add_riji, R.id.tv_bb_name, R.id.tv_bb_birthday, R.id.tv_sex, R.id.img_bb_head,R.id.img_bb_sex})
    public void onViewClicked(View view) {
        // btn_add_riji always navigates, to AddInforActivity or to login. The five baby views do
        // nothing unless canClickBB is set.
        switch (view.getId()) {
            case R.id.btn_add_riji:
                UserBean userBean = UserSp.getUser(mContext);
                if (userBean != null) {
                    mContext.startActivity(new Intent(mContext, AddInforActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }
                break;
            case R.id.img_bb_head:
            case R.id.tv_bb_name:
            case R.id.tv_bb_birthday:
            case R.id.tv_sex:
            case R.id.img_bb_sex:
                if (canClickBB) {
                    UserBean userBean1 = UserSp.getUser(mContext);
                    if (userBean1 != null) {
                        mContext.startActivity(new Intent(mContext, BBRegistActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public void onNext(String resulte, String method) {
        // The method string is the name each homeApi call was labelled with. Any other name falls
        // through every branch and is ignored.
        if (method.equals("findMyHomeInfor")) {
            FindMyHomeBean findMyHomeBean = JSONObject.parseObject(resulte, new TypeReference<FindMyHomeBean>() {
            });
            if (findMyHomeBean != null) {
                // A non-200 status leaves the list and the views untouched.
                if (findMyHomeBean.getStatus() == 200) {
                    // Clearing first makes a reload replace the entries instead of appending: 3
                    // shown plus 2 returned gives 2, not 5.
                    datas.clear();
                    for (int i = 0; i < findMyHomeBean.getData().size(); i++) {
                        datas.add(findMyHomeBean.getData().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    if (datas.size() > 0) {
                        imgEmpty.setVisibility(View.GONE);
                    } else {
                        imgEmpty.setVisibility(View.VISIBLE);
                    }
                    // State 3 after a successful load and state 1 on failures are the only values
                    // this class passes to EmptyView.setState.
                    emptySmallhome.setState(3);
                }
            } else {
                // A null parse result is handled like a network failure: panel hidden, list
                // emptied, empty image hidden and EmptyView set to state 1.
                layoutSmallhomeBb.setVisibility(View.GONE);
                Toast.makeText(mActivity, "网络异常！", Toast.LENGTH_SHORT).show();
                emptySmallhome.setState(1);
                imgEmpty.setVisibility(View.GONE);
                datas.clear();
                adapter.notifyDataSetChanged();
            }
        } else if (method.equals("deleteSmallHomeItem")) {
            DeleteArticleBean deleteArticleBean = JSONObject.parseObject(resulte, new TypeReference<DeleteArticleBean>() {
            });
            if (deleteArticleBean != null) {
                Toast.makeText(mContext, deleteArticleBean.getMessage(), Toast.LENGTH_SHORT).show();
                // After a successful delete the list is fetched again instead of removing the row
                // locally. The server message is shown whatever the status.
                if (deleteArticleBean.getStatus() == 200) {
                    UserBean userBean = UserSp.getUser(mContext);
                    if (userBean != null) {
                        homeApi.findMyHomeInfor(userBean.getData().getId());
                    }
                }
            }

        } else if (method.equals("clickZan")) {
            ZanBean zanBean = JSONObject.parseObject(resulte, new TypeReference<ZanBean>() {
            });
            if (zanBean != null) {
                // The toast text is the reply's data field as the server returned it.
                Toast.makeText(mContext, zanBean.getData(),Toast.LENGTH_SHORT).show();
            }

        } else if (method.equals("findBBInfor")) {
            final BBInforBean bbInforBean = JSONObject.parseObject(resulte, new TypeReference<BBInforBean>() {
            });
            if (bbInforBean != null) {
                // Only a 200 reply goes on to load the diary list. Any other status stops the
                // chain with the panel and list as they were.
                if (bbInforBean.getStatus() == 200) {
                    setBBINfor(bbInforBean);
                    UserBean userBean = UserSp.getUser(mContext);
                    if (userBean != null) {
                        homeApi.findMyHomeInfor(userBean.getData().getId());
                    }
                }
            } else {
                datas.clear();
                adapter.notifyDataSetChanged();
                layoutSmallhomeBb.setVisibility(View.GONE);
                Toast.makeText(mActivity, "网络异常！", Toast.LENGTH_SHORT).show();
                emptySmallhome.setState(1);
                imgEmpty.setVisibility(View.GONE);
            }
            // Called for every findBBInfor reply, successful or not, since this is the request
            // that a pull to refresh starts.
            smartSmallhome.finishRefresh();
        }
    }

    /**
     * Makes the panel visible, then either fills it from the baby data or shows placeholders and
     * enables the tap-to-register path. Both branches go through runOnUiThread, which runs the
     * block at once when already on the UI thread.
     */
    private void setBBINfor(final BBInforBean bbInforBean) {
        layoutSmallhomeBb.setVisibility(View.VISIBLE);
        if (bbInforBean.getData() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoadUtils.LoadImgCircle(mContext, bbInforBean.getData().getBbimgurl(), imgBbHead);
                    tvBbName.setText("宝宝昵称：" + bbInforBean.getData().getBbname());
                    tvBbBirthday.setText("出生日期：" + bbInforBean.getData().getBbtime());
                    // Gender 0 shows img_nan and 1 shows img_nv. Any other value keeps the sex
                    // icon visible with whatever image and text it had before.
                    int bbgender = bbInforBean.getData().getBbgender();
                    imgBbSex.setVisibility(View.VISIBLE);
                    if (bbgender == 0) {
                        tvSex.setText("性别:");
                        imgBbSex.setImageResource(R.mipmap.img_nan);
                    } else if (bbgender == 1) {
                        tvSex.setText("性别:");
                        imgBbSex.setImageResource(R.mipmap.img_nv);
                    }
                    canClickBB = false;
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No baby data yet, so taps on the panel lead to BBRegistActivity, or to login
                    // when the user is gone.
                    canClickBB = true;
                    ImageLoadUtils.LoadImgCircle(mContext, R.mipmap.img_default_user, imgBbHead);
                    tvSex.setText("");
                    imgBbSex.setVisibility(View.GONE);
                    tvBbName.setText("暂无宝宝信息");
                    tvBbBirthday.setText("暂无宝宝信息");
                }
            });

        }
    }

    @Override
    public void onError(ApiException e, String method) {
        // The toast appears for every failed request, including the delete and like calls handled
        // just below.
        Toast.makeText(mActivity, "网络异常！", Toast.LENGTH_SHORT).show();
        // A failed delete or like leaves the diary and the baby panel as they are.
        if (method.equals("deleteSmallHomeItem") || method.equals("clickZan")) {
            return;
        }
        // For the loading calls the screen is reset to its failure state, and the refresh is ended
        // so the header does not stay open.
        datas.clear();
        adapter.notifyDataSetChanged();
        layoutSmallhomeBb.setVisibility(View.GONE);
        smartSmallhome.finishRefresh();
        emptySmallhome.setState(1);
        imgEmpty.setVisibility(View.GONE);
    }

    private void goBigImg(int pos) {
        ArrayList<String> bigImgs = new ArrayList<>();
        // String.split drops trailing empty parts, so "a.jpg;b.jpg;" gives two images and a string
        // without ';' gives one. The fixed-size list from Arrays.asList is then copied into an
        // ArrayList for the viewer.
        List<String> imgDatas = Arrays.asList(datas.get(pos).getImgurls().split(";"));
        for (int i = 0; i < imgDatas.size(); i++) {
            bigImgs.add(imgDatas.get(i));
        }
        // The viewer always opens at the first image of the entry, since only the entry position
        // reaches this method.
        PictureConfig config = new PictureConfig.Builder()
                .setListData(bigImgs)   //图片数据List<String> list
                .setPosition(0)         //图片下标（从第position张图片开始浏览）
                .setIsShowNumber(true)//是否显示下标数字
                .needDownload(false)    //是否显示下载图标
                .build();
        ImagePagerActivity.startActivity(mContext, config);
    }
}
