/*
 * Wraps five POST endpoints of HttpPostService behind one HttpManagerApi instance for the
 * other-user home screen. Each public method labels the request with setMethod, builds the service
 * from getRetrofit() and passes the resulting call to doHttpDeal. The listener and activity given
 * to the constructor go straight up to the base class.
 */
package app.galvalor.com.galvalor.otherUserHome.api;

import app.galvalor.com.galvalor.constant.ConstantClass;
import app.galvalor.com.galvalor.constant.HttpPostService;

import com.mylib.lib.html.Api.HttpManagerApi;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HttpOtherHomeApi extends HttpManagerApi {

    /**
     * Base URL and caching are set once here, so every request from this instance goes to
     * ConstantClass.URL_HEAD with setCache(false) in effect.
     */
    public HttpOtherHomeApi(HttpOnNextListener registListener, RxAppCompatActivity registLifeCircle) {
        super(registListener, registLifeCircle);
        setBaseUrl(ConstantClass.URL_HEAD);
        setCache(false);
    }

    public void findOtherHome(String userid, String followid) {
        setMethod("findOtherHome");
        HttpPostService httpServer = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpServer.findOtherHome(userid, followid));
    }

    public void clickZan(String id, String userId) {
        // setMethod comes before doHttpDeal so the label is in place when the call is handed over.
        // The label need not match the service method: clickZan calls clickLike and isFollow calls
        // checkIsFollow.
        setMethod("clickZan");
        HttpPostService httpServer = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpServer.clickLike(id, userId));
    }

    /**
     * Arguments pass through in the order received. setFollow and isFollow take followid first,
     * while findOtherHome takes userid first.
     */
    public void setFollow(String followid, String userid) {
        setMethod("setFollow");
        HttpPostService httpServer = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpServer.setFollow(followid, userid));
    }

    public void isFollow(String followid, String userid) {
        setMethod("isFollow");
        HttpPostService httpServer = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpServer.checkIsFollow(followid, userid));
    }

    public void findBBInfor(String userId) {
        setMethod("findBBInfor");
        HttpPostService httpServer = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpServer.findBBInfor(userId));
    }
}
