/*
 * Empty Application subclass; it adds no fields, methods or start-up work.
 */
package com.mylib.lib.base;

import android.app.Application;

public class BaseApplication extends Application {
}
