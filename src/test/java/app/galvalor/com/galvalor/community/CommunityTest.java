/*
 * Robolectric tests of the FaXianFrag and GuanZhuFrag lists on MainActivity: rows, likes, picture
 * and profile clicks, paging, and error states. Each test seeds users and posts through Backend's
 * HTTP calls. It then opens MainActivity, first storing a logged-in user if one is given, and
 * finds the two list fragments inside the host fragments' child managers. rows waits on the main
 * looper for replies and lays the refresh layout out tall, so every row has a view holder that can
 * be read or clicked. started then checks which Activity a click launched.
 */
package app.galvalor.com.galvalor.community;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.IntPredicate;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.community.fragments.FaXianFrag;
import app.galvalor.com.galvalor.community.fragments.GuanZhuFrag;
import app.galvalor.com.galvalor.main.MainActivity;
import app.galvalor.com.galvalor.mine.activity.MyLoginActivity;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.OtherUserActivity;
import app.galvalor.com.galvalor.small_home.activity.AddInforActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
    /**
     * These hold the latest open() call. A second open in one test replaces both, and checks then
     * run on the new activity only.
     */
    private ActivityController<MainActivity> c;
    private MainActivity a;

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * The user is stored before the activity is built, so the screen starts with it already saved;
     * null stores nothing and leaves any earlier stored user in place.
     */
    private void open(JSONObject user) {
        if (user != null) {
            Backend.login(RuntimeEnvironment.getApplication(), user);
        }
        c = Robolectric.buildActivity(MainActivity.class).setup();
        a = c.get();
    }

    /**
     * Searches one level of nesting only, the child fragments of each top-level fragment, and
     * fails with the class as its message if nothing matches. The parameter c hides the controller
     * field here.
     */
    private View page(Class<? extends Fragment> c) {
        for (Fragment host : a.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (c.isInstance(f)) {
                    return f.getView();
                }
            }
        }
        throw new AssertionError(c);
    }

    /** Waits until the list holds rows and done holds, then lays out its refresh layout tall enough for all rows. */
    public static RecyclerView rows(View root, int smart, int recy, IntPredicate done) {
        RecyclerView r = root.findViewById(recy);
        // The count must be positive before done is asked, so even n -> true waits for the first
        // load to arrive.
        Backend.waitFor(() -> r.getAdapter().getItemCount() > 0 && done.test(r.getAdapter().getItemCount()));
        View s = root.findViewById(smart);
        // Exact specs of 720 by 30000 px make the refresh layout tall enough that rows are laid
        // out rather than left off-screen, which row() needs.
        s.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 720, 30000);
        return r;
    }

    public static View row(RecyclerView r, int pos) {
        // findViewHolderForAdapterPosition returns null for a row with no laid-out holder, so call
        // rows first.
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A finger drag of dy pixels on the view, as the user pulls down (dy > 0) or up. */
    public static void pull(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        // Every event shares down time t and x=300, and the finger goes from y=500 to 500+dy/2 and
        // then 500+dy. dy=-300, for example, moves it to 350 and then 200, an upward drag, which
        // the tests use to load more.
        int[][] steps = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}};
        for (int[] s : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, s[0], 300, 500 + s[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    public static Intent started(Activity from, Class<?> c) {
        // getNextStartedActivity removes the intent it returns, so each call checks a new launch;
        // if nothing was started, the null fails on getComponent.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static JSONObject follower(JSONObject author) {
        // Creates a fresh user and has it follow the author, so a login as this user shows the
        // author's posts in GuanZhuFrag.
        JSONObject u = Backend.user("粉丝");
        Backend.call("commentController.do?setfollow", "followid", author.getString("id"), "userid", u.getString("id"));
        return u;
    }

    @Test
    public void faXianShowsNewestPosts() {
        JSONObject u = Backend.user("发现妈妈");
        // The public post with one picture is made before opening, so the first load already
        // includes it as row 0.
        Backend.post(u, "0", 1, "第一篇");
        open(null);
        View p = page(FaXianFrag.class);
        RecyclerView r = rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> true);
        assertEquals("第一篇", text(row(r, 0), R.id.tv_fxian_con));
        assertEquals("发现妈妈", text(row(r, 0), R.id.tv_faxian_name));
        // Once rows exist, the empty image stays hidden.
        assertEquals(View.GONE, p.findViewById(R.id.img_empty).getVisibility());
    }

    @Test
    public void guanZhuShowsFollowedPostsOrEmptyWhenLoggedOut() {
        open(null);
        View p = page(GuanZhuFrag.class);
        // Logged out, the followed list gets no rows, so the wait is a fixed settle, not a row
        // count.
        Backend.settle();
        assertEquals(View.VISIBLE, p.findViewById(R.id.img_empty).getVisibility());
        JSONObject b = Backend.user("被关注者");
        Backend.post(b, "0", 1, "关注的帖子");
        // A second MainActivity, logged in as a follower of b, whose single post must be the only
        // row.
        open(follower(b));
        p = page(GuanZhuFrag.class);
        RecyclerView r = rows(p, R.id.smart_guanzhu, R.id.recy_guanzhu, n -> true);
        assertEquals(1, r.getAdapter().getItemCount());
        assertEquals("关注的帖子", text(row(r, 0), R.id.tv_guanzhu_con));
        assertEquals("被关注者", text(row(r, 0), R.id.tv_gunzhu_name));
        assertEquals(View.GONE, p.findViewById(R.id.img_empty).getVisibility());
    }

    @Test
    public void likeFromEitherFeedToastsServerText() {
        JSONObject b = Backend.user("作者");
        Backend.post(b, "0", 1, "点赞我");
        open(follower(b));
        RecyclerView fx = rows(page(FaXianFrag.class), R.id.smart_faxian, R.id.recy_faxian, n -> true);
        RecyclerView gz = rows(page(GuanZhuFrag.class), R.id.smart_guanzhu, R.id.recy_guanzhu, n -> true);
        // The first like, from FaXianFrag, succeeds; the second click on the same post, from
        // GuanZhuFrag, undoes it, so both lists act on one server-side like.
        row(fx, 0).findViewById(R.id.img_faxian_dianzan).performClick();
        Backend.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        row(gz, 0).findViewById(R.id.img_dianzan).performClick();
        Backend.waitFor(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        // With the stored user cleared, clicks are refused at once without a request, so no wait
        // is needed.
        UserSp.clearUserDbData(a);
        row(fx, 0).findViewById(R.id.img_faxian_dianzan).performClick();
        assertEquals("未登录！请前往登录！", ShadowToast.getTextOfLatestToast());
        row(gz, 0).findViewById(R.id.img_dianzan).performClick();
        // Four toasts in all, two replies and two refusals, which proves the GuanZhuFrag refusal
        // showed a toast too.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void failedLikeLeavesBothFeeds() {
        JSONObject b = Backend.user("断网");
        Backend.post(b, "0", 1, "断网帖");
        open(follower(b));
        View fp = page(FaXianFrag.class);
        RecyclerView fx = rows(fp, R.id.smart_faxian, R.id.recy_faxian, n -> true);
        RecyclerView gz = rows(page(GuanZhuFrag.class), R.id.smart_guanzhu, R.id.recy_guanzhu, n -> true);
        // The row count before the outage, so a failed like can be shown not to reload or empty
        // FaXianFrag.
        int shown = fx.getAdapter().getItemCount();
        Backend.down(() -> {
            for (View like : new View[]{row(fx, 0).findViewById(R.id.img_faxian_dianzan), row(gz, 0).findViewById(R.id.img_dianzan)}) {
                // The toast state is cleared before each click, so only that click's error toast
                // can end the wait.
                ShadowToast.reset();
                like.performClick();
                Backend.waitFor(() -> "网络异常！".equals(ShadowToast.getTextOfLatestToast()));
            }
        });
        // After the server is back, both lists keep their rows and the FaXianFrag error view stays
        // hidden.
        assertEquals(shown, fx.getAdapter().getItemCount());
        assertEquals(1, gz.getAdapter().getItemCount());
        assertEquals(View.GONE, fp.findViewById(R.id.empty_faxian).getVisibility());
    }

    @Test
    public void pictureOpensViewerWithAllPictures() {
        JSONObject b = Backend.user("晒图");
        // imgurls holds the post's picture URLs joined by ';', here three of them.
        String urls = Backend.post(b, "0", 3, "三张图").getString("imgurls");
        open(follower(b));
        RecyclerView fx = rows(page(FaXianFrag.class), R.id.smart_faxian, R.id.recy_faxian, n -> true);
        RecyclerView gz = rows(page(GuanZhuFrag.class), R.id.smart_guanzhu, R.id.recy_guanzhu, n -> true);
        for (View v : new View[]{row(fx, 0).findViewById(R.id.img_faxian_item), row(gz, 0).findViewById(R.id.img_guanzhu)}) {
            v.performClick();
            // Each list passes the full picture list, in server order, to ImagePagerActivity under
            // the "list" extra.
            assertEquals(Arrays.asList(urls.split(";")), started(a, ImagePagerActivity.class).getStringArrayListExtra("list"));
        }
    }

    @Test
    public void avatarOrNameOpensHomeOrLogin() {
        JSONObject b = Backend.user("头像主人");
        Backend.post(b, "0", 1, "看我主页");
        // Logged in as a separate visitor, so the row belongs to another user.
        open(Backend.user("访客"));
        View r = row(rows(page(FaXianFrag.class), R.id.smart_faxian, R.id.recy_faxian, n -> true), 0);
        for (int id : new int[]{R.id.tv_faxian_name, R.id.img_item_user}) {
            r.findViewById(id).performClick();
            Intent i = started(a, OtherUserActivity.class);
            // The name and the avatar both open OtherUserActivity with the author's id and name.
            assertEquals(b.getString("id"), i.getStringExtra("otherUserid"));
            assertEquals("头像主人", i.getStringExtra("otherUserName"));
        }
        UserSp.clearUserDbData(a);
        // Once logged out, the same avatar opens the login screen instead.
        r.findViewById(R.id.img_item_user).performClick();
        started(a, MyLoginActivity.class);
    }

    @Test
    public void addButtonOpensNewPostOrLogin() {
        open(null);
        View add = a.findViewById(R.id.img_community_add);
        add.performClick();
        // Logged out, the add button leads to login.
        started(a, MyLoginActivity.class);
        Backend.login(a, Backend.user("发帖人"));
        // Running the looper clears the first press's click debounce before the second press.
        Backend.settle();
        add.performClick();
        started(a, AddInforActivity.class);
        // ButterKnife takes no click in this JVM sandbox until the looper runs its re-enable task.
        Backend.settle();
    }

    @Test
    public void faXianPagesKeepOnlyPublicAndRefreshGoesBackToPageOne() {
        JSONObject u = Backend.user("分页");
        // Eleven public posts, then one private post made last, so it is the newest. The first
        // load must show 9 rows, and the private post must never appear.
        for (int i = 1; i <= 11; i++) {
            Backend.post(u, "0", 1, "帖" + i);
        }
        Backend.post(u, "1", 1, "私密帖");
        open(null);
        View p = page(FaXianFrag.class);
        RecyclerView r = rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> true);
        assertEquals(9, r.getAdapter().getItemCount());
        // Dragging up loads more, and the wait needs more than 9 rows.
        pull(p.findViewById(R.id.smart_faxian), -300);
        rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> n > 9);
        assertEquals("帖11", text(row(r, 0), R.id.tv_fxian_con));
        // Rows run newest first, 帖11 at row 0 down to 帖1 at row 10, so all eleven public posts
        // show and the private one does not.
        assertEquals("帖2", text(row(r, 9), R.id.tv_fxian_con));
        assertEquals("帖1", text(row(r, 10), R.id.tv_fxian_con));
        pull(p.findViewById(R.id.smart_faxian), 300);
        // Pulling down reloads page one only, so the count drops back to exactly 9.
        rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> n == 9);
        assertEquals("帖11", text(row(r, 0), R.id.tv_fxian_con));
        // coming back to the screen after a load more shows page 1 again, not page 2 twice
        pull(p.findViewById(R.id.smart_faxian), -300);
        rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> n > 9);
        // The same activity is only paused and resumed, not rebuilt.
        c.pause().resume();
        rows(p, R.id.smart_faxian, R.id.recy_faxian, n -> n == 9);
    }

    @Test
    public void unreadableReplyShowsErrorStateUntilRefresh() {
        JSONObject b = Backend.user("坏帖");
        // A post without a type (null sends it as a picture part): the screens cannot read the reply, so onNext throws into onError.
        JSONObject bad = Backend.post(b, null, 1, "无类型");
        // Declared outside the try so the refresh after cleanup can use it; it is assigned once,
        // so the lambdas may capture it.
        View fx;
        try {
            open(follower(b));
            fx = page(FaXianFrag.class);
            View gz = page(GuanZhuFrag.class);
            Backend.waitFor(() -> fx.findViewById(R.id.empty_faxian).getVisibility() == View.VISIBLE
                    && gz.findViewById(R.id.empty_guanzhu).getVisibility() == View.VISIBLE);
            // The author's OtherUserActivity also cannot read the list, so it shows its empty
            // state and keeps layout_bbinfor hidden.
            OtherUserActivity o = Robolectric.buildActivity(OtherUserActivity.class,
                    new Intent().putExtra("otherUserid", b.getString("id"))).setup().get();
            Backend.waitFor(() -> o.findViewById(R.id.empty_smallhome).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, o.findViewById(R.id.layout_bbinfor).getVisibility());
        } finally {
            // Deleting the bad post in finally, even when an assert fails, keeps later loads from
            // the shared server from reading it.
            Backend.call("commentController.do?deleteArticle", "id", bad.getString("id"));
        }
        // With the post gone, a pull-down refresh loads normally and hides the error view again.
        pull(fx.findViewById(R.id.smart_faxian), 300);
        rows(fx, R.id.smart_faxian, R.id.recy_faxian, n -> true);
        assertEquals(View.GONE, fx.findViewById(R.id.empty_faxian).getVisibility());
    }
}
