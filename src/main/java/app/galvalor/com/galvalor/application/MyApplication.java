/*
 * Application class whose onCreate only runs the base class startup.
 */
package app.galvalor.com.galvalor.application;

import com.mylib.lib.base.BaseApplication;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
