/*
 * Opens OtherUserActivity for one user while another is logged in, with posts, baby data and
 * follows set up through the backend. It checks the header, the post list, picture viewing,
 * liking, the follow button and pull-to-refresh. The list, row, pull and intent helpers come from
 * CommunityTest.
 */
package app.galvalor.com.galvalor.otherUserHome;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.utils.UserSp;

import static app.galvalor.com.galvalor.community.CommunityTest.pull;
import static app.galvalor.com.galvalor.community.CommunityTest.row;
import static app.galvalor.com.galvalor.community.CommunityTest.rows;
import static app.galvalor.com.galvalor.community.CommunityTest.started;
import static app.galvalor.com.galvalor.community.CommunityTest.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {
    /**
     * Activity opened by open(); waitText and the tests read it.
     */
    private OtherUserActivity o;

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Logs in as me, then opens the home of user by id and username. It returns the decor view
     * that the helpers search.
     */
    private View open(JSONObject user, JSONObject me) {
        Backend.login(RuntimeEnvironment.getApplication(), me);
        o = Robolectric.buildActivity(OtherUserActivity.class, new Intent()
                .putExtra("otherUserid", user.getString("id")).putExtra("otherUserName", user.getString("username"))).setup().get();
        return o.getWindow().getDecorView();
    }

    /**
     * Waits until the view's text equals s.
     */
    private void waitText(int id, String s) {
        Backend.waitFor(() -> s.equals(((TextView) o.findViewById(id)).getText().toString()));
    }

    @Test
    public void showsBabyAndPublicPostsWithLikePicturesAndRefresh() {
        JSONObject b = Backend.user("宝妈");
        // Three posts follow, the last with type "1". A visitor's list shows only the other two,
        // newest first.
        Backend.call("userController.do?babyregister", "img", null, "userid", b.getString("id"), "bbgender", "1",
                "bbname", "豆豆", "bbtime", "2020-01-01", "type", "妈妈");
        Backend.post(b, "0", 1, "一张");
        String urls = Backend.post(b, "0", 2, "两张").getString("imgurls");
        Backend.post(b, "1", 1, "私密");
        View d = open(b, Backend.user("访客"));
        RecyclerView r = rows(d, R.id.smart_otherhome, R.id.recy_smallhome, n -> true);
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals("宝妈的小家", text(d, R.id.tv_title));
        assertEquals("宝宝昵称：豆豆", text(d, R.id.tv_bb_name));
        assertEquals("两张", text(row(r, 0), R.id.tv_two_item));
        // Tapping a picture opens the image pager with every URL of the post, split at semicolons.
        row(r, 0).findViewById(R.id.img_two_item_left).performClick();
        assertEquals(Arrays.asList(urls.split(";")), started(o, ImagePagerActivity.class).getStringArrayListExtra("list"));
        row(r, 0).findViewById(R.id.img_two_dianzan).performClick();
        Backend.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A post added after loading appears only after a pull refresh, and it appears at the top.
        Backend.post(b, "0", 1, "新帖");
        pull(d.findViewById(R.id.smart_otherhome), 300);
        rows(d, R.id.smart_otherhome, R.id.recy_smallhome, n -> n == 3);
        assertEquals("新帖", text(row(r, 0), R.id.tv_one_item));
    }

    @Test
    public void likeAfterLoggingOutAsksToLogIn() {
        JSONObject b = Backend.user("宝爸");
        Backend.post(b, "0", 1, "一张");
        View d = open(b, Backend.user("访客"));
        RecyclerView r = rows(d, R.id.smart_otherhome, R.id.recy_smallhome, n -> n == 1);
        // The stored user is cleared after the list has loaded. The like tap still asks to log in,
        // so the login is checked at tap time.
        UserSp.clearUserDbData(o);
        row(r, 0).findViewById(R.id.img_one_dianzan).performClick();
        assertEquals("未登录！请前往登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followButtonFollowsServerCodes() {
        JSONObject b = Backend.user("被关注");
        JSONObject me = Backend.user("我");
        String[] follow = {"followid", b.getString("id"), "userid", me.getString("id")};
        // me follows the owner before the page opens, so the button starts as followed.
        Backend.call("commentController.do?setfollow", follow);
        View d = open(b, me);
        waitText(R.id.btn_otherfollow, "已关注");
        // Waiting for the baby text as well ensures the page has finished loading.
        waitText(R.id.tv_bb_name, "暂无宝宝信息");
        View btn = d.findViewById(R.id.btn_otherfollow);
        btn.performClick();
        waitText(R.id.btn_otherfollow, "未关注");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        btn.performClick();
        waitText(R.id.btn_otherfollow, "已关注");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Repeating the follow call from outside turns the relation off. The button shows this
        // only after a refresh reloads the state.
        Backend.call("commentController.do?setfollow", follow);
        pull(d.findViewById(R.id.smart_otherhome), 300);
        waitText(R.id.btn_otherfollow, "未关注");
    }
}
