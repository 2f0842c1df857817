// Stand-in in stubs/ for AutoLayout's com.zhy.autolayout.AutoLinearLayout: a plain LinearLayout for layouts.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
