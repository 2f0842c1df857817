/*
 * Wraps five server calls on top of HttpManagerApi. Each method sets a method tag, builds an
 * HttpPostService from a fresh Retrofit, and passes the resulting Observable to doHttpDeal, which
 * gives the reply and that tag to the shared listener. The tag strings are the only thing that
 * tells these replies apart there.
 */
package app.galvalor.com.galvalor.small_home.api;

import app.galvalor.com.galvalor.constant.ConstantClass;
import app.galvalor.com.galvalor.constant.HttpPostService;

import com.mylib.lib.html.Api.HttpManagerApi;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import okhttp3.MultipartBody;

public class SmallHomeApi extends HttpManagerApi {

    public SmallHomeApi(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener, appCompatActivity);
        // Every call made through this object uses ConstantClass.URL_HEAD as its base URL and the
        // cache flag false.
        setBaseUrl(ConstantClass.URL_HEAD);
        setCache(false);
    }

    public void findBBInfor(String userid) {
        // setMethod must come before doHttpDeal, which reads the tag when it starts.
        setMethod("findBBInfor");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.findBBInfor(userid));
    }

    public void findMyHomeInfor(String userid) {
        setMethod("findMyHomeInfor");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.findMyHomeInfor(userid));
    }

    public void deleteSmallHomeItem(String id) {
        setMethod("deleteSmallHomeItem");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        // The tag is deleteSmallHomeItem while the service method is deleteMyHomeInfor; the
        // listener sees only the tag.
        doHttpDeal(httpPostService.deleteMyHomeInfor(id));
    }

    public void clickZan(String id, String userid) {
        setMethod("clickZan");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        // The tag is clickZan while the service method is clickLike.
        doHttpDeal(httpPostService.clickLike(id, userid));
    }

    //发布日记
    public void addRiJi(List<MultipartBody.Part> partList, String content, String type, String userid) {
        setMethod("addRiJi");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        // Sends the picture parts together with content, type and userid in a single request.
        doHttpDeal(httpPostService.addRiJi(partList, content, type, userid));
    }
}
