/*
 * Wraps three community endpoints at ConstantClass.URL_HEAD, with caching turned off. Each call
 * sets a method tag, builds an HttpPostService from the inherited getRetrofit() and passes the
 * request to doHttpDeal. The fragments compare these tags as exact strings in onNext and onError
 * to tell the replies apart.
 */
package app.galvalor.com.galvalor.community.api;

import app.galvalor.com.galvalor.constant.ConstantClass;
import app.galvalor.com.galvalor.constant.HttpPostService;

import com.mylib.lib.html.Api.HttpManagerApi;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class HttpCommunityApi extends HttpManagerApi {

    /**
     * The listener and activity go to the base class. The base URL and cache flag set here hold
     * for every later call on this instance.
     */
    public HttpCommunityApi(HttpOnNextListener onNextListener, RxAppCompatActivity appCompatActivity) {
        super(onNextListener,appCompatActivity);
        setBaseUrl(ConstantClass.URL_HEAD);
        setCache(false);

    }


    // 发现列表
    public void findAll(int page,int count){
        // FaXianFrag.onNext compares this exact string, case included, so the two must stay the
        // same.
        setMethod("findALl");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.findAll(page,count));
    }

    // 点赞
    public void clickZan(String communityid,String userid){
        // Both ids travel as text. The fragments build communityid by turning the item's id into a
        // string.
        setMethod("clickZan");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.clickLike(communityid,userid));
    }

    //关注列表
    public void findGuanZHu(String userid){
        // No page or count is sent. GuanZhuFrag puts each reply in place of its whole list.
        setMethod("findGuanZhu");
        HttpPostService httpPostService = getRetrofit().create(HttpPostService.class);
        doHttpDeal(httpPostService.guanZhu(userid));
    }

}
