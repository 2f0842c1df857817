/*
 * Shows activity_about and closes when its back view is tapped. It reads this package's
 * versionName from the PackageManager and writes it, prefixed with "v ", into tv_version.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;

import com.mylib.lib.base.BaseActivity;

/**
 * 关于: the app name and the version from the manifest.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The catch block is empty, so if the lookup fails, tv_version keeps whatever text the
        // layout gave it.
        try {
            // Flag 0 asks for no extra package data; only versionName is read. For a versionName
            // of 1.2 the text becomes "v 1.2".
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_version)).setText("v " + version);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }
}
