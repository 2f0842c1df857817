/*
 * Tests the small-home tab, index 1 of MainActivity, along with the post editor AddInforActivity,
 * its picture grid and the privacy screen. It also checks the row adapters shared with the
 * other-user page. Tests set data through the backend, drive views with local helpers, then check
 * the list, toasts and the server's posts for the user. Started screens are read from the shadow's
 * queue and built by hand, and results are passed back with receiveResult.
 */
package app.galvalor.com.galvalor.small_home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.galvalor.com.galvalor.Backend;
import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.main.MainActivity;
import app.galvalor.com.galvalor.mine.activity.BBRegistActivity;
import app.galvalor.com.galvalor.otherUserHome.adaper.OtherUserAdapter;
import app.galvalor.com.galvalor.small_home.activity.AddInforActivity;
import app.galvalor.com.galvalor.small_home.activity.GongKaiActivity;
import app.galvalor.com.galvalor.small_home.adaper.MyHAdapter;
import app.galvalor.com.galvalor.small_home.bean.FindMyHomeBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallHomeTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    // ButterKnife re-enables clicks on the main looper; idle so the next test's first click is not dropped
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myHomeShowsBabyThenMyPosts() {
        JSONObject u = Backend.user("小家");
        // The owner's own home lists a post made with type "1", which a visitor's home hides.
        Backend.post(u, "1", 3, "我的第一帖");
        MainActivity a = home(u);
        TextView name = a.findViewById(R.id.tv_bb_name);
        // With no baby registered, the header says so, and tapping the baby head opens baby
        // registration.
        Backend.waitFor(() -> "暂无宝宝信息".equals(name.getText().toString()));
        RecyclerView recy = rows(a, 1);
        assertEquals("我的第一帖", text(recy, 0, R.id.tv_three_item));
        click(a, R.id.img_bb_head);
        started(a, BBRegistActivity.class);

        // The new baby and the second post show only after the pull refresh below.
        Backend.call("userController.do?babyregister", "txfile", null, "userid", u.getString("id"),
                "bbgender", "0", "bbname", "豆豆", "bbtime", "2020-01-02", "type", "0");
        Backend.post(u, "0", 1, "第二帖");
        pull(a.findViewById(R.id.smart_smallhome));
        rows(a, 2);
        assertEquals("宝宝昵称：豆豆", name.getText().toString());
        // The newest post is the first row.
        assertEquals("第二帖", text(recy, 0, R.id.tv_one_item));
    }

    @Test
    public void deleteAndLikeMyPost() {
        JSONObject u = Backend.user("删帖");
        Backend.post(u, "0", 2, "留下");
        Backend.post(u, "0", 2, "删掉");
        MainActivity a = home(u);
        RecyclerView recy = rows(a, 2);
        // Row 0 holds the newer post, the one deleted below.
        recy.getChildAt(0).findViewById(R.id.img_two_dianzan).performClick();
        Backend.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        recy.getChildAt(0).findViewById(R.id.tv_two_delete).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除？", shadowOf(d).getTitle().toString());
        // Confirming reloads the list to one row, and the server then holds one post.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        rows(a, 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("留下", text(recy, 0, R.id.tv_two_item));
        assertEquals(1, mine(u).size());
    }

    @Test
    public void newPostIsSent() throws Exception {
        JSONObject u = Backend.user("发帖");
        MainActivity a = home(u);
        click(a, R.id.btn_add_riji);
        AddInforActivity add = Robolectric.buildActivity(AddInforActivity.class, started(a, AddInforActivity.class)).setup().get();
        // Two pictures plus the add tile make three grid items.
        RecyclerView grid = pick(add, 2);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Tapping a picture asks to remove it. Confirming drops it, leaving one picture and the
        // tile.
        grid.getChildAt(0).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 2);

        click(add, R.id.layout_layout_gongkai);
        // The privacy screen opens with the public option checked.
        Intent open = started(add, GongKaiActivity.class);
        GongKaiActivity g = Robolectric.buildActivity(GongKaiActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, g.findViewById(R.id.img_public_ischeck).getVisibility());
        click(g, R.id.layout_myself);
        assertTrue(g.isFinishing());
        // Robolectric does not deliver a finished activity's result to the one that started it, so
        // the result is handed over by hand.
        shadowOf(add).receiveResult(open, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        assertEquals("私密", ((TextView) add.findViewById(R.id.tv_gongkai)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_con)).setText(" 今天很开心 ");
        // The stored text has its surrounding spaces trimmed. The private choice becomes type "1",
        // and one picture URL remains.
        click(add, R.id.btn_fabu);
        Backend.waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject p = mine(u).getJSONObject(0);
        assertEquals("今天很开心", p.getString("context"));
        assertEquals("1", p.getString("type"));
        assertEquals(1, p.getString("imgurls").split(";").length);
    }

    @Test
    public void newPostNeedsPictureAndLoginAndTakesAtMostFour() throws Exception {
        // No user is stored, so publishing is refused for missing pictures first and for the login
        // only once pictures exist.
        AddInforActivity add = Robolectric.buildActivity(AddInforActivity.class).setup().get();
        click(add, R.id.btn_fabu);
        assertEquals("请添加图片！", ShadowToast.getTextOfLatestToast());
        // The second pick gets a limit of 3. With four pictures the add tile is gone, so the grid
        // holds exactly four images.
        pick(add, 1);
        RecyclerView grid = pick(add, 3);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertTrue(grid.getChildAt(3) instanceof ImageView);
        // Waits for the first picture to load before trying to publish.
        Backend.waitFor(() -> ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        click(add, R.id.btn_fabu);
        assertEquals("未登录！请前往登录！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowLayoutFollowsPictureCount() {
        Context c = RuntimeEnvironment.getApplication();
        List<FindMyHomeBean.DataBean> l = new ArrayList<>();
        // Five items with one to five picture URLs. The fifth must use the same four-picture
        // layout as the fourth.
        for (String urls : new String[]{"a", "a;b", "a;b;c", "a;b;c;d", "a;b;c;d;e"}) {
            FindMyHomeBean.DataBean b = new FindMyHomeBean.DataBean();
            b.setImgurls(urls);
            l.add(b);
        }
        int[] ids = {R.id.img_one_item, R.id.img_two_item_left, R.id.img_three_item_left, R.id.img_four_top_left, R.id.img_four_top_left};
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> ad : Arrays.asList(new MyHAdapter(c, l, null), new OtherUserAdapter(c, l, null))) {
            for (int i = 0; i < 5; i++) {
                // Both adapters must build, for each item's view type, a layout that holds the
                // expected image view.
                assertNotNull(ad.onCreateViewHolder(new FrameLayout(c), ad.getItemViewType(i)).itemView.findViewById(ids[i]));
            }
        }
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent without waiting and checks its target class.
     */
    private static Intent started(Activity a, Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Stores the user, builds MainActivity and selects tab 1.
     */
    private static MainActivity home(JSONObject u) {
        Backend.login(RuntimeEnvironment.getApplication(), u);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tablayout_main)).getTabAt(1).select();
        return a;
    }

    /**
     * Waits until the list holds n items, then lays it out so its rows exist as children.
     */
    private static RecyclerView rows(Activity a, int n) {
        RecyclerView recy = a.findViewById(R.id.recy_smallhome);
        Backend.waitFor(() -> recy.getAdapter().getItemCount() == n);
        return lay(recy);
    }

    /**
     * Measuring and laying out at 720x1280 makes the RecyclerView create the visible rows.
     */
    private static RecyclerView lay(RecyclerView recy) {
        recy.measure(0, 0);
        recy.layout(0, 0, 720, 1280);
        return recy;
    }

    private static String text(RecyclerView recy, int row, int id) {
        return ((TextView) recy.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Fetches the user's posts from the server for count and content checks.
     */
    private static JSONArray mine(JSONObject u) {
        return Backend.call("commentController.do?findArticleUserIds", "userid", u.getString("id")).getJSONArray("data");
    }

    /**
     * Sends down, move and up at y 10, 210 and 410, a 400 px downward drag that triggers the
     * refresh.
     */
    private static void pull(View v) {
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, acts[i], 10, 10 + 200 * i, 0));
        }
    }

    /** Taps the add tile and answers the Album picker the way it answers the app: through the Action it registered. */
    private static RecyclerView pick(AddInforActivity add, int n) throws Exception {
        RecyclerView grid = lay(add.findViewById(R.id.recy_smallhome));
        // The count includes the add tile, so 5 minus the count is the number of pictures still
        // allowed. An empty grid has one item and allows 4.
        int left = 5 - grid.getAdapter().getItemCount();
        // The last child is the add tile.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertEquals(left, started(add, AlbumActivity.class).getIntExtra(Album.KEY_INPUT_LIMIT_COUNT, 0));
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("pic", ".png");
            f.deleteOnExit();
            // Each picked file is a copy of an app image, so it decodes as a real picture.
            Files.copy(Paths.get("src/main/res/mipmap-xhdpi/img_default_user.png"), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
            AlbumFile af = new AlbumFile();
            af.setPath(f.getPath());
            files.add(af);
        }
        // Calls the callback the editor registered with Album, as the picker does on confirm.
        AlbumActivity.sResult.onAction(files);
        return lay(grid);
    }
}
