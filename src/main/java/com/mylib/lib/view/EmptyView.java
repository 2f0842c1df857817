package com.mylib.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * State 1: network error shown. State 3: content loaded, nothing shown (also the start state).
 */
public class EmptyView extends FrameLayout {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView tv = new TextView(context);
        tv.setText("网络错误，请稍后重试");
        tv.setGravity(Gravity.CENTER);
        addView(tv);
        setVisibility(GONE);
    }

    public void setState(int state) {
        setVisibility(state == 1 ? VISIBLE : GONE);
    }
}
