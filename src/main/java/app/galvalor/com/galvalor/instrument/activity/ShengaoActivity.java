/*
 * Predicts a child's adult height from the father's and mother's heights in whole centimetres,
 * using a different formula for a son and a daughter. On confirm, both inputs must be non-blank
 * and within 60 to 230 cm. The input card is then hidden and the parents' heights and the result
 * are shown instead. The back key and the back image share one rule: if the card is hidden, they
 * clear the result texts and show the card again; otherwise they leave the screen. Views are
 * injected in onCreate, so every handler relies on that having run first.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShengaoActivity extends BaseActivity {

    /**
     * Set on each successful confirm from the "nan" radio button. False selects the daughter
     * formula.
     */
    private boolean isSon;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.layout_shengao_title)
    AutoRelativeLayout layoutShengaoTitle;
    @Bind(R.id.tv_shengao_introduce)
    TextView tvShengaoIntroduce;
    @Bind(R.id.tv_shengao_fu)
    TextView tvShengaoFu;
    @Bind(R.id.tv_shengao_mu)
    TextView tvShengaoMu;
    @Bind(R.id.layout_show_fm)
    AutoRelativeLayout layoutShowFm;
    @Bind(R.id.tv_bbsg)
    TextView tvBbsg;
    @Bind(R.id.edit_shengao_fu)
    EditText editShengaoFu;
    @Bind(R.id.edit_shengao_mu)
    EditText editShengaoMu;
    @Bind(R.id.tv_xingbie)
    TextView tvXingbie;
    @Bind(R.id.btn_nan)
    RadioButton btnNan;
    @Bind(R.id.btn_nv)
    RadioButton btnNv;
    @Bind(R.id.btn_shengao_ok)
    Button btnShengaoOk;
    @Bind(R.id.card_shengao)
    CardView cardShengao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengao);
        // Must follow setContentView, because binding looks views up in the layout just inflated.
        ButterKnife.bind(this);
    }


    /*
       儿子身高（厘米数）=[父亲身高（厘米数）+母亲身高（厘米数）]×1.08÷2
       女儿身高（厘米数）=[父亲身高（厘米数）×0.923+母亲身高（厘米数）]÷2
     */
    private int computeChildHeight(int fa, int ma, boolean sex) {
        // Worked example with father 175 and mother 160. For a son, 335 / 2.0 = 167.5, and × 1.08
        // = 180.9, which rounds to 181. For a daughter, 175 × 0.923 = 161.525, plus 160 = 321.525,
        // and ÷ 2 = 160.76, which rounds to 161.
        int lastHeight;
        if (sex) {      //这是儿子身高
            // Dividing by 2.0 rather than 2 keeps the half centimetre when the parents' sum is
            // odd.
            double h = (fa + ma) / 2.0 * 1.08;
            lastHeight = (int) Math.round(h);
        } else {        //这是女儿身高
            double h = (fa * 0.923 + ma) / 2;
            lastHeight = (int) Math.round(h);
        }
        return lastHeight;
    }

    @Override
    public void onBackPressed() {
        // A hidden card means a result is on screen. The first back press returns to the input
        // card instead of closing the activity.
        if (cardShengao.getVisibility() == View.GONE) {
            tvShengaoFu.setText("");
            tvShengaoMu.setText("");
            tvBbsg.setText("");
            cardShengao.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.img_back, R.id.btn_shengao_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Same rule as onBackPressed, except it calls finish() directly when the card is
                // already showing.
                if (cardShengao.getVisibility() == View.GONE) {
                    tvShengaoFu.setText("");
                    tvShengaoMu.setText("");
                    tvBbsg.setText("");
                    cardShengao.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.btn_shengao_ok:

                // Both fields must contain something other than whitespace. Otherwise the single
                // toast at the end of this branch is shown.
                if (!TextUtils.isEmpty(editShengaoFu.getText().toString().trim()) && !TextUtils.isEmpty(editShengaoMu.getText().toString().trim())
                        ) {
                    int f = Integer.parseInt(editShengaoFu.getText().toString().trim());
                    int m = Integer.parseInt(editShengaoMu.getText().toString().trim());
                    // Accepted range is 60 to 230 inclusive. The father is checked first, so at
                    // most one toast appears per click.
                    if (f > 230 || f < 60) {
                        showToast("父亲身高异常！请输入正确的身高！");
                    } else if (m > 230 || m < 60) {
                        showToast("母亲身高异常！请输入正确的身高！");
                    } else {
                        // The inputs are cleared here, not on back, so the card reappears empty
                        // after a result.
                        editShengaoFu.setText("");
                        editShengaoMu.setText("");
                        cardShengao.setVisibility(View.GONE);
                        tvShengaoFu.setText("父亲身高：" + f + "cm");
                        tvShengaoMu.setText("母亲身高：" + m + "cm");
                        // Only "nan" checked selects the son formula. Any other state, including
                        // neither button checked, falls to the daughter formula.
                        if (btnNan.isChecked()) {
                            isSon = true;
                        } else {
                            isSon = false;
                        }
                        int h = computeChildHeight(f, m, isSon);
                        tvBbsg.setText("根据推算，宝宝可能的身高是: " + h + "cm");
                    }
                } else
                    showToast("输入框不能为空！");
                break;
        }
    }


}
