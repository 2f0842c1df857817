/*
 * Shows the stored user's avatar, name and phone above a list of account rows, and reloads that
 * header from UserSp on every onResume. Every row tap goes to onViewClicked, which reads the
 * stored user again. It either opens the matching screen or sends a logged-out user to
 * MyLoginActivity. The baby-info row instead makes a request through HttpMineApi, and the reply
 * comes back to onNext or onError under the tag "findBBInfor". Views are bound by
 * MineFrag$$ViewBinder and unbound in onDestroyView.
 */
package app.galvalor.com.galvalor.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.main.MainActivity;
import app.galvalor.com.galvalor.mine.activity.AboutActivity;
import app.galvalor.com.galvalor.mine.activity.BBRegistActivity;
import app.galvalor.com.galvalor.mine.activity.ChangePwdActivity;
import app.galvalor.com.galvalor.mine.activity.MineGuanZhuActivity;
import app.galvalor.com.galvalor.mine.activity.MyFansActivity;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.activity.PersonActivity;
import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.DataCleanManager;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.bean.BBInforBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.base.BaseFragment;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.util.ImageLoadUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MineFrag extends BaseFragment implements HttpOnNextListener{



    /**
     * The bound view fields are package-visible so the binder can assign them. They are null
     * before bind and after onDestroyView.
     */
    @Bind(R.id.layout_title)
    AutoRelativeLayout layoutTitle;
    @Bind(R.id.img_user)
    ImageView imgUser;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.btn_bianji)
    Button btnBianji;
    @Bind(R.id.layout_user_con)
    AutoRelativeLayout layoutUserCon;
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.layout_myguanzhu)
    AutoRelativeLayout layoutMyguanzhu;
    @Bind(R.id.tv_fensi)
    TextView tvFensi;
    @Bind(R.id.layout_myfensi)
    AutoRelativeLayout layoutMyfensi;
    @Bind(R.id.tv_tiezi)
    TextView tvTiezi;
    @Bind(R.id.layout_mytiezi)
    AutoRelativeLayout layoutMytiezi;
    @Bind(R.id.layout_gft)
    AutoLinearLayout layoutGft;
    @Bind(R.id.layout_bb_infor)
    AutoRelativeLayout layoutBbInfor;
    @Bind(R.id.layout_change_pwd)
    AutoRelativeLayout layoutChangePwd;
    @Bind(R.id.clean_huancun)
    AutoRelativeLayout cleanHuancun;
    @Bind(R.id.layout_about)
    AutoRelativeLayout layoutAbout;
    @Bind(R.id.layout_banben)
    AutoRelativeLayout layoutBanben;
    @Bind(R.id.layout_exit)
    AutoRelativeLayout layoutExit;


    /**
     * Created with this fragment as the listener, so every response and failure from its calls
     * arrives in onNext or onError.
     */
    private HttpMineApi httpMineApi;

    @Override
    public void initComponents(View rootView) {

        // The host activity must be a BaseActivity, or this cast throws when the components are
        // set up.
        httpMineApi = new HttpMineApi(this, (BaseActivity) getActivity());
    }

    /**
     * Nothing is loaded here; the header is filled in onResume, which also runs again after
     * returning from login or profile editing.
     */
    @Override
    public void initData() {

    }

    @Override
    public int getMainContentViewId() {
        // Every id bound by the binder must exist in this layout, because each lookup there is
        // required.
        return R.layout.frag_mine;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields, so late callbacks that touch tvName or
        // imgUser after this point would hit null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null user means no one is logged in. Otherwise getData() is used directly and is
        // expected to be non-null.
        UserBean userBean = UserSp.getUser(mContext);
        if (userBean != null) {
            ImageLoadUtils.LoadImgCircle(mContext, userBean.getData().getUserimgurl(), imgUser);
            tvName.setText(userBean.getData().getUsername());
            tvTel.setText(userBean.getData().getTel());
        } else {
            tvName.setText("未登录");
            tvTel.setText("点击头像登录");
            ImageLoadUtils.LoadImgCircle(mContext, R.mipmap.img_default_user, imgUser);
        }
    }

    @OnClick({R.id.layout_change_pwd, R.id.layout_bb_infor, R.id.btn_bianji,
            R.id.clean_huancun,R.id.layout_myguanzhu,R.id.layout_myfensi,
            R.id.layout_about,R.id.layout_banben, R.id.img_user,R.id.layout_mytiezi,R.id.layout_exit})
    public void onViewClicked(View view) {
        // The stored user is read once per tap. Whether it is null decides between the target
        // screen and the login screen for most cases.
        UserBean userBean = UserSp.getUser(mContext);
        switch (view.getId()) {
            case R.id.layout_change_pwd:
                if (userBean != null) {
                    mContext.startActivity(new Intent(mContext, ChangePwdActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }
                break;
            case R.id.layout_bb_infor:

                if (userBean != null) {
                    // This only sends the request with the user's id; where the app goes next is
                    // decided in onNext once the response arrives.
                    httpMineApi.findBBInfor(userBean.getData().getId());

                }else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

                break;
            case R.id.btn_bianji:
                UserBean user = UserSp.getUser(mContext);
                if (user != null) {
                    mContext.startActivity(new Intent(mContext, PersonActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

                break;

            case R.id.clean_huancun:
                // The toast appears as soon as clearAllCache returns.
                DataCleanManager.clearAllCache(mContext);
                Toast.makeText(mContext,"清理完成!",Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_myguanzhu:
                UserBean us = UserSp.getUser(mContext);
                if (us != null) {
                    mContext.startActivity(new Intent(mContext, MineGuanZhuActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

                break;
            case R.id.layout_myfensi:
                UserBean use = UserSp.getUser(mContext);
                if (use != null) {
                    mContext.startActivity(new Intent(mContext, MyFansActivity.class));
                }else {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

                break;
            case R.id.layout_about:
                mContext.startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case R.id.layout_banben:
                createDialog();
                break;

            // A logged-in user tapping the avatar gets no action; only a null user is sent to
            // login.
            case R.id.img_user:
                //先判断是否登录
                if (userBean == null) {
                    mContext.startActivity(new Intent(mContext, MyLoginActivity.class));
                }

                break;

            case R.id.layout_mytiezi:
                // The host must be a MainActivity for this cast. This is the same setPos call that
                // onNext makes when baby info exists.
                MainActivity m = (MainActivity) getActivity();
                m.setPos();

                break;
            case R.id.layout_exit:
                // After the stored user is cleared, the header is reset right away because
                // onResume will not run again. Later taps read a null user and go to login.
                UserSp.clearUserDbData(mContext);
                tvName.setText("未登录");
                tvTel.setText("点击头像登录");
                ImageLoadUtils.LoadImgCircle(mContext, R.mipmap.img_default_user, imgUser);
                break;
        }
    }

    /**
     * Builds a dialog with a fixed title and one confirm button. The button's empty handler just
     * lets the default dismiss close it.
     */
    private void createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).
                setTitle("v 1.0")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).create();
        dialog.show();
        // getButton returns the button only after show() has built the dialog, so this line must
        // come after dialog.show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorBlack));
    }

    /**
     * Only the "findBBInfor" tag is handled, and other tags are ignored. For
     * {"status":200,"data":{...}} the app calls setPos, for {"status":200,"data":null} it opens
     * BBRegistActivity, and for any other status, or a parse that yields null, it shows the error
     * toast.
     */
    @Override
    public void onNext(String response, String tag) {
        if (tag.equals("findBBInfor")) {
            // The anonymous TypeReference passes the full target type to fastjson. For the plain
            // BBInforBean class this gives the same result as parsing by class.
            BBInforBean bbInforBean = JSONObject.parseObject(response, new TypeReference<BBInforBean>() {
            });
            if (bbInforBean != null) {
                if (bbInforBean.getStatus() == 200) {
                    if (bbInforBean.getData() != null) {
                        MainActivity m = (MainActivity) getActivity();
                        m.setPos();
                    }else {
                        mContext.startActivity(new Intent(mContext, BBRegistActivity.class));
                    }
                }else {
                    Toast.makeText(mContext,"网络连接异常！",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(mContext,"网络连接异常！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(ApiException e, String tag) {
        // Every request failure shows the same toast whatever its tag, and it does not change the
        // screen.
        Toast.makeText(mContext, "网络连接异常！", Toast.LENGTH_SHORT).show();
    }
}
