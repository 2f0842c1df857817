/*
 * Runs a scored multiple-choice quiz whose questions come from an HTTP request made in onCreate.
 * onNext parses the reply into datas and shows question 0, and onError empties datas and hides the
 * quiz. Next adds the checked option's points to score and moves curPos forward. Send on the last
 * question scores it, restarts at question 0 and shows a result dialog chosen by the total. datas,
 * curPos and score are shared by the click handler and both callbacks.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.api.HttpInstruApi;
import app.galvalor.com.galvalor.instrument.bean.MatherShangBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.view.EmptyView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MaShangActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_send)
    ImageView imgSend;
    @Bind(R.id.empty_mamas)
    EmptyView emptyMamas;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.btn_answer_a)
    RadioButton btnAnswerA;
    @Bind(R.id.btn_answer_b)
    RadioButton btnAnswerB;
    @Bind(R.id.btn_answer_c)
    RadioButton btnAnswerC;
    @Bind(R.id.btn_answer_d)
    RadioButton btnAnswerD;
    @Bind(R.id.btngroup)
    RadioGroup btngroup;
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.layout_btn_next)
    AutoRelativeLayout layoutBtnNext;
    @Bind(R.id.card_mms)
    CardView cardMms;

    /**
     * This activity is passed in as the listener, so replies come back through onNext and onError.
     */
    private HttpInstruApi httpInstruApi;
    /**
     * An empty list means no quiz is loaded, and every click branch checks the size before
     * indexing.
     */
    private List<MatherShangBean.DataBean> datas = new ArrayList<>();
    /**
     * The next and send branches keep this between 0 and datas.size() - 1.
     */
    private int curPos = 0;
    /**
     * Sums the point values of the chosen answers until send resets it.
     */
    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ma_shang);
        ButterKnife.bind(this);
        httpInstruApi = new HttpInstruApi(this, this);
        httpInstruApi.findMaMaS();
    }

    /**
     * One handler serves three views and branches on the id of the clicked view.
     */
    @OnClick({R.id.img_back, R.id.btn_send, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_send://提交
                if (datas.size() > 0) {
                    // Submitting is accepted only on the last question, whose answer is scored
                    // first. The position resets before the dialog, and the score only after
                    // showResult has used it.
                    if (curPos == datas.size() - 1) {
                        // Unlike next, send does not check for a selection. With no option
                        // checked, addScore adds nothing.
                        addScore(curPos);
                        curPos = 0;
                        // Question 0 is shown with its selection cleared, ready for a new round
                        // behind the dialog.
                        setTvQuestion(curPos);
                        showResult();
                        score = 0;

                    } else {
                        showToast("还有题目未答哦，请完成所有题目在提交！");
                    }
                } else {
                    showToast("网络连接异常！");
                }

                break;
            case R.id.btn_next://下一题
                if (datas.size() > 0) {
                    // On the last question next only shows a toast, so curPos never passes the
                    // final index and that answer is scored only by send.
                    if (curPos == datas.size() - 1){
                        showToast("已经答完所有题目啦，请提交！");
                    }else {
                        if (btnAnswerA.isChecked() || btnAnswerB.isChecked() || btnAnswerC.isChecked() || btnAnswerD.isChecked()) {
                            // Scoring must happen before curPos moves, because addScore reads the
                            // current question's values and the radio state that setTvQuestion
                            // clears.
                            addScore(curPos);
                            curPos++;
                            setTvQuestion(curPos);
                        } else {
                            showToast("请选择一个答案哦~");
                        }
                    }

                } else {
                    showToast("网络连接异常！");
                }

                break;
        }
    }

    private void showResult() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_mamas, null);
        final ImageView img = (ImageView) view.findViewById(R.id.img_sex);
        final TextView tv = (TextView) view.findViewById(R.id.tv_sex);
        final Button button = (Button) view.findViewById(R.id.btn_ok);
        // The bands are: 60 or below, 61 to 80, and above 81. For example, 60 gets the first band,
        // 80 the second and 81 the third. Exactly one branch runs for any int.
        if (score < 60 || score == 60) {
            img.setImageResource(R.mipmap.img_xueximama);
            tv.setText("您是一位学习妈妈，您的育儿知识需要继续加强，赶快行动起来，在答题中学习更多的育儿知识，争取早日成为天才妈妈！");
        } else if ((score > 60 && score < 80) || score == 80) {
            img.setImageResource(R.mipmap.img_haomama);
            tv.setText("您是一位好妈妈，赶快努力啊！总有一天您也会成为天才妈妈的！");
        } else if (score > 80) {
            img.setImageResource(R.mipmap.img_tiancaimama);
            tv.setText("恭喜您！您是一位天才妈妈，太棒了！继续保持哦！");
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(view).create();
        // getWindow is available once create has returned, so the background is set before show.
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_translate);
        alertDialog.show();
        // The listener only dismisses the captured dialog, so attaching it after show has the same
        // effect as attaching it before.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the field. Options are tested from A to D and at most one adds points.
     * For example, with B checked, getResult_two_num of 20 and a score of 35, the score becomes
     * 55.
     */
    private void addScore(int curPos) {
        if (btnAnswerA.isChecked()) {
            score += datas.get(curPos).getResult_one_num();
        } else if (btnAnswerB.isChecked()) {
            score += datas.get(curPos).getResult_two_num();
        } else if (btnAnswerC.isChecked()) {
            score += datas.get(curPos).getResult_three_num();
        } else if (btnAnswerD.isChecked()) {
            score += datas.get(curPos).getResult_four_num();
        }
    }

    @Override
    public void onNext(String resulte, String method) {

        MatherShangBean matherShangBean = JSONObject.parseObject(resulte, new TypeReference<MatherShangBean>() {
        });
        // Only a reply with status 200 replaces the question list.
        if (matherShangBean != null && matherShangBean.getStatus() == 200) {
            datas.clear();
            for (int i = 0; i < matherShangBean.getData().size(); i++) {
                datas.add(matherShangBean.getData().get(i));
            }
            // runOnUiThread runs the update immediately when called on the main thread and posts
            // it otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    curPos = 0;
                    setTvQuestion(curPos);
                }
            });

        }
        emptyMamas.setState(3);
        // These lines run after the status check for every reply, and onError reverses the same
        // visibility and enabled settings.
        btnSend.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        cardMms.setVisibility(View.VISIBLE);
        btnNext.setEnabled(true);
        btnSend.setEnabled(true);
    }

    @Override
    public void onError(ApiException e, String method) {
        // An empty list makes both buttons take the toast branch instead of indexing datas.
        datas.clear();
        emptyMamas.setState(1);
        cardMms.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnNext.setEnabled(false);
        btnSend.setEnabled(false);
    }

    /**
     * pos must be below datas.size(). With an empty list nothing changes.
     */
    public void setTvQuestion(int pos) {
        if (datas.size() > 0) {
            tvQuestion.setText(datas.get(pos).getContext());
            btnAnswerA.setText(datas.get(pos).getResult_one());
            btnAnswerB.setText(datas.get(pos).getResult_two());
            btnAnswerC.setText(datas.get(pos).getResult_three());
            btnAnswerD.setText(datas.get(pos).getResult_four());
            // Clearing the check makes the next answer a fresh choice, so addScore never counts an
            // earlier question's selection.
            btngroup.clearCheck();
        }

    }

}
