/*
 * Sends this section's account, follow and BB requests to the server. The constructor fixes the
 * base URL and turns caching off. Each method then creates an HttpPostService from getRetrofit,
 * builds the call from its arguments and hands it to doHttpDeal, which delivers the result to the
 * HttpOnNextListener given at construction.
 */
package app.galvalor.com.galvalor.mine.api;

import app.galvalor.com.galvalor.constant.ConstantClass;
import app.galvalor.com.galvalor.constant.HttpPostService;

import com.mylib.lib.html.Api.HttpManagerApi;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import okhttp3.MultipartBody;

public class HttpMineApi extends HttpManagerApi {
    public HttpMineApi(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener, appCompatActivity);
        setBaseUrl(ConstantClass.URL_HEAD);  //访问URL
        setCache(false);               //是否缓存
    }
    //注册用户
    public void registUser(MultipartBody.Part tvfile, String username, String pwd,String tel){
        // The register, login, password and profile calls call setShowProgress(true), and nothing
        // in this class sets it back to false.
        setShowProgress(true);
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.getRegist(tvfile,username,pwd,tel));
    }
    //用户登录
    public void loginUser(String tel,String pwd){
        setShowProgress(true);
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.getLogin(tel,pwd));
    }

    /**
     * 修改用户密码
     * @param id
     * @param passwordold
     * @param passwordnew
     */
    public void updatePwd(String id, String passwordold, String passwordnew){
        setShowProgress(true);
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.updatePwd(id,passwordold,passwordnew));
    }
    //修改用户信息
    public void updateUserInfor(String id, MultipartBody.Part tvfile,String username){
        setShowProgress(true);
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.updateUserInfor(id,tvfile,username));
    }
    //添加BB信息
    public void addBBInfor(MultipartBody.Part tvfile, String userid, int bbgender, String bbname, String bbtime, String type){
        // Unlike the other requests, this one sets neither the progress flag nor a method name.
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.addBBInfor(tvfile,userid,bbgender,bbname,bbtime,type));
    }
    //我的关注
    public void findMyFollows(String userid){
        // The follow and BB lookup methods record a name through setMethod before sending and do
        // not set the progress flag.
        setMethod("findMyFollows");
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.findMyFollows(userid));
    }
    //关注或取消关注
    public void isFollow(String followid,String userid){
        // Follow and unfollow share this single request, and the recorded method name is setFollow
        // rather than the Java method's name.
        setMethod("setFollow");
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.setFollow(followid,userid));
    }
    //查找粉丝
    public void myFans(String id){
        setMethod("myFans");
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        // The fans lookup is sent through the service's toAllFollows call.
        doHttpDeal(httpPostService.toAllFollows(id));
     }
    //根据用户编号获取bb信息
    public void findBBInfor(String userid){
        setMethod("findBBInfor");
        HttpPostService httpPostService=getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.findBBInfor(userid));
    }
}
