/*
 * Builds a network API helper whose base URL is ConstantClass.URL_HEAD, with caching switched off,
 * and exposes one request. The helper is built with the listener and activity and passes both to
 * the parent.
 */
package app.galvalor.com.galvalor.instrument.api;

import app.galvalor.com.galvalor.constant.ConstantClass;
import app.galvalor.com.galvalor.constant.HttpPostService;

import com.mylib.lib.html.Api.HttpManagerApi;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HttpInstruApi extends HttpManagerApi {

    public HttpInstruApi(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener, appCompatActivity);
        setBaseUrl(ConstantClass.URL_HEAD);
        setCache(false);
    }

    /**
     * Creates an HttpPostService proxy from the inherited Retrofit instance on every call, then
     * hands the mamaS() call to doHttpDeal.
     */
    public void findMaMaS() {
        HttpPostService httpService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpService.mamaS());
    }
}
