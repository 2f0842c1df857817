// Stand-in in stubs/ for AutoLayout's com.zhy.autolayout.AutoRelativeLayout: a plain RelativeLayout for layouts.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {
    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
