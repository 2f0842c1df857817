/*
 * Lets the user pick one of two visibility options for AddInforActivity. On open it ticks the
 * option matching the "ispublic" extra. Tapping an option stores 0 or 1, returns it as the
 * "publicis" extra with result code 1002 and closes. The back image closes without setting a
 * result, so the caller keeps its previous value.
 */
package app.galvalor.com.galvalor.small_home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class GongKaiActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_public_ischeck)
    ImageView imgPublicIscheck;
    @Bind(R.id.layout_public)
    AutoRelativeLayout layoutPublic;
    @Bind(R.id.img_myself_ischeck)
    ImageView imgMyselfIscheck;
    @Bind(R.id.layout_myself)
    AutoRelativeLayout layoutMyself;
    /**
     * Holds 0 or 1 once a row is tapped; before that it is whatever the "ispublic" extra held, or
     * -1.
     */
    private int isPublic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_kai);
        ButterKnife.bind(this);
        // The second check image is made visible for any value other than 0, including the -1
        // default.
        isPublic = getIntent().getIntExtra("ispublic",-1);
        if (isPublic == 0){
            imgPublicIscheck.setVisibility(View.VISIBLE);
        }else{
            imgMyselfIscheck.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_back, R.id.layout_public, R.id.layout_myself})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_public:
                isPublic = 0;
                imgPublicIscheck.setVisibility(View.VISIBLE);
                imgMyselfIscheck.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("publicis",isPublic);
                // 1002 must match the case in AddInforActivity.onActivityResult, or the choice is
                // ignored.
                setResult(1002,intent);
                finish();
                break;
            case R.id.layout_myself:
                isPublic = 1;
                imgPublicIscheck.setVisibility(View.GONE);
                imgMyselfIscheck.setVisibility(View.VISIBLE);
                Intent intent1 = new Intent();
                intent1.putExtra("publicis",isPublic);
                setResult(1002,intent1);
                finish();
                break;
        }
    }
}
