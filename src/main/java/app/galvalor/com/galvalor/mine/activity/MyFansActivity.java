/*
 * Lists the signed-in user's followers in a pull-to-refresh list, and tapping a row opens that
 * user's page. The list is requested once in onCreate and again on each pull, and every reply
 * comes back to onNext or onError through HttpMineApi. onNext treats every reply as a follower
 * list and refills the shared datas list in place, which the adapter renders directly. The row
 * button does nothing on this screen.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.adapter.MyFollowsAdpter;
import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.MyFollowBean;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.listener.OnFollowsListener;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.OtherUserActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

//我的粉丝

public class MyFansActivity extends BaseActivity implements HttpOnNextListener {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.layout_guanzhu_title)
    AutoRelativeLayout layoutGuanzhuTitle;
    @Bind(R.id.empty_mine_guanzhu)
    EmptyView emptyMineGuanzhu;
    @Bind(R.id.recy_mine_guanzhu)
    RecyclerView recyMineGuanzhu;
    @Bind(R.id.smart_mine_guanzhu)
    SmartRefreshLayout smartMineGuanzhu;
    private HttpMineApi httpMineApi;
    private MyFollowsAdpter adapter;
    /**
     * Passed to the adapter by reference, so it is emptied and refilled rather than reassigned.
     */
    private List<MyFollowBean.DataBean> datas = new ArrayList<>();

    @Bind(R.id.img_empty_nodata)
    ImageView imgEmptyNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);
        // Passing this twice makes the activity both the context and the reply listener.
        httpMineApi = new HttpMineApi(this, this);


        adapter = new MyFollowsAdpter(MyFansActivity.this,
                datas,
                new OnFollowsListener() {
                    @Override
                    public void onBtnClick(int pos) {


                    }

                    @Override
                    public void onItemClick(int pos) {
                        Intent intent = new Intent(MyFansActivity.this, OtherUserActivity.class);
                        intent.putExtra("otherUserid", datas.get(pos).getId());
                        intent.putExtra("otherUserName", datas.get(pos).getUsername());

                        startActivity(intent);
                    }
                }, false);
        recyMineGuanzhu.setAdapter(adapter);
        recyMineGuanzhu.setLayoutManager(new LinearLayoutManager(this));
        emptyMineGuanzhu.setState(3);
        smartMineGuanzhu.setEnableLoadMore(false);
        smartMineGuanzhu.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull without a stored user only shows a login toast and never calls
                // finishRefresh.
                UserBean userBean = UserSp.getUser(MyFansActivity.this);
                if (userBean != null) {
                    httpMineApi.myFans(userBean.getData().getId());
                } else {
                    showToast("未登录！请前往登录！");
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The list is fetched only here and on pull, not in onResume, so returning from a user's
        // page shows the list as it was.
        UserBean userBean = UserSp.getUser(this);
        if (userBean != null) {
            httpMineApi.myFans(userBean.getData().getId());
        } else {
            showToast("未登录！请前往登录！");
        }

    }


    @Override
    public void onNext(String s, String method) {
        // The method tag is ignored and every reply is parsed as MyFollowBean, since myFans is the
        // only request this screen sends.
        MyFollowBean bean = JSONObject.parseObject(s, new TypeReference<MyFollowBean>() {
        });
        if (bean != null) {
            // Status 200 replaces the rows and sets the no-data image by list size. Any other
            // status, or a null parse, leaves both rows and image as they were, while the refresh
            // still ends below.
            if (bean.getStatus() == 200) {
                datas.clear();
                for (int i = 0; i < bean.getData().size(); i++) {
                    datas.add(bean.getData().get(i));
                }
                adapter.notifyDataSetChanged();

                if (datas.size() == 0) {
                    imgEmptyNodata.setVisibility(View.VISIBLE);

                } else {
                    imgEmptyNodata.setVisibility(View.GONE);
                }
            }
        }

        emptyMineGuanzhu.setState(3);
        smartMineGuanzhu.finishRefresh();
    }

    @Override
    public void onError(ApiException e, String method) {

        // Whatever the method, an error empties the rows, hides the no-data image and ends the
        // refresh.
        datas.clear();
        imgEmptyNodata.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();

        emptyMineGuanzhu.setState(1);//出错时显示
        smartMineGuanzhu.finishRefresh();

    }


}
