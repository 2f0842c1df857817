/*
 * Robolectric tests of the tools tab and its six quiz and calculator screens. Each test opens one
 * Activity with open, which also makes it the target of click and text. click idles the main
 * looper after each press, so posted work ends before the next check. quiz and vote answer, submit
 * and return the text of the result dialog; vote also checks the progress bar shown while its
 * result is pending. The mother quiz takes its questions from the Backend server.
 */
package app.galvalor.com.galvalor.instrument;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.instrument.activity.BBSleepActivity;
import app.galvalor.com.galvalor.instrument.activity.DuoDaActivity;
import app.galvalor.com.galvalor.instrument.activity.MaShangActivity;
import app.galvalor.com.galvalor.instrument.activity.ShengNVActivity;
import app.galvalor.com.galvalor.instrument.activity.ShengaoActivity;
import app.galvalor.com.galvalor.instrument.activity.YinShiActivity;
import app.galvalor.com.galvalor.main.MainActivity;

import static app.galvalor.com.galvalor.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstrumentTest {
    /**
     * With all ten BOY buttons the vote reads boy at 90%, and with all ten GIRL buttons girl at
     * 100%.
     */
    private static final int[] BOY = {btn_1_1, btn_2_0, btn_3_0, btn_4_1, btn_5_0, btn_6_0, btn_7_1, btn_11_1, btn_12_1, btn_13_0};
    private static final int[] GIRL = {btn_1_0, btn_2_1, btn_3_1, btn_4_0, btn_5_1, btn_6_1, btn_7_0, btn_10_0, btn_12_0, btn_13_1};
    /**
     * The activity opened last; click and text act on it.
     */
    private Activity a;

    @Before
    public void setUp() {
        Backend.start();
    }

    private <T extends Activity> T open(Class<T> c) {
        T t = Robolectric.buildActivity(c).setup().get();
        a = t;
        return t;
    }

    private void click(int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            // Idling after every click runs posted work, so the next click sees the state the
            // previous one left.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private void toast(String msg, int... ids) {
        click(ids);
        // Only the latest toast is checked, so a toast from an earlier step would pass if these
        // clicks showed none.
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
    }

    // answers the questions in order (next between them), submits, returns the dialog's text
    private String quiz(int textId, int... answers) {
        // The dialog from before answering is kept, so the check below proves submit opened a new
        // dialog rather than reading an old one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < answers.length; i++) {
            click(answers[i]);
            // No next after the last answer; submit follows instead.
            if (i < answers.length - 1) {
                click(btn_next);
            }
        }
        click(btn_send);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(before, d);
        return text(d.getWindow().getDecorView(), textId);
    }

    @Test
    public void toolTilesOpenTheirScreens() {
        MainActivity m = open(MainActivity.class);
        ((TabLayout) m.findViewById(tablayout_main)).getTabAt(2).select();
        // Tab 2 holds the tools list; idling lets the tab switch finish.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView r = m.findViewById(recy_instrument);
        // measure(0, 0) passes UNSPECIFIED specs; the 720x1280 layout then gives all six tiles
        // view holders.
        r.measure(0, 0);
        r.layout(0, 0, 720, 1280);
        String[] titles = {"宝宝睡商测试", "宝宝身高测试", "宝宝多大", "妈妈商测试", "生男生女测试", "宝宝饮食指导"};
        Class<?>[] screens = {BBSleepActivity.class, ShengaoActivity.class, DuoDaActivity.class, MaShangActivity.class, ShengNVActivity.class, YinShiActivity.class};
        for (int i = 0; i < 6; i++) {
            View tile = r.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(titles[i], text(tile, tv_item_instrument));
            ImageView img = tile.findViewById(img_item_instrument);
            // Waits until each tile's image is set before clicking it.
            Backend.waitFor(() -> img.getDrawable() != null);
            tile.performClick();
            // Each click must start the screen at the same index in screens.
            Intent next = shadowOf(m).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // A separate YinShiActivity checks its title and that the back view finishes it.
        YinShiActivity y = open(YinShiActivity.class);
        assertEquals("宝宝饮食指导", text(tv_title));
        click(tv_back);
        assertTrue(y.isFinishing());
    }

    @Test
    public void sleepQuizShowsBand() {
        open(BBSleepActivity.class);
        click(btn_big);
        assertEquals("1.宝宝每天当多久的睡宝宝（包括白天和晚上）？", text(tv_question));
        // Three D answers give the top band.
        assertEquals("10-12分", quiz(tv_fenshu, btn_answer_d, btn_answer_d, btn_answer_d));
    }

    @Test
    public void sleepQuizBandsAndRefusals() {
        open(BBSleepActivity.class);
        // Refusals in order: next with no answer, submit before all questions are answered, then
        // next on the last question.
        toast("请选择一个答案哦~", btn_next);
        toast("为了得出更精准的结果，请答完所有题目！", btn_send);
        click(btn_answer_a, btn_next, btn_answer_a, btn_next);
        toast("没有题目啦！请提交！", btn_next);
        click(btn_send);
        // Answers map to bands: C,C,A gives 0-6; C,C,B and D,D,B give 7-9; D,C,C gives 10-12.
        assertEquals("0-6分", quiz(tv_fenshu, btn_answer_c, btn_answer_c, btn_answer_a));
        assertEquals("7-9分", quiz(tv_fenshu, btn_answer_c, btn_answer_c, btn_answer_b));
        assertEquals("7-9分", quiz(tv_fenshu, btn_answer_d, btn_answer_d, btn_answer_b));
        assertEquals("10-12分", quiz(tv_fenshu, btn_answer_d, btn_answer_c, btn_answer_c));
    }

    private void height(String f, String m, int sex) {
        ((EditText) a.findViewById(edit_shengao_fu)).setText(f);
        ((EditText) a.findViewById(edit_shengao_mu)).setText(m);
        // The values go in as typed, so blank or space-only text reaches the input checks.
        click(sex, btn_shengao_ok);
    }

    private String heightShown() {
        // A result hides the input card; back shows it again for the next run.
        assertEquals(View.GONE, a.findViewById(card_shengao).getVisibility());
        String h = text(tv_bbsg);
        a.onBackPressed();
        assertEquals(View.VISIBLE, a.findViewById(card_shengao).getVisibility());
        return h;
    }

    @Test
    public void heightFromParents() {
        open(ShengaoActivity.class);
        height("170", "160", btn_nan);
        assertEquals("父亲身高：170cm", text(tv_shengao_fu));
        assertEquals("根据推算，宝宝可能的身高是: 178cm", heightShown());
    }

    @Test
    public void heightFormulaAndChecks() {
        open(ShengaoActivity.class);
        // Blank or space-only fields are refused first, then heights above 230 or below 60. The
        // father is checked before the mother, so 59 with 231 gives the father error.
        String[][] refused = {{"", "160", "输入框不能为空！"}, {"170", " ", "输入框不能为空！"},
                {"231", "160", "父亲身高异常！请输入正确的身高！"}, {"59", "231", "父亲身高异常！请输入正确的身高！"},
                {"170", "231", "母亲身高异常！请输入正确的身高！"}, {"170", "59", "母亲身高异常！请输入正确的身高！"}};
        for (String[] c : refused) {
            height(c[0], c[1], btn_nan);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A refusal keeps the input card shown.
            assertEquals(View.VISIBLE, a.findViewById(card_shengao).getVisibility());
        }
        // The expected heights match (F+M)*1.08/2 for a boy and (F*0.923+M)/2 for a girl, rounded
        // to nearest. For example, 171 and 160 give 178.74, shown as 179; 230 and 60 give 136.1,
        // shown as 136; 60 and 230 give 156.6, shown as 157.
        height("171", "160", btn_nan);
        assertEquals("根据推算，宝宝可能的身高是: 179cm", heightShown());
        height("230", "60", btn_nv);
        assertEquals("根据推算，宝宝可能的身高是: 136cm", heightShown());
        height("60", "230", btn_nan);
        assertEquals("根据推算，宝宝可能的身高是: 157cm", heightShown());
    }

    @Test
    public void duoDaBarFollowsPages() {
        open(DuoDaActivity.class);
        ViewPager vp = a.findViewById(vpager);
        SeekBar sb = a.findViewById(seekBar);
        // The pager has 23 pages.
        assertEquals(23, vp.getAdapter().getCount());
        int side = 0;
        // Exactly one child sits one page width to the right, the next page, and it is drawn at
        // scale 0.8 and alpha 0.5.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View p = vp.getChildAt(i);
            if (p.getLeft() == vp.getWidth()) {
                side++;
                assertEquals(0.8f, p.getScaleX(), 0.001f);
                assertEquals(0.5f, p.getAlpha(), 0.001f);
            }
        }
        assertEquals(1, side);
        // A right-arrow key on the bar moves the pager from page 0 to page 1.
        sb.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(1, vp.getCurrentItem());
        // Paging the pager also sets the bar: page 9 gives progress 9.
        vp.setCurrentItem(9, false);
        assertEquals(9, sb.getProgress());
        // a drag back towards page 8 moves the bar but leaves the page to the finger
        vp.beginFakeDrag();
        vp.fakeDragBy(100);
        assertEquals(8, sb.getProgress());
        // The bar moves to 8 during the drag while the current page stays 9.
        assertEquals(9, vp.getCurrentItem());
        vp.endFakeDrag();
    }

    private void openMaShang() {
        open(MaShangActivity.class);
        // The first question must arrive from the server before any answer is clicked.
        Backend.waitFor(() -> "新生儿每天大约需要睡多长时间？".equals(text(tv_question)));
    }

    @Test
    public void motherQuizFromServer() {
        openMaShang();
        click(btn_answer_c, btn_next);
        assertEquals("宝宝多大开始添加辅食比较合适？", text(tv_question));
        click(btn_answer_d, btn_next, btn_answer_a, btn_next, btn_answer_b, btn_next);
        // Answers C, D, A, B, D across the five questions, the last one through quiz.
        assertTrue(quiz(tv_sex, btn_answer_d).startsWith("恭喜您！您是一位天才妈妈"));
    }

    @Test
    public void motherQuizTiersAndRefusals() {
        openMaShang();
        toast("请选择一个答案哦~", btn_next);
        toast("还有题目未答哦，请完成所有题目在提交！", btn_send);
        click(btn_answer_a, btn_next);
        // An answer does not carry over: question 2 with no new choice is refused again.
        toast("请选择一个答案哦~", btn_next);
        click(btn_answer_a, btn_next, btn_answer_a, btn_next, btn_answer_a, btn_next);
        // Next after the fifth answer asks for submit instead.
        toast("已经答完所有题目啦，请提交！", btn_next);
        click(btn_send);
        int A = btn_answer_a, B = btn_answer_b, C = btn_answer_c, D = btn_answer_d;
        // Answer patterns and the result tiers they must give: A,A,D,D,A; A,A,B,A,D and C,B,D,D,A;
        // A,A,A,D,D.
        assertTrue(quiz(tv_sex, A, A, D, D, A).startsWith("您是一位学习妈妈"));
        assertTrue(quiz(tv_sex, A, A, B, A, D).startsWith("您是一位好妈妈"));
        assertTrue(quiz(tv_sex, C, B, D, D, A).startsWith("您是一位好妈妈"));
        assertTrue(quiz(tv_sex, A, A, A, D, D).startsWith("恭喜您！您是一位天才妈妈"));
    }

    private String vote(int[]... rows) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int[] r : rows) {
            click(r);
        }
        click(img_send);
        // Right after submit no new dialog exists yet, and the progress bar shows until the result
        // arrives.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.VISIBLE, a.findViewById(progressBarNV).getVisibility());
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        assertEquals(View.GONE, a.findViewById(progressBarNV).getVisibility());
        return text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), tv_sex);
    }

    @Test
    public void boyOrGirlAfterASecond() {
        open(ShengNVActivity.class);
        // All ten GIRL choices give girl at 100%.
        assertEquals("您的宝宝可能为 :女孩  可能性：100%", vote(GIRL));
    }

    @Test
    public void boyOrGirlVote() {
        open(ShengNVActivity.class);
        assertEquals("您的宝宝可能为 :男孩  可能性：90%", vote(BOY));
        int[] nine = BOY.clone();
        nine[9] = btn_13_2;
        // Changing the last answer to btn_13_2 keeps boy at 90%.
        assertEquals("您的宝宝可能为 :男孩  可能性：90%", vote(nine));
        int[] tie = {GIRL[0], GIRL[1], GIRL[2], GIRL[3], GIRL[4], BOY[5], BOY[6], BOY[7], BOY[8], BOY[9]};
        // Five GIRL and five BOY choices tie, and a tie reads boy at 50%.
        assertEquals("您的宝宝可能为 :男孩  可能性：50%", vote(tie));
    }
}
