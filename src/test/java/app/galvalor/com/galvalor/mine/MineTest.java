/*
 * Tests the fourth tab of MainActivity and the screens it opens against the backend, which
 * Backend.start() brings up before each test. Those screens are login, registration, profile edit,
 * password change, baby registration, the follows and fans lists, cache cleaning, about and
 * logout. Most tests create users and relations through Backend calls and drive the UI with the
 * helpers at the end of the file. They then check toasts, the user stored in UserSp and the
 * server's state. Robolectric only queues the activities a screen starts. next() pops the queued
 * intent and start() builds the target activity from it, so a test chains screens by hand.
 */
package app.galvalor.com.galvalor.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.main.MainActivity;
import app.galvalor.com.galvalor.mine.activity.AboutActivity;
import app.galvalor.com.galvalor.mine.activity.BBRegistActivity;
import app.galvalor.com.galvalor.mine.activity.ChangePwdActivity;
import app.galvalor.com.galvalor.mine.activity.MineGuanZhuActivity;
import app.galvalor.com.galvalor.mine.activity.MyFansActivity;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.activity.MyRegistActivity;
import app.galvalor.com.galvalor.mine.activity.PersonActivity;
import app.galvalor.com.galvalor.mine.activity.PwdRegistActivity;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.OtherUserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Controller of the MainActivity built by the latest mine() call. It is kept so tests can
     * pause and resume it and make the header reread the stored user.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void headerShowsStoredUserOrLoginPrompt() {
        // With no stored user, the header shows the login prompts, and tapping the avatar opens
        // the login screen.
        MainActivity m = mine(null);
        assertEquals("未登录", text(m, R.id.tv_name));
        assertEquals("点击头像登录", text(m, R.id.tv_tel));
        click(m, R.id.img_user);
        next(m, MyLoginActivity.class);
        JSONObject u = Backend.user("头像妈妈");
        Backend.login(m, u);
        // The header picks up the login only after a pause and resume, so it reads the stored user
        // when the activity resumes.
        main.pause().resume();
        assertEquals("头像妈妈", text(m, R.id.tv_name));
        assertEquals(u.getString("tel"), text(m, R.id.tv_tel));
    }

    @Test
    public void loginIsStoredAndSurvivesRestart() {
        JSONObject u = Backend.user("登录妈妈");
        MyLoginActivity l = build(MyLoginActivity.class, null);
        set(l, R.id.edit_tel, u.getString("tel"), R.id.edit_pwd, "123456");
        // Users made by Backend.user log in with password 123456; this test and several below rely
        // on that.
        click(l, R.id.btn_login);
        Backend.waitFor(l::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(u.getString("id"), UserSp.getUser(l).getData().getId());
        // A fresh MainActivity built after the login shows the stored name, so the login outlives
        // the screen that made it.
        assertEquals("登录妈妈", text(mine(null), R.id.tv_name));
    }

    @Test
    public void registerWithAvatarAndPassword() {
        // Builds an 11-digit number from 137 plus the last eight decimal digits of nanoTime,
        // zero-padded. A remainder of 1234567 gives 13701234567. The number differs between runs,
        // so registration does not hit the already-registered case.
        String tel = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        MyLoginActivity l = build(MyLoginActivity.class, null);
        click(l, R.id.tv_regist);
        MyRegistActivity r = start(l, MyRegistActivity.class);
        // The registration screen's edit_pwd field takes the nickname, as registrationChecks also
        // shows; the password goes on the next screen.
        avatar(r, R.id.layout_userimg, true);
        set(r, R.id.edit_tel, tel, R.id.edit_pwd, "注册妈妈");
        click(r, R.id.btn_next);
        PwdRegistActivity p = start(r, PwdRegistActivity.class);
        set(p, R.id.edit_pwd, "abcdef", R.id.edit_pwd_ok, "abcdef");
        click(p, R.id.btn_ok);
        Backend.waitFor(p::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // A backend login with the new number and password proves the account exists, carries the
        // chosen nickname and has an avatar URL.
        JSONObject d = Backend.call("userController.do?login", "tel", tel, "password", "abcdef").getJSONObject("data");
        assertEquals("注册妈妈", d.getString("username"));
        assertNotEquals("", d.getString("userimgurl"));
    }

    @Test
    public void editProfileReplacesStoredUser() {
        JSONObject u = Backend.user("旧名");
        MainActivity m = mine(u);
        click(m, R.id.btn_bianji);
        PersonActivity p = start(m, PersonActivity.class);
        // A new avatar is cropped, so the stored avatar URL must change along with the name.
        avatar(p, R.id.img_user_head, true);
        set(p, R.id.edit_name, "新名");
        click(p, R.id.btn_submit);
        Backend.waitFor(p::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored user keeps its id but gets the new avatar URL, so the edit replaces fields in
        // UserSp rather than storing another account.
        UserBean.DataBean d = UserSp.getUser(p).getData();
        assertEquals(u.getString("id"), d.getId());
        assertNotEquals(u.getString("userimgurl"), d.getUserimgurl());
        main.pause().resume();
        assertEquals("新名", text(m, R.id.tv_name));
    }

    @Test
    public void changePasswordRefusesWrongOldThenSucceeds() {
        JSONObject u = Backend.user("改密");
        MainActivity m = mine(u);
        click(m, R.id.layout_change_pwd);
        ChangePwdActivity c = start(m, ChangePwdActivity.class);
        set(c, R.id.edit_pwd, "654321", R.id.edit_new_pwd, "abcdef", R.id.edit_check_pwd, "abcdef");
        // Old password 654321 is wrong, so the server refuses and the screen stays open. Only
        // edit_pwd changes before the retry; the new-password fields keep abcdef.
        click(c, R.id.btn_ok);
        Backend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(c.isFinishing());
        set(c, R.id.edit_pwd, "123456");
        click(c, R.id.btn_ok);
        Backend.waitFor(c::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Status 200 from a login with abcdef shows the new password took effect on the server.
        assertEquals(200, Backend.call("userController.do?login", "tel", u.getString("tel"), "password", "abcdef").getIntValue("status"));
    }

    @Test
    public void babyRowOpensRegistrationThenSwitchesToHome() {
        JSONObject u = Backend.user("宝妈");
        MainActivity m = mine(u);
        click(m, R.id.layout_bb_infor);
        BBRegistActivity b = start(m, BBRegistActivity.class);
        set(b, R.id.edit_bb_name, "小宝");
        // pickDate chooses 9 May 2024, which the field shows with a zero-padded month and day.
        pickDate(b);
        assertEquals("2024 年 05 月 09 日", text(b, R.id.edit_bb_birthday).trim());
        // After tv_nv and btn_father are tapped, the server is expected to hold bbgender 1 and
        // type "1".
        click(b, R.id.tv_nv);
        click(b, R.id.btn_father);
        avatar(b, R.id.img_bb_header, true);
        click(b, R.id.btn_add_bb_infor);
        Backend.waitFor(b::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject bb = Backend.call("userController.do?findBbInfo", "userid", u.getString("id")).getJSONObject("data");
        assertEquals("小宝", bb.getString("bbname"));
        assertEquals("2024 年 05 月 09 日", bb.getString("bbtime"));
        assertEquals(1, bb.getIntValue("bbgender"));
        assertEquals("1", bb.getString("type"));
        assertNotEquals("", bb.getString("bbimgurl"));
        // Once a baby exists, tapping the same row no longer opens registration. Instead it
        // switches the main pager to page 1.
        click(m, R.id.layout_bb_infor);
        ViewPager pager = m.findViewById(R.id.cuspager);
        Backend.waitFor(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void myFollowsListUnfollowAndOpenHome() {
        JSONObject me = Backend.user("我"), a = Backend.user("关注甲"), b = Backend.user("关注乙");
        // follow(me, a) makes me a follower of a; two follows give two rows.
        follow(me, a);
        follow(me, b);
        MainActivity m = mine(me);
        click(m, R.id.layout_myguanzhu);
        MineGuanZhuActivity g = start(m, MineGuanZhuActivity.class);
        RecyclerView r = g.findViewById(R.id.recy_mine_guanzhu);
        Backend.waitFor(() -> r.getAdapter().getItemCount() == 2);
        // Clicking a row opens the followed user's home, with that user's id in otherUserid.
        View row = row(r, "关注甲");
        row.performClick();
        assertEquals(a.getString("id"), next(g, OtherUserActivity.class).getStringExtra("otherUserid"));
        // The unfollow button asks for confirmation. Confirming removes the row, leaving only the
        // other followed user; row() fails if that user's row is missing.
        row.findViewById(R.id.btn_yiguanzhu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> r.getAdapter().getItemCount() == 1);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        row(r, "关注乙");
    }

    @Test
    public void myFansListAndOpenHome() {
        JSONObject me = Backend.user("被关注"), f = Backend.user("粉丝甲");
        follow(f, me);
        MainActivity m = mine(me);
        click(m, R.id.layout_myfensi);
        MyFansActivity fa = start(m, MyFansActivity.class);
        RecyclerView r = fa.findViewById(R.id.recy_mine_guanzhu);
        Backend.waitFor(() -> r.getAdapter().getItemCount() == 1);
        View row = row(r, "粉丝甲");
        // In the fans list the follow button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.btn_yiguanzhu).getVisibility());
        row.performClick();
        assertEquals(f.getString("id"), next(fa, OtherUserActivity.class).getStringExtra("otherUserid"));
    }

    @Test
    public void cacheAboutVersionPostsAndExit() throws Exception {
        MainActivity m = mine(Backend.user("设置"));
        // Writes a 10-byte file inside a subfolder, so cleaning has to remove nested folders as
        // well. The cache directory must end up with no entries at all.
        File f = new File(m.getCacheDir(), "d/x.tmp");
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[10]);
        click(m, R.id.clean_huancun);
        assertEquals(0, m.getCacheDir().list().length);
        assertEquals("清理完成!", ShadowToast.getTextOfLatestToast());
        click(m, R.id.layout_about);
        assertEquals("v 1.0", text(start(m, AboutActivity.class), R.id.tv_version));
        // The version row shows the same text as the about screen, but as a dialog title.
        click(m, R.id.layout_banben);
        assertEquals("v 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // This row switches the pager to page 1 instead of starting a screen.
        click(m, R.id.layout_mytiezi);
        assertEquals(1, ((ViewPager) m.findViewById(R.id.cuspager)).getCurrentItem());
        // Logout clears the stored user and resets the header at once, with no resume needed.
        click(m, R.id.layout_exit);
        assertNull(UserSp.getUser(m));
        assertEquals("未登录", text(m, R.id.tv_name));
    }

    @Test
    public void loginChecks() {
        MyLoginActivity l = build(MyLoginActivity.class, null);
        // refuses() sets only the fields passed to it. Each step changes some fields and leaves
        // the rest as the previous step set them.
        refuses(l, R.id.btn_login, "电话号码不能为空!", R.id.edit_tel, " ", R.id.edit_pwd, "123456");
        refuses(l, R.id.btn_login, "密码不能为空！", R.id.edit_tel, "13800138000", R.id.edit_pwd, " ");
        // Refused numbers: 10 digits, 12 digits, a leading 2, and a letter in the last place.
        for (String t : new String[]{"1380013800", "138001380001", "23800138000", "1380013800a"}) {
            refuses(l, R.id.btn_login, "电话号码格式不正确", R.id.edit_tel, t, R.id.edit_pwd, "123456");
        }
        refuses(l, R.id.btn_login, "密码长度不能小于6位！", R.id.edit_tel, "13800138000", R.id.edit_pwd, "12345");
        set(l, R.id.edit_tel, Backend.user("错密").getString("tel"), R.id.edit_pwd, "654321");
        // A registered number with a wrong password reaches the server, which refuses. The screen
        // stays open and no user is stored.
        click(l, R.id.btn_login);
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(l.isFinishing());
        assertNull(UserSp.getUser(l));
    }

    @Test
    public void registrationChecks() throws Exception {
        MyRegistActivity r = build(MyRegistActivity.class, null);
        // The checks fire in order: phone empty, then phone format while the nickname is still
        // set, then nickname blank, then avatar missing. No next screen starts.
        refuses(r, R.id.btn_next, "电话号码不能为空！", R.id.edit_tel, "", R.id.edit_pwd, "昵称");
        refuses(r, R.id.btn_next, "电话号码格式不正确！", R.id.edit_tel, "12345");
        refuses(r, R.id.btn_next, "昵称不能为空！", R.id.edit_tel, "13800138000", R.id.edit_pwd, " ");
        refuses(r, R.id.btn_next, "请设置头像!", R.id.edit_pwd, "昵称");
        assertNull(shadowOf(r).getNextStartedActivity());
        click(r, R.id.layout_userimg);
        // Answers the permission request with -1, which is PERMISSION_DENIED, so the gallery does
        // not open and a failure toast shows.
        r.onRequestPermissionsResult(MyRegistActivity.REQUEST_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals("打开相册失败！", ShadowToast.getTextOfLatestToast());
        // A cancelled crop leaves the avatar unset, so the next submit is still refused.
        avatar(r, R.id.layout_userimg, false);
        refuses(r, R.id.btn_next, "请设置头像!");
        File img = File.createTempFile("head", ".png");
        // PwdRegistActivity takes the avatar path, nickname and phone from its intent. Using an
        // already registered number makes the server refuse the final submit.
        Intent i = new Intent().putExtra("userimg", img.getPath()).putExtra("name", "昵称")
                .putExtra("tel", Backend.user("已注册").getString("tel"));
        PwdRegistActivity p = build(PwdRegistActivity.class, i);
        refuses(p, R.id.btn_ok, "密码框不能为空！", R.id.edit_pwd, " ", R.id.edit_pwd_ok, "123456");
        refuses(p, R.id.btn_ok, "确认密码框不能为空！", R.id.edit_pwd, "123456", R.id.edit_pwd_ok, "");
        refuses(p, R.id.btn_ok, "新旧密码不一致！", R.id.edit_pwd_ok, "1234567");
        // Equal five-character passwords pass the match check and fail the length check.
        refuses(p, R.id.btn_ok, "密码长度不小于6位！", R.id.edit_pwd, "12345", R.id.edit_pwd_ok, "12345");
        set(p, R.id.edit_pwd, "123456", R.id.edit_pwd_ok, "123456");
        click(p, R.id.btn_ok);
        Backend.waitFor(() -> "手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        // Without the intent extras the screen refuses to submit, even with valid passwords.
        refuses(build(PwdRegistActivity.class, null), R.id.btn_ok, "参数传递错误！请返回上一页重试！",
                R.id.edit_pwd, "123456", R.id.edit_pwd_ok, "123456");
    }

    @Test
    public void passwordChecks() {
        ChangePwdActivity c = build(ChangePwdActivity.class, null);
        // Fields carry over between steps. The last step has old 123456 and new and confirm
        // abcdef, which pass every local check, so the only refusal left is that no user is logged
        // in.
        refuses(c, R.id.btn_ok, "请输入旧密码！", R.id.edit_pwd, "", R.id.edit_new_pwd, "abcdef", R.id.edit_check_pwd, "abcdef");
        refuses(c, R.id.btn_ok, "请输入新密码！", R.id.edit_pwd, "123456", R.id.edit_new_pwd, " ");
        refuses(c, R.id.btn_ok, "确认新密码不能为空！", R.id.edit_new_pwd, "abcdef", R.id.edit_check_pwd, "");
        // The old password's length is checked before the new one's; the new field still holds
        // abcdef from the step above.
        refuses(c, R.id.btn_ok, "旧密码长度不能小于6位！", R.id.edit_pwd, "12345", R.id.edit_check_pwd, "abcdef");
        refuses(c, R.id.btn_ok, "新密码长度不能小于6位！", R.id.edit_pwd, "123456", R.id.edit_new_pwd, "abcde", R.id.edit_check_pwd, "abcde");
        refuses(c, R.id.btn_ok, "新旧密码长度不一致！", R.id.edit_new_pwd, "abcdef", R.id.edit_check_pwd, "abcdeg");
        refuses(c, R.id.btn_ok, "未登录!请先登录！", R.id.edit_check_pwd, "abcdef");
    }

    @Test
    public void babyFormChecks() {
        // A user is stored before the form opens. The checks then run birthday first, nickname
        // second and avatar last.
        Backend.login(RuntimeEnvironment.getApplication(), Backend.user("宝表"));
        BBRegistActivity b = build(BBRegistActivity.class, null);
        refuses(b, R.id.btn_add_bb_infor, "请选择宝宝生日！", R.id.edit_bb_name, "小宝");
        pickDate(b);
        refuses(b, R.id.btn_add_bb_infor, "宝宝昵称不能为空！", R.id.edit_bb_name, " ");
        refuses(b, R.id.btn_add_bb_infor, "宝宝头像不能为空！", R.id.edit_bb_name, "小宝");
        // A cancelled crop leaves the baby avatar empty.
        avatar(b, R.id.img_bb_header, false);
        refuses(b, R.id.btn_add_bb_infor, "宝宝头像不能为空！");
    }

    /**
     * Stores the user when one is given and builds MainActivity fully. It then selects the fourth
     * tab and drains the main looper so that tab's views are filled.
     */
    private MainActivity mine(JSONObject user) {
        if (user != null) {
            Backend.login(RuntimeEnvironment.getApplication(), user);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        ((TabLayout) m.findViewById(R.id.tablayout_main)).getTabAt(3).select();
        idle();
        return m;
    }

    /**
     * Runs an activity through its lifecycle with the given intent, which may be null.
     */
    private static <T extends Activity> T build(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Waits until the activity has queued a start, then pops it and checks its target class.
     * Because popping removes the intent, each started intent is read once.
     */
    private static Intent next(Activity a, Class<?> c) {
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T start(Activity a, Class<T> c) {
        return build(c, next(a, c));
    }

    /**
     * Runs the main looper's queued tasks, so work posted by a click lands before the test checks
     * it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes view id and text pairs. An odd count or a wrong type fails on the index or the cast.
     */
    private static void set(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            ((TextView) a.findViewById((Integer) idText[i])).setText((String) idText[i + 1]);
        }
    }

    /**
     * Resetting toasts before the click ensures the asserted text came from this click and not
     * from an earlier one.
     */
    private static void refuses(Activity a, int button, String toast, Object... idText) {
        set(a, idText);
        ShadowToast.reset();
        click(a, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls the follow endpoint with followid as the followed user and userid as the follower.
     */
    private static void follow(JSONObject who, JSONObject whom) {
        Backend.call("commentController.do?setfollow", "followid", whom.getString("id"), "userid", who.getString("id"));
    }

    private static View row(RecyclerView r, String name) {
        // Measuring and laying out at 720x1280 makes the RecyclerView create its row views;
        // without it getChildCount() stays zero. Only rows that fit are searched, and a name not
        // found fails the test.
        r.measure(0, 0);
        r.layout(0, 0, 720, 1280);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (name.equals(((TextView) r.getChildAt(i).findViewById(R.id.tv_follow_name)).getText().toString())) {
                return r.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void pickDate(Activity a) {
        click(a, R.id.edit_bb_birthday);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is the DatePicker itself.
        DatePicker picker = (DatePicker) shadowOf(d).getView();
        // a child born in 2024 can be picked: the calendar reaches that day
        assertTrue(picker.getMaxDate() >= new GregorianCalendar(2024, 4, 9).getTimeInMillis());
        // updateDate takes zero-based months, so 4 is May. Confirming writes the date into
        // edit_bb_birthday.
        picker.updateDate(2024, 4, 9);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    // Grants the storage permission, then answers the gallery pick and the crop: as a crop app does, writing its output file and returning no intent, or cancelled.
    private static void avatar(Activity a, int id, boolean cropped) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, id);
        ShadowActivity s = shadowOf(a);
        // The click must start a gallery pick for a result; any other action fails here.
        Intent pick = s.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a media URI makes the activity start the crop request next.
        s.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = s.getNextStartedActivityForResult().intent;
        if (!cropped) {
            s.receiveResult(crop, Activity.RESULT_CANCELED, null);
            return;
        }
        // Uses the output path the activity gave the crop request, creating its folder before
        // writing.
        File f = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        f.getParentFile().mkdirs();
        try {
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        s.receiveResult(crop, Activity.RESULT_OK, null);
        idle();
    }
}
