/*
 * Adds a short-toast helper on top of RxAppCompatActivity, whose lifecycle binding HttpManagerApi
 * uses.
 */
package com.mylib.lib.base;

import android.widget.Toast;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
