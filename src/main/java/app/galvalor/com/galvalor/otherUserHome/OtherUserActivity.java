/*
 * Shows another user's home page: a profile card for that user's baby, a follow button and a list
 * of their posts, reloaded by pulling down. Loading runs as a chain of requests through
 * HttpOtherHomeApi, each sent from onNext when the previous answer arrives: isFollow, then
 * findBBInfor, then findOtherHome. onNext picks a branch by method name, updates the views and
 * then ends the refresh; onError clears the page. The owner's id and name come from the launching
 * intent, and a saved login from UserSp is needed before any request is sent.
 */
package app.galvalor.com.galvalor.otherUserHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.bean.IsFollowBean;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.adaper.OtherUserAdapter;
import app.galvalor.com.galvalor.otherUserHome.api.HttpOtherHomeApi;
import app.galvalor.com.galvalor.otherUserHome.bean.BBInforBean;
import app.galvalor.com.galvalor.otherUserHome.bean.CheckIsFollowBean;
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

public class OtherUserActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.collassingLayout)
    CollapsingToolbarLayout collassingLayout;
    @Bind(R.id.img_empty)
    ImageView imgEmpty;
    @Bind(R.id.empty_smallhome)
    EmptyView emptySmallhome;
    @Bind(R.id.recy_smallhome)
    RecyclerView recySmallhome;
    @Bind(R.id.smart_otherhome)
    SmartRefreshLayout smartOtherhome;
    @Bind(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @Bind(R.id.btn_otherfollow)
    Button btnOtherfollow;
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
    @Bind(R.id.layout_bbinfor)
    AutoRelativeLayout layoutBbinfor;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Posts on screen, passed to the adapter. The code clears and refills this list in place and
     * then calls notifyDataSetChanged.
     */
    private List<FindMyHomeBean.DataBean> datas = new ArrayList<>();
    private OtherUserAdapter adapter;
    private HttpOtherHomeApi httpOtherHomeApi;
    /**
     * Read once from the intent in onCreate. It is null when the extra is absent, a case the
     * refresh and the later chain steps check.
     */
    private String otherUserid;
    private String otherUserName;

    /**
     * Loaded once in onCreate and reused for every like tap.
     */
    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user);
        ButterKnife.bind(this);

        // The activity passes itself as the listener, so every answer comes back through onNext or
        // onError keyed by method name.
        httpOtherHomeApi = new HttpOtherHomeApi(this, this);
        animation = AnimationUtils.loadAnimation(this, R.anim.become_big);

        Intent intent = getIntent();
        otherUserid = intent.getStringExtra("otherUserid");
        otherUserName = intent.getStringExtra("otherUserName");

        // The title keeps its layout text when no name was passed.
        if (otherUserName != null) {
            tvTitle.setText(otherUserName + "的小家");
        }

        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Hides the follow button only when the bar is fully collapsed and shows it only
                // when fully expanded. For example, with a range of 300, an offset of -300 hides
                // it, 0 shows it, and -150 leaves it as it was.
                if (appbarlayout.getTotalScrollRange() == Math.abs(verticalOffset)) {
                    //折叠
                    btnOtherfollow.setVisibility(View.GONE);
                } else if (verticalOffset == 0) {
                    btnOtherfollow.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter = new OtherUserAdapter(this, datas, new OnSamllListener() {
            @Override
            public void onZan(String id, View view) {
                // The animation plays before the login check, so a tap while logged out still
                // animates and then shows the toast.
                view.startAnimation(animation);
                UserBean userBean = UserSp.getUser(OtherUserActivity.this);
                if (userBean != null) {
                    // The result arrives in onNext as clickZan and only shows a toast. The list is
                    // not reloaded.
                    httpOtherHomeApi.clickZan(id, userBean.getData().getId());
                } else {
                    Toast.makeText(OtherUserActivity.this, "未登录！请前往登录！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDelete(int pos) {

            }

            @Override
            public void onImgOneClick(int pos) {
                goBigImg(pos);
            }
        });
        recySmallhome.setAdapter(adapter);
        recySmallhome.setLayoutManager(new LinearLayoutManager(this));
        // State 3 is set again after each answer in onNext, while onError uses 1.
        emptySmallhome.setState(3);
        // Only pull-to-refresh is used, and it reloads the whole page through the same chain.
        smartOtherhome.setEnableLoadMore(false);
        smartOtherhome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The logged-out and missing-id branches end the refresh here themselves, because
                // they send no request and so no callback would end it.
                if (otherUserid != null) {
                    UserBean userBean = UserSp.getUser(OtherUserActivity.this);
                    if (userBean != null) {
                        httpOtherHomeApi.isFollow(otherUserid, userBean.getData().getId());

                    } else {
                        //未登录
                        layoutBbinfor.setVisibility(View.GONE);
                        imgEmpty.setVisibility(View.VISIBLE);
                        datas.clear();
                        adapter.notifyDataSetChanged();
                        smartOtherhome.finishRefresh();
                    }
                } else {
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    layoutBbinfor.setVisibility(View.GONE);
                    imgEmpty.setVisibility(View.VISIBLE);
                    smartOtherhome.finishRefresh();
                }
            }
        });

        initRequest();
    }

    /**
     * Starts the load chain without a pull-down. The logged-out branch clears the page to the same
     * empty look as a logged-out refresh.
     */
    private void initRequest() {
        UserBean userBean = UserSp.getUser(this);
        if (userBean != null) {
            //有登录信息，下载关注状态
            httpOtherHomeApi.isFollow(otherUserid, userBean.getData().getId());
        } else {
            //未登录
            layoutBbinfor.setVisibility(View.GONE);
            imgEmpty.setVisibility(View.VISIBLE);
            datas.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /************
     * 点击大图查看图片
     ***********/
    private void goBigImg(int pos) {
        ArrayList<String> stringList = new ArrayList<>();
        // One post's image URLs are joined by semicolons. For example, "a.jpg;b.jpg" gives two
        // pages, and String.split drops trailing empty strings, so "a.jpg;" gives one. pos indexes
        // datas, so it must match the adapter position.
        List<String> names = Arrays.asList(datas.get(pos).getImgurls().split(";"));
        for (int i = 0; i < names.size(); i++) {
            stringList.add(names.get(i));
        }
        // The viewer opens on the first image, shows page numbers and offers no download.
        PictureConfig config = new PictureConfig
                .Builder()
                .setListData(stringList)
                .setPosition(0)
                .setIsShowNumber(true)
                .needDownload(false) //是否需长按保存
                .build();
        ImagePagerActivity.startActivity(OtherUserActivity.this, config);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // Each branch parses the answer with fastjson into the bean for that method. A null result
        // skips that branch's updates, but the shared tail at the end still runs.
        if (mothead.equals("findOtherHome")) {
            FindMyHomeBean homeBean = JSONObject.parseObject(resulte, new TypeReference<FindMyHomeBean>() {
            });
            if (homeBean != null) {
                if (homeBean.getStatus() == 200) {
                    datas.clear();
                    // Keeps only posts whose type is "0". For example, types "0", "1", "0" leave
                    // two posts, and when none remain, imgEmpty is shown.
                    for (int i = 0; i < homeBean.getData().size(); i++) {
                        if (homeBean.getData().get(i).getType().equals("0")) {
                            datas.add(homeBean.getData().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (datas.size() == 0) {
                        imgEmpty.setVisibility(View.VISIBLE);
                    } else {
                        imgEmpty.setVisibility(View.GONE);
                    }
                }
            }
        } else if (mothead.equals("setFollow")) {
            IsFollowBean followBean = JSONObject.parseObject(resulte, new TypeReference<IsFollowBean>() {
            });
            if (followBean != null) {
                showToast(followBean.getMessage());
                // For setFollow, status 200 sets the followed label and 301 the not-followed
                // label. Any other status only shows the server message.
                if (followBean.getStatus() == 200) {
                    //关注
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnOtherfollow.setText("已关注");
                        }
                    });
                } else if (followBean.getStatus() == 301) {
                    //未关注
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnOtherfollow.setText("未关注");
                        }
                    });
                }
            }
        } else if (mothead.equals("clickZan")) {
            ZanBean zanBean = JSONObject.parseObject(resulte, new TypeReference<ZanBean>() {
            });
            if (zanBean != null) {
                Toast.makeText(this, zanBean.getData(), Toast.LENGTH_SHORT).show();
            }
        } else if (mothead.equals("isFollow")) {
            CheckIsFollowBean isFollowBean = JSONObject.parseObject(resulte, new TypeReference<CheckIsFollowBean>() {
            });
            if (isFollowBean != null) {
                // isFollow uses different codes from setFollow: 200 here sets the not-followed
                // label and 202 the followed one.
                if (isFollowBean.getStatus() == 200) {
                    //未关注
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnOtherfollow.setText("未关注");
                        }
                    });
                } else if (isFollowBean.getStatus() == 202) {
                    //已经关注
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnOtherfollow.setText("已关注");
                        }
                    });
                }
            }
            // The next step of the chain is sent whenever an id is known, even if parsing failed
            // or the status was unexpected.
            if (otherUserid != null) {
                httpOtherHomeApi.findBBInfor(otherUserid);
            }
        } else if (mothead.equals("findBBInfor")) {
            final BBInforBean bbInforBean = JSONObject.parseObject(resulte, new TypeReference<BBInforBean>() {
            });
            if (bbInforBean != null) {
                // Only a 200 answer shows and fills the profile card. Otherwise the card keeps its
                // current visibility.
                if (bbInforBean.getStatus() == 200) {
                    layoutBbinfor.setVisibility(View.VISIBLE);
                    setBBINfor(bbInforBean);
                }
            }

            // Final step: posts are requested with both the viewer's id and the owner's id. When
            // logged out, the chain stops here and the list is unchanged.
            if (otherUserid != null) {
                UserBean userBean = UserSp.getUser(this);
                if (userBean != null) {
                    httpOtherHomeApi.findOtherHome(userBean.getData().getId(), otherUserid);
                }
            }
        }

        // This tail runs for every method name, including follow and like answers. A follow tap
        // therefore also resets the empty view and ends any refresh.
        emptySmallhome.setState(3);
        smartOtherhome.finishRefresh();
    }

    /**
     * Fills the profile card on the UI thread. A null data object shows placeholder text, a
     * default avatar and no gender icon.
     */
    private void setBBINfor(final BBInforBean bbInforBean) {
        if (bbInforBean.getData() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoadUtils.LoadImgCircle(OtherUserActivity.this, bbInforBean.getData().getBbimgurl(), imgBbHead);
                    tvBbName.setText("宝宝昵称：" + bbInforBean.getData().getBbname());
                    tvBbBirthday.setText("出生日期：" + bbInforBean.getData().getBbtime());
                    // Gender 0 and 1 each pick an icon. Any other value still makes the icon
                    // visible but keeps the text and image set before.
                    int sex = bbInforBean.getData().getBbgender();
                    imgBbSex.setVisibility(View.VISIBLE);
                    if (sex == 0) {
                        tvSex.setText("性别:");
                        imgBbSex.setImageResource(R.mipmap.img_nan);
                    } else if (sex == 1) {
                        tvSex.setText("性别:");
                        imgBbSex.setImageResource(R.mipmap.img_nv);
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSex.setText("");
                    imgBbSex.setVisibility(View.GONE);
                    ImageLoadUtils.LoadImgCircle(OtherUserActivity.this, R.mipmap.img_default_user, imgBbHead);
                    tvBbName.setText("暂无宝宝信息");
                    tvBbBirthday.setText("暂无宝宝信息");
                }
            });
        }
    }

    /**
     * A failed follow or like only says so. Any other failed call clears the list and hides the
     * profile. It sets the empty view to state 1 rather than the 3 used elsewhere, and hides
     * imgEmpty so the two empty displays do not overlap. A failure partway through the chain
     * stops the later requests.
     */
    @Override
    public void onError(ApiException e, String mothead) {
        if (mothead.equals("setFollow") || mothead.equals("clickZan")) {
            showToast("网络异常！");
            return;
        }
        datas.clear();
        adapter.notifyDataSetChanged();
        imgEmpty.setVisibility(View.GONE);
        emptySmallhome.setState(1);
        layoutBbinfor.setVisibility(View.GONE);
        smartOtherhome.finishRefresh();
    }

    /**
     * The binder's listener also calls this on a tap. When logged out, the tap does nothing;
     * otherwise the result returns to onNext as setFollow.
     */
    @OnClick(R.id.btn_otherfollow)
    public void onViewClicked() {
        UserBean userBean = UserSp.getUser(this);
        if (userBean != null) {
            httpOtherHomeApi.setFollow(otherUserid, userBean.getData().getId());
        }
    }
}
