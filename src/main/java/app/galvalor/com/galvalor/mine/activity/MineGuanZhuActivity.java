/*
 * Shows the signed-in user's followed accounts in a pull-to-refresh list and lets the user
 * unfollow them. The list is fetched in onResume and on each pull, and HttpMineApi returns every
 * reply to onNext or onError, tagged by method name. Unfollowing goes through a confirm dialog
 * that stores the row index in deletePos before the request, and onNext reads it back to remove
 * that row. Both callbacks edit the shared datas list, which the adapter renders directly, so each
 * change is followed by notifyDataSetChanged.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import app.galvalor.com.galvalor.mine.bean.IsFollowBean;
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

//我的关注

public class MineGuanZhuActivity extends BaseActivity implements HttpOnNextListener {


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
     * Handed to the adapter by reference and only cleared, refilled or shrunk in place, never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<MyFollowBean.DataBean> datas = new ArrayList<>();
    @Bind(R.id.img_empty_nodata)
    ImageView imgEmptyNodata;
    /**
     * Row chosen in the last confirmed unfollow, and -1 until the first confirmation; it is read
     * when the follow reply arrives to pick the row to drop.
     */
    private int deletePos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_guan_zhu);
        ButterKnife.bind(this);
        // The activity is both context and listener, so every request answer comes back through
        // onNext or onError here.
        httpMineApi = new HttpMineApi(this, this);

        adapter = new MyFollowsAdpter(MineGuanZhuActivity.this,
                datas,
                new OnFollowsListener() {
                    @Override
                    public void onBtnClick(int pos) {

                        cancelFollow(pos);
                    }

                    @Override
                    public void onItemClick(int pos) {
                        Intent intent = new Intent(MineGuanZhuActivity.this, OtherUserActivity.class);
                        intent.putExtra("otherUserid", datas.get(pos).getId());
                        intent.putExtra("otherUserName", datas.get(pos).getUsername());

                        startActivity(intent);
                    }
                },
                true);
        recyMineGuanzhu.setAdapter(adapter);
        recyMineGuanzhu.setLayoutManager(new LinearLayoutManager(this));
        emptyMineGuanzhu.setState(3);
        // Load-more is off because findMyFollows takes only the user id, so each reply replaces
        // the whole list.
        smartMineGuanzhu.setEnableLoadMore(false);
        smartMineGuanzhu.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a stored user nothing is requested, and this handler does not finish the
                // refresh itself.
                UserBean userBean = UserSp.getUser(MineGuanZhuActivity.this);
                if (userBean != null) {
                    httpMineApi.findMyFollows(userBean.getData().getId());
                }

            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list on every return to this screen,
        // such as coming back from OtherUserActivity.
        UserBean userBean = UserSp.getUser(this);
        if (userBean != null) {
            httpMineApi.findMyFollows(userBean.getData().getId());
        }

    }

    /**
     * 取消关注
     *
     * @param pos 列表位置
     */
    private void cancelFollow(final int pos) {


        // Only the positive button sends a request; the negative button just closes the dialog and
        // leaves deletePos as it was.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("是否取消关注？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserBean userBean = UserSp.getUser(MineGuanZhuActivity.this);
                        if (userBean != null) {
                            deletePos = pos;
                            // deletePos is set before the request so that onNext knows which row
                            // to drop. isFollow takes the followed user's id first and the
                            // signed-in user's id second.
                            httpMineApi.isFollow(datas.get(pos).getId(), userBean.getData().getId());
                        }
                        // 点击“确认”后的操作

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击“取消”后的操作,这里不设置没有任何操作

                    }
                }).create();
        alertDialog.show();

        // AlertDialog sets up its buttons only once shown, so coloring them has to come after
        // show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.mycolor));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorGray));
    }

    @Override
    public void onNext(String s, String method) {
        // Any method name other than findMyFollows is read as the follow-toggle reply.
        if (method.equals("findMyFollows")) {
            MyFollowBean bean = JSONObject.parseObject(s, new TypeReference<MyFollowBean>() {
            });
            if (bean != null) {
                // Only status 200 replaces the rows. Any other status, or a null parse, keeps the
                // old rows but still ends the refresh below.
                if (bean.getStatus() == 200) {
                    datas.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        datas.add(bean.getData().get(i));
                    }
                    adapter.notifyDataSetChanged();

                }

            }
            emptyMineGuanzhu.setState(3);
            smartMineGuanzhu.finishRefresh();
        } else {
            IsFollowBean bean = JSONObject.parseObject(s, new TypeReference<IsFollowBean>() {
            });
            if (bean != null) {
                showToast(bean.getMessage());
                // The server message is shown for every reply, but the row at deletePos is removed
                // only when the status is 301. For example, with 3 rows and deletePos 1, rows 0
                // and 2 stay.
                if (bean.getStatus() == 301) {
                    datas.remove(deletePos);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs after either branch, so the no-data image tracks the list size whether the list was
        // refilled or shrank by one.
        if (datas.size() == 0) {
            imgEmptyNodata.setVisibility(View.VISIBLE);
        } else {
            imgEmptyNodata.setVisibility(View.GONE);

        }
    }

    @Override
    public void onError(ApiException e, String method) {
        // A failed unfollow only says so and leaves the rows as they are.
        if (method.equals("setFollow")) {
            showToast("网络异常！");
            return;
        }
        // Any other failure empties the rows and hides the no-data image so that only the error
        // view shows.
        datas.clear();
        adapter.notifyDataSetChanged();
        imgEmptyNodata.setVisibility(View.GONE);

        emptyMineGuanzhu.setState(1);//出错时显示
        smartMineGuanzhu.finishRefresh();
    }
}
