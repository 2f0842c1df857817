/*
 * Edits the signed-in user's profile: the inherited screen supplies a new name and image part, and
 * this class sends them to the server with the cached user's id. A loading flag on the API object
 * blocks a second request until onNext or onError clears it. A parsed response always has its
 * message shown; when its flag is "1", the cached user is replaced with the returned one and the
 * screen closes.
 */
package app.galvalor.com.galvalor.mine.activity;

import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.activity.UserInfoActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;

import okhttp3.MultipartBody;

public class PersonActivity extends UserInfoActivity implements HttpOnNextListener {

    private HttpMineApi httpMineApi;

    /**
     * 初始化API
     */
    @Override
    protected void initApi() {
        // The activity is both context and listener, so replies come back to onNext and onError
        // below.
        httpMineApi = new HttpMineApi(this, this);
    }

    @Override
    protected void onRegistViewClicked(String name, MultipartBody.Part part) {
        // Without a cached user there is no id to send, so no request is made.
        if (UserSp.getUser(getApplicationContext())==null){
            showToast("用户缓存数据丢失!");
            return;
        }
        if (!httpMineApi.isLoadding()){
            httpMineApi.setLoadding(true);
            httpMineApi.updateUserInfor(UserSp.getUser(getApplicationContext()).getData().getId(), part, name);
        }
    }

    @Override
    public void onNext(String resulte, String method) {
        httpMineApi.setLoadding(false);
        UserBean userBean = JSONObject.parseObject(resulte, new TypeReference<UserBean>(){});
        if (userBean != null){
            showToast(userBean.getData().getMsg());
            if (userBean.getData().getFlag().equals("1")){
                // Clearing before saving leaves only the returned user in the cache.
                UserSp.clearUserDbData(getApplicationContext());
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
