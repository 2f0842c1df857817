/*
 * Shows the activity_yin_shi layout and wires its back view to close the screen; it keeps no state
 * and makes no other calls.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.os.Bundle;
import android.view.View;

import app.galvalor.com.galvalor.R;

import com.mylib.lib.base.BaseActivity;

/**
 * 宝宝饮食指导: only the title bar.
 */
public class YinShiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_shi);
        // tv_back must exist in activity_yin_shi, or findViewById returns null and this line
        // throws.
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
