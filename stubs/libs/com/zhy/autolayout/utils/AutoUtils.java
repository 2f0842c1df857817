// Stand-in in stubs/ for AutoLayout's com.zhy.autolayout.utils.AutoUtils: scales a view's
// fixed px width/height from the 720 px design width to the screen width.
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        int screen = view.getResources().getDisplayMetrics().widthPixels;
        if (lp.width > 0) {
            lp.width = lp.width * screen / 720;
        }
        if (lp.height > 0) {
            lp.height = lp.height * screen / 720;
        }
    }
}
