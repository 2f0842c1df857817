/*
 * Screen for changing the logged-in user's password. onViewClicked reads the old, new and confirm
 * fields, checkEit validates them, and if a stored user exists updatePwd is sent with that user's
 * id. In onNext, a flag of "1" replaces the stored user with the returned one and closes the
 * screen. onError only clears the loading state and shows the error's display message.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;

/*
修改密码界面
 */
public class ChangePwdActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_check_pwd)
    EditText editCheckPwd;
    @Bind(R.id.btn_ok)
    Button btnOk;


    private HttpMineApi httpMineApi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        httpMineApi = new HttpMineApi(this, this);
    }

    @Override
    public void onNext(String resulte, String method) {
        // The loading flag is cleared first on both the success and the error path.
        httpMineApi.setLoadding(false);
        UserBean bean = JSONObject.parseObject(resulte, new TypeReference<UserBean>() {
        });
        if (bean != null) {
            showToast(bean.getData().getMsg());
            if (bean.getData().getFlag().equals("1")) {
                // The stored user is cleared and then rewritten with the reply, so later reads get
                // the updated data.
                UserSp.clearUserDbData(getApplicationContext());
                UserSp.saveUser(getApplicationContext(), bean);
                finish();
            }
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        httpMineApi.setLoadding(false);
        showToast(e.getDisplayMessage());
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        String old = editPwd.getText().toString().trim();//旧密码
        String newPwd = editNewPwd.getText().toString().trim();//新密码
        String check = editCheckPwd.getText().toString().trim();//确认新密码

        if (checkEit(old, newPwd, check)) {
            UserBean bean = UserSp.getUser(ChangePwdActivity.this);
            if (bean != null) {
                //修改密码操作
                httpMineApi.updatePwd(bean.getData().getId(), old, newPwd);
            } else {
                showToast("未登录!请先登录！");
            }
        }
    }

    /**
     * Checks in order that all three are non-empty, that old and new have at least 6 characters,
     * and that new equals confirm, toasting only the first failure. E.g. old "123456", new
     * "abcdef" and confirm "abcdeg" pass the length checks and fail on the match.
     */
    private boolean checkEit(String o, String n, String ch) {
        boolean isTrue = false;
        if (TextUtils.isEmpty(o)) {
            showToast("请输入旧密码！");
        } else if (TextUtils.isEmpty(n)) {
            showToast("请输入新密码！");
        } else if (TextUtils.isEmpty(ch)) {
            showToast("确认新密码不能为空！");
        } else if (o.length() < 6) {
            showToast("旧密码长度不能小于6位！");
        } else if (n.length() < 6) {
            showToast("新密码长度不能小于6位！");
        } else if (!n.equals(ch)) {
            showToast("新旧密码长度不一致！");
        } else {
            isTrue = true;
        }
        return isTrue;

    }
}
