/*
 * Runs a three-question quiz about a baby's sleep, using two question sets chosen by the small and
 * big buttons, then scores the answers and shows a result dialog. onCreate builds both sets, picks
 * the small one and shows question 0. onViewClicked then switches sets, advances with btnNext or
 * submits with btnSend. The shared state is pos, fenShu and useList: pos indexes into useList and
 * fenShu adds up per-answer points. pos and fenShu both reset when the set changes and after the
 * dialog opens.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.bean.BBSleepBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BBSleepActivity extends BaseActivity {


    @Bind(R.id.btn_small)
    Button btnSmall;
    @Bind(R.id.btn_big)
    Button btnBig;
    @Bind(R.id.layout_btn)
    AutoRelativeLayout layoutBtn;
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
    @Bind(R.id.btn_send)
    Button btnSend;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.layout_btn_next)
    AutoRelativeLayout layoutBtnNext;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.btngroup)
    RadioGroup btngroup;

    private List<BBSleepBean> datasSmall = new ArrayList<>();
    private List<BBSleepBean> datasBig = new ArrayList<>();
    /**
     * useList points at datasSmall or datasBig rather than holding a copy, and setQuestion always
     * reads from it.
     */
    private List<BBSleepBean> useList = new ArrayList<>();

    /**
     * Index of the question on screen, from 0 to 2. Submit is allowed only at 2, which ties the
     * code to three questions per set.
     */
    private int pos = 0;
    /**
     * Running score. Three answers of at most 4 points each cap it at 12.
     */
    private int fenShu = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbsleep);
        // bind must follow setContentView so the views exist. initDatas must fill both lists
        // before setQuestion calls useList.get(0).
        ButterKnife.bind(this);
        initDatas();
        useList = datasSmall;
        setQuestion(pos);
        initBtnSlect();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @OnClick({R.id.btn_small, R.id.btn_big, R.id.btn_send, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching sets swaps the highlighted background, clears the selection, resets pos
            // and the score, and shows question 0. Any progress in the other set is dropped.
            case R.id.btn_small:
                btnSmall.setBackground(getResources().getDrawable(R.drawable.btn_bb_sel));
                btnBig.setBackground(getResources().getDrawable(R.drawable.btn_bb_nor));
                initBtnSlect();
                pos = 0;
                fenShu = 0;
                useList = datasSmall;
                setQuestion(pos);
                break;
            case R.id.btn_big:
                btnSmall.setBackground(getResources().getDrawable(R.drawable.btn_bb_nor));
                btnBig.setBackground(getResources().getDrawable(R.drawable.btn_bb_sel));
                initBtnSlect();
                pos = 0;
                fenShu = 0;
                useList = datasBig;
                setQuestion(pos);
                break;
            // Submit works only on the last question. That question's answer is scored inside
            // createDialog by countFen, because btnNext never ran for it.
            case R.id.btn_send:
                if (pos != 2) {
                    showToast("为了得出更精准的结果，请答完所有题目！");
                    return;
                }
                createDialog();
                break;
            case R.id.btn_next:

                if (pos == 2) {
                    showToast("没有题目啦！请提交！");
                    return;
                }

                // A choice is required before advancing. initBtnSlect clears it on every new
                // question, so each question needs a fresh pick.
                if (!btnAnswerA.isChecked() && !btnAnswerB.isChecked() && !btnAnswerC.isChecked() && !btnAnswerD.isChecked()) {
                    showToast("请选择一个答案哦~");
                    return;
                }
                pos++;

                // countFen reads the radio buttons while they still show the previous question's
                // answer. It must run before initBtnSlect clears them, or that answer would be
                // lost; the pos++ above does not affect it.
                countFen();

                initBtnSlect();
                setQuestion(pos);
                break;

            default:
                break;


        }
    }

    private void createDialog() {
        // Adds the last question's points. For example, answers B, C, D give 1 + 3 + 4 = 8, which
        // falls in the 7-9 band.
        countFen();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sleep, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_sex);
        TextView tv_fenshu = (TextView) view.findViewById(R.id.tv_fenshu);
        TextView tvZjdp = (TextView) view.findViewById(R.id.tv_zjdp);
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // The bands are fenShu ≤ 6, 7 to 9, and 10 or more, up to 12 when all three answers are D.
        if (fenShu < 6 || fenShu == 6) {
            imageView.setImageResource(R.mipmap.img_xueximama);
            tv_fenshu.setText("0-6分");
            tvZjdp.setText("专家评点：你宝宝早上起来的反应可能是睡不好的信号哦。睡眠质量不佳可能影响到宝宝的健康发育，因此从现在你应该加把劲，尽力给宝宝带来金质睡眠哦。");
        } else if (6 < fenShu && fenShu < 10) {
            imageView.setImageResource(R.mipmap.img_haomama);
            tv_fenshu.setText("7-9分");
            tvZjdp.setText("专家评点：宝宝的睡眠质量还算不错，但还可以提高到最优水平。宝宝睡眠质量的下降（如晚上经常醒来、睡眠时间不足等），会影响到宝宝情绪和精力，而这又会 对宝宝的健康成长起着重要的作用。");
        } else {
            imageView.setImageResource(R.mipmap.img_tiancaimama);
            tv_fenshu.setText("10-12分");
            tvZjdp.setText("专家评点：宝宝早上醒来后很开心，状态非常好，可见他/她一定享受了整晚的金质睡眠。金质睡眠能让你的宝宝白天更乐于学习，想必也会给你带来更多惊喜！");
        }
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // The dialog's window is set after create() and before show(), giving it the background
        // named by dialog_bg_translate.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_translate);
        dialog.show();

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This reset runs right after show(), while the dialog is still up, so the quiz restarts
        // behind it. useList and the set highlight stay as they were.
        pos = 0;
        fenShu = 0;
        setQuestion(pos);
        initBtnSlect();

    }


    /**
     * Points are A=0, B=1, C=3, D=4. In the RadioGroup at most one is checked, and with none
     * checked nothing is added.
     */
    private void countFen() {
        if (btnAnswerA.isChecked()) {
            fenShu += 0;
        } else if (btnAnswerB.isChecked()) {
            fenShu += 1;
        } else if (btnAnswerC.isChecked()) {
            fenShu += 3;
        } else if (btnAnswerD.isChecked()) {
            fenShu += 4;
        }
    }

    /**
     * Questions 1-3 go to the small set and 4-6 to the big set. The order of the add calls decides
     * which pos each one gets.
     */
    private void initDatas() {
        BBSleepBean data1 = new BBSleepBean();
        data1.setQuestion("1.宝宝一觉醒来后会有怎样的表情动作？");
        data1.setAnsA("A.宝宝一醒来就哭，而且小手小脚都在不停地躁动");
        data1.setAnsB("B.他/她一醒来就安安静静地躺在床上，但是眉头紧锁着，好像不太高兴");
        data1.setAnsC("C.他/她睡醒了能乖乖地躺在床上，偶尔还是会迷迷糊糊地皱着眉头");
        data1.setAnsD("D.我的宝宝每天醒来最喜欢瞪着大眼睛，笑着跟我传情了呢");

        BBSleepBean data2 = new BBSleepBean();
        data2.setQuestion("2.更换纸尿裤时，摸摸小宝宝的屁屁，你发现什么了呢？");
        data2.setAnsA("A.娇嫩的肌肤又湿又粘，昨晚肯定睡得很不舒服啊");
        data2.setAnsB("B.有一点湿湿的，还有点红红的，紧张死我了");
        data2.setAnsC("C.昨晚更换纸尿裤时，感觉宝宝的屁屁是干爽的");
        data2.setAnsD("D.经过一个晚上，第二天早上感觉宝宝的屁屁跟昨晚睡前差不多的干爽");

        BBSleepBean data3 = new BBSleepBean();
        data3.setQuestion("3.早上起来后，当你跟宝宝做抚触或其他肢体互动时，小宝宝的精神和反应是怎样的？");
        data3.setAnsA("A. 宝宝反应比较暴躁，容易生气");
        data3.setAnsB("B. 小宝宝反应有点急躁，表情呆呆的，不大理睬妈妈");
        data3.setAnsC("C. 小宝宝精神还好吧，也能跟我一起互动");
        data3.setAnsD("D. 宝宝两眼有神，很投入地享受着妈妈为他/她做的按摩");

        BBSleepBean data4 = new BBSleepBean();
        data4.setQuestion("1.宝宝每天当多久的睡宝宝（包括白天和晚上）？");
        data4.setAnsA("A.宝宝好像睡太少了,每天睡眠时间还不足9小时");
        data4.setAnsB("B.小家伙每晚能睡9-10个小时左右,感觉还不错");
        data4.setAnsC("C.他是个小小懒虫，每天睡上10-11小时不是问题");
        data4.setAnsD("D.我的宝宝每天加起来能睡12-14小时,看着他睡觉香甜的样子,让我很安心");

        BBSleepBean data5 = new BBSleepBean();
        data5.setQuestion("2.小宝宝在夜里一般会醒来多少次呢？");
        data5.setAnsA("A. 一晚要醒来3次以上，有时还会哭闹，我几乎要整夜守着他");
        data5.setAnsB("B. 小家伙夜间醒来并不多，通常在2次左右");
        data5.setAnsC("C. 平均每晚醒来1次吧，不过哄哄他很快又睡着了");
        data5.setAnsD("D. 我的乖宝贝几乎每晚都一觉睡到天亮，让我这个做妈妈的也能睡个安稳觉");

        BBSleepBean data6 = new BBSleepBean();
        data6.setQuestion("3.宝宝每天醒来的时候有怎样的表情动作？");
        data6.setAnsA("A.宝宝一醒来就大哭大闹");
        data6.setAnsB("B.他/她一醒来就安安静静地躺在床上，但是眉头紧锁着，好像有点不高兴");
        data6.setAnsC("C.他/她睡醒了能乖乖地躺在床上，偶尔还是会迷迷糊糊地皱着眉头");
        data6.setAnsD("D.我的宝宝每天醒来最喜欢对着我笑了，还会伸手要爬到我身上跟我玩");

        datasSmall.add(data1);
        datasSmall.add(data2);
        datasSmall.add(data3);

        datasBig.add(data4);
        datasBig.add(data5);
        datasBig.add(data6);
    }

    /**
     * pos must lie in 0 to useList.size()-1, otherwise get throws IndexOutOfBoundsException.
     */
    private void setQuestion(int pos) {
        tvQuestion.setText(useList.get(pos).getQuestion());
        btnAnswerA.setText(useList.get(pos).getAnsA());
        btnAnswerB.setText(useList.get(pos).getAnsB());
        btnAnswerC.setText(useList.get(pos).getAnsC());
        btnAnswerD.setText(useList.get(pos).getAnsD());
    }

    private void initBtnSlect() {
        // clearCheck unchecks all four answers at once, so no answer carries over to the next
        // question or set.
        btngroup.clearCheck();
    }

}
