/*
 * Signs a user in by phone number and password, or opens the registration screen. A login tap runs
 * checkEdit and sends loginUser only if the check passes; the reply comes back to onNext or
 * onError. On status 200 the stored user data is cleared, the new user is saved and the screen
 * closes.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.mylib.lib.util.Utils;

public class MyLoginActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_regist)
    TextView tvRegist;
    private HttpMineApi httpMineApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login);
        ButterKnife.bind(this);
        httpMineApi = new HttpMineApi(this, this);
    }


    @OnClick({R.id.btn_login, R.id.tv_regist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (checkEdit()) {
                    // The values are trimmed here the same way checkEdit trimmed them, so the
                    // request carries the text that was validated.
                    httpMineApi.loginUser(editTel.getText().toString().trim(), editPwd.getText().toString().trim());
                }
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, MyRegistActivity.class));
                break;
        }
    }

    /**
     * 校验输入框有效性
     *
     * @return 输入是否有效
     */
    private boolean checkEdit() {
        // Checks stop at the first failure and show a single toast. For example, a valid number
        // with the password "abc12" (5 chars) passes the first three checks and fails on length.
        boolean valid = false;
        String tel = editTel.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            showToast("电话号码不能为空!");
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空！");
        } else if (!Utils.isMobile(tel)) {
            showToast("电话号码格式不正确");

        } else if (pwd.length() < 6) {
            showToast("密码长度不能小于6位！");

        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onNext(String s, String method) {
        // Called before parsing in both callbacks, so it runs on every reply whatever the body
        // holds.
        httpMineApi.setLoadding(false);
        UserBean userBean = JSONObject.parseObject(s, new TypeReference<UserBean>() {
        });
        if (userBean != null) {
            // The server message is shown for any status; only status 200 stores the user and
            // closes the screen.
            showToast(userBean.getMessage());
            if (userBean.getStatus() == 200) {
                //保存数据

                UserSp.clearUserDbData(MyLoginActivity.this);

                // The clear runs before the save, so it acts on the previous user's data and not
                // on the user just stored.
                UserSp.saveUser(getApplicationContext(), userBean);
                finish();

            }
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        httpMineApi.setLoadding(false);
        showToast(e.getDisplayMessage());
    }
}
