/*
 * Shows a questionnaire of radio-button rows and, when the send image is tapped, turns the checked
 * answers into a boy-or-girl verdict with a percentage shown in a dialog. onCreate inflates the
 * layout, binds the views through ButterKnife and makes the mask layer consume touches.
 * onViewClicked sends the back image to finish and the send image to checkSex. checkSex resets the
 * tallies, shows the mask and progress bar, and waits one second on a worker thread. Then, on the
 * UI thread, it counts votes from ten button pairs, picks a side and percentage, hides the overlay
 * and calls createDialog, which reads isBoy and bili.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 仪器页面，生男生女
 */
public class ShengNVActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_send)
    ImageView imgSend;
    @Bind(R.id.layout_shengao_title)
    AutoRelativeLayout layoutShengaoTitle;
    /**
     * Buttons are named by row then column, for example btn_3_1 is row 3, second choice; checkSex
     * reads these as answers.
     */
    @Bind(R.id.btn_1_0)
    RadioButton btn10;
    @Bind(R.id.btn_1_1)
    RadioButton btn11;
    @Bind(R.id.btn_1_2)
    RadioButton btn12;
    @Bind(R.id.btn_2_0)
    RadioButton btn20;
    @Bind(R.id.btn_2_1)
    RadioButton btn21;
    @Bind(R.id.btn_2_2)
    RadioButton btn22;
    @Bind(R.id.btn_3_0)
    RadioButton btn30;
    @Bind(R.id.btn_3_1)
    RadioButton btn31;
    @Bind(R.id.btn_3_2)
    RadioButton btn32;
    @Bind(R.id.btn_4_0)
    RadioButton btn40;
    @Bind(R.id.btn_4_1)
    RadioButton btn41;
    @Bind(R.id.btn_4_2)
    RadioButton btn42;
    @Bind(R.id.btn_5_0)
    RadioButton btn50;
    @Bind(R.id.btn_5_1)
    RadioButton btn51;
    @Bind(R.id.btn_5_2)
    RadioButton btn52;
    @Bind(R.id.btn_6_0)
    RadioButton btn60;
    @Bind(R.id.btn_6_1)
    RadioButton btn61;
    @Bind(R.id.btn_6_2)
    RadioButton btn62;
    @Bind(R.id.btn_7_0)
    RadioButton btn70;
    @Bind(R.id.btn_7_1)
    RadioButton btn71;
    @Bind(R.id.btn_7_2)
    RadioButton btn72;
    @Bind(R.id.btn_10_0)
    RadioButton btn100;
    @Bind(R.id.btn_11_1)
    RadioButton btn111;
    @Bind(R.id.btn_11_2)
    RadioButton btn112;
    @Bind(R.id.btn_12_0)
    RadioButton btn120;
    @Bind(R.id.btn_12_1)
    RadioButton btn121;
    @Bind(R.id.btn_12_2)
    RadioButton btn122;
    @Bind(R.id.btn_13_0)
    RadioButton btn130;
    @Bind(R.id.btn_13_1)
    RadioButton btn131;
    @Bind(R.id.btn_13_2)
    RadioButton btn132;
    @Bind(R.id.progressBarNV)
    ProgressBar progressBarNV;
    @Bind(R.id.view_mask_layer)
    View viewMaskLayer;

    private int boyPossible = 0;	// 男孩票数
    private int girlPossible = 0;	// 女孩票数
    private boolean isBoy = false;	// 预测性别，true为男孩，false为女孩
    /**
     * Holds the winning side's votes times ten as digits only; createDialog appends the percent
     * sign.
     */
    private String bili = "";		// 结论比例，如：100%,60%等

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_nv);
        ButterKnife.bind(this);
        // Registered before any click can happen, so the mask blocks touches whenever checkSex
        // makes it visible.
        viewMaskLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so touches landing on the mask do not reach
                // the views beneath it.
                return true;
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_send})
    public void onViewClicked(View view) {
        // Ids other than these two fall through with no action.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_send:
                checkSex();
                break;
        }
    }

    /**
     * 弹出性别的对话框
     */
    private void createDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_sex, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_sex);
        Button button = (Button) v.findViewById(R.id.btn_ok);
        // A boy result with all ten votes would read "100", which is shown as "90"; a girl result
        // of "100" is shown unchanged.
        if (isBoy) {
            if (bili.equals("100")) {
                bili = "90";
            }
            tv.setText("您的宝宝可能为 :男孩  可能性：" + bili + "%");
        } else {
            tv.setText("您的宝宝可能为 :女孩  可能性：" + bili + "%");
        }
        // The dialog is built from the inflated view so the OK button found above is the one
        // inside it.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).setView(v).create();
        // getWindow is available right after create, so the background is set before show.
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_translate);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * 进行算法运算的方法
     */
    private void checkSex() {
        // Resetting here matters because the tallies are fields; without it a second tap would add
        // to the previous run's counts.
        boyPossible = 0;
        girlPossible = 0;
        isBoy = false;
        // The mask and progress bar stay visible for the one-second wait and are hidden on the UI
        // thread just before the dialog opens.
        viewMaskLayer.setVisibility(View.VISIBLE);
        progressBarNV.setVisibility(View.VISIBLE);

        // The delay runs on a new thread so sleeping does not freeze the UI; each tap starts its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    // Reading isChecked and changing views must happen on the UI thread, so all
                    // counting and display is posted back here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each pair gives one vote: the first listed button checked adds to
                            // one side, else the second adds to the other; if neither is checked,
                            // the row adds nothing. For example, btn10 checked gives one girl
                            // vote.
                            if (btn10.isChecked()) {
                                girlPossible++;
                            } else if (btn11.isChecked()) {
                                boyPossible++;
                            }
                            if (btn20.isChecked()) {
                                boyPossible++;
                            } else if (btn21.isChecked()) {
                                girlPossible++;
                            }
                            if (btn30.isChecked()) {
                                boyPossible++;
                            } else if (btn31.isChecked()) {
                                girlPossible++;
                            }
                            if (btn40.isChecked()) {
                                girlPossible++;
                            } else if (btn41.isChecked()) {
                                boyPossible++;
                            }
                            if (btn50.isChecked()) {
                                boyPossible++;
                            } else if (btn51.isChecked()) {
                                girlPossible++;
                            }
                            if (btn60.isChecked()) {
                                boyPossible++;
                            } else if (btn61.isChecked()) {
                                girlPossible++;
                            }
                            if (btn70.isChecked()) {
                                girlPossible++;
                            } else if (btn71.isChecked()) {
                                boyPossible++;
                            }
                            if (btn100.isChecked()) {
                                girlPossible++;
                            } else if (btn111.isChecked()) {
                                boyPossible++;
                            }
                            if (btn120.isChecked()) {
                                girlPossible++;
                            } else if (btn121.isChecked()) {
                                boyPossible++;
                            }
                            if (btn130.isChecked()) {
                                boyPossible++;
                            } else if (btn131.isChecked()) {
                                girlPossible++;
                            }
                            // Ties go to boy. Example: 4 boy votes against 4 girl votes gives
                            // isBoy true and bili "40"; 3 against 6 gives girl with bili "60".
                            if (boyPossible > girlPossible || boyPossible == girlPossible) {
                                isBoy = true;
                            } else {
                                isBoy = false;
                            }
                            if (isBoy) {
                                // With ten pairs the count is 0 to 10, so bili ranges from "0" to
                                // "100".
                                bili = "" + boyPossible * 10;
                            } else {
                                bili = "" + girlPossible * 10;
                            }
                            // Any exception while hiding the overlay or building the dialog is
                            // caught and ignored, so no dialog appears in that case.
                            try {
                                viewMaskLayer.setVisibility(View.GONE);
                                progressBarNV.setVisibility(View.GONE);
                                createDialog();
                            } catch (Exception e) {

                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the trace is printed and the UI-thread work is
                    // never posted, so no result is computed.
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
