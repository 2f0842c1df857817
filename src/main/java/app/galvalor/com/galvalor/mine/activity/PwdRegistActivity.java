/*
 * Final registration step: takes the avatar path, phone and nickname from MyRegistActivity's
 * intent, asks for a password twice, and uploads everything in one multipart request. When the
 * confirm button is pressed, the passwords are checked first and the forwarded extras second. Only
 * if both checks pass is the avatar file wrapped as the "txfile" form part and sent with the
 * nickname, trimmed password and phone. The reply is parsed as a UserBean, its message is shown,
 * and status 200 closes the screen.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.UserBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PwdRegistActivity extends BaseActivity implements HttpOnNextListener {
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd_ok)
    EditText editPwdOk;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * These are read once in onCreate from the extras "userimg", "tel" and "name", and are null if
     * the previous screen did not supply them.
     */
    private String userImg,//头像
            name,//昵称
            tel;//电话号码

    private HttpMineApi httpMineApi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwdregist);

        ButterKnife.bind(this);
        // The activity passes itself as listener, so the server's reply arrives in onNext or
        // onError.
        httpMineApi = new HttpMineApi(this,this);

        Intent intent = getIntent();
        userImg = intent.getStringExtra("userimg");
        tel = intent.getStringExtra("tel");
        name = intent.getStringExtra("name");
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // && short-circuits, so checkInfor runs, and may show its toast, only after the
                // passwords pass.
                if (checkPwd() && checkInfor()){
                    // 上传头像并注册
                    File file = new File(userImg);
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // The form field is "txfile", and the file name sent is the full path.
                    MultipartBody.Part part =  MultipartBody.Part.createFormData("txfile", userImg, photoRequestBody);
                    httpMineApi.registUser(part, name, editPwd.getText().toString().trim(), tel);
                }
                break;
        }
    }

    private boolean checkInfor() {
        boolean result = false;
        if (TextUtils.isEmpty(userImg)||TextUtils.isEmpty(tel)||TextUtils.isEmpty(name)){
            showToast("参数传递错误！请返回上一页重试！");
        }else {
            result = true;
        }
        return result;
    }

    /**
     * Returns true only for non-empty, matching, trimmed entries of at least 6 characters. For
     * example, "abcde" in both boxes fails the length check, while "abcdef" passes. Each case
     * shows its own toast, and checking stops at the first failure.
     */
    private boolean checkPwd() {
        boolean result = false;
        String pwd = editPwd.getText().toString().trim();
        String pwdOk = editPwdOk.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            showToast("密码框不能为空！");
        }else if (TextUtils.isEmpty(pwdOk)){
            showToast("确认密码框不能为空！");
        }else if(!pwd.equals(pwdOk)){
            showToast("新旧密码不一致！");
        }else if (TextUtils.isEmpty(pwd)){
            showToast("密码不能为空！");
        }else if (pwd.length()<6&&pwd.length()>0){
            showToast("密码长度不小于6位！");
        }else {
            result =  true;
        }
        return result;
    }

    @Override
    public void onNext(String resulte, String method) {
        httpMineApi.setLoadding(false);
        UserBean userBean = JSONObject.parseObject(resulte, new TypeReference<UserBean>(){});
        if (userBean != null){
            showToast(userBean.getMessage());
            // Any other status, or a null parse result, leaves the user on this screen to try
            // again.
            if (userBean.getStatus() == 200){
                finish();
            }
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        httpMineApi.setLoadding(false);
        showToast(e.toString());
    }
}
