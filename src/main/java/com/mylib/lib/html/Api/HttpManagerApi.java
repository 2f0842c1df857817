/*
 * Keeps per-request settings in fields that subclasses set before each call. getRetrofit builds a
 * client from the current baseUrl. doHttpDeal runs the call on the io scheduler, delivers results
 * on the main thread, and stops at the activity's DESTROY event. Because these settings are shared
 * fields, one object's calls depend on each setter running before the matching doHttpDeal.
 */
package com.mylib.lib.html.Api;

import android.app.ProgressDialog;

import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the Http*Api classes: runs a call off the main thread and hands the reply text, or an
 * ApiException, to the listener on the main thread with the method tag set before the call.
 */
public class HttpManagerApi {

    private HttpOnNextListener onNextListener;
    private RxAppCompatActivity activity;
    private String baseUrl;
    private boolean cache;
    private String method;
    /**
     * When true, doHttpDeal shows a progress dialog for the call; it is false by default.
     */
    private boolean showProgress;
    private boolean loadding;

    public HttpManagerApi(HttpOnNextListener onNextListener, RxAppCompatActivity activity) {
        this.onNextListener = onNextListener;
        this.activity = activity;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isLoadding() {
        return loadding;
    }

    public void setLoadding(boolean loadding) {
        this.loadding = loadding;
    }

    /**
     * Builds a new Retrofit on every call. baseUrl must be set first and end with a slash, as
     * Retrofit's builder requires; the scalars converter and the RxJava adapter let service
     * methods return Observable<String>.
     */
    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public void doHttpDeal(Observable<String> observable) {
        // The tag is taken now, so a later setMethod does not change this call's tag.
        final String tag = method;
        // Shown on the calling thread before subscribing, so with showProgress on, doHttpDeal must
        // be called from the main thread.
        final ProgressDialog dialog = showProgress ? ProgressDialog.show(activity, null, "加载中...") : null;
        // Subscribing starts the request; io runs it, mainThread delivers the results so listeners
        // can touch views, and after DESTROY no further onNext or onError reaches the listener.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed only on completion or error; onNext alone leaves
                        // it showing until the stream ends.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Any failure, whether from the network or from conversion, is wrapped in
                        // ApiException and carries the same tag as a success would.
                        onNextListener.onError(new ApiException(e), tag);
                    }

                    @Override
                    public void onNext(String result) {
                        // Passes the raw reply text on unparsed, with the tag so the listener can
                        // tell calls apart.
                        onNextListener.onNext(result, tag);
                    }
                });
    }
}
