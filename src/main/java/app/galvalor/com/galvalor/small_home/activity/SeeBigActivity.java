/*
 * Shows the activity_see_big layout and runs ButterKnife binding; the class declares no fields or
 * click handlers.
 */
package app.galvalor.com.galvalor.small_home.activity;

import android.os.Bundle;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;

import com.mylib.lib.base.BaseActivity;

public class SeeBigActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_big);
        ButterKnife.bind(this);
    }

}
