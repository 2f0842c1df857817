package app.galvalor.com.galvalor;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.function.BooleanSupplier;

import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import bbappservice.BbAppServer;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the back-end stand-in on 127.0.0.1 with the address setting pointed at it,
 * seeding through its own HTTP calls, and waiting on the main looper for replies.
 */
public final class Backend {

    private static BbAppServer server;
    private static long tel = 13900000000L + System.nanoTime() % 90000000L;

    /**
     * Starts the stand-in once; call before the first screen is built. Also lets ButterKnife take
     * clicks again: its debounce flag is static and its re-enabling post dies with a test's looper.
     */
    public static synchronized String start() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = BbAppServer.start(0);
            System.setProperty("bbapp.url", server.url());
        }
        return server.url();
    }

    /** Runs r while the back end is down, as when the network fails, then starts an empty one at the same address. */
    public static synchronized void down(Runnable r) {
        int port = URI.create(start()).getPort();
        server.stop();
        try {
            r.run();
        } finally {
            server = BbAppServer.start(port);
        }
    }

    /** A multipart call such as call("userController.do?login", "tel", t, "password", p); a value of null sends a picture part under that name. */
    public static JSONObject call(String path, String... kv) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] == null) {
                body.addFormDataPart(kv[i], "p" + i + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
            } else {
                body.addFormDataPart(kv[i], kv[i + 1]);
            }
        }
        Request request = new Request.Builder().url(start() + "bbAppService/" + path).post(body.build()).build();
        try {
            return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A new user with a fresh phone number and an avatar; returns its data (id, username, tel, userimgurl). */
    public static synchronized JSONObject user(String name) {
        return call("userController.do?register", "txfile", null, "username", name, "password", "123456", "tel", "" + (tel++)).getJSONObject("data");
    }

    /** Stores the user as the app does after a login. */
    public static void login(Context context, JSONObject user) {
        JSONObject reply = new JSONObject();
        reply.put("status", 200);
        reply.put("data", user);
        UserSp.saveUser(context, JSON.parseObject(reply.toJSONString(), UserBean.class));
    }

    /** A post of the user with the given number of pictures; type "0" is public. */
    public static JSONObject post(JSONObject user, String type, int pictures, String text) {
        String[] kv = new String[6 + pictures * 2];
        kv[0] = "context"; kv[1] = text; kv[2] = "type"; kv[3] = type; kv[4] = "userid"; kv[5] = user.getString("id");
        for (int i = 0; i < pictures; i++) {
            kv[6 + 2 * i] = "file" + i;
        }
        return call("commentController.do?setArticle", kv).getJSONObject("data");
    }

    /** Runs the main looper until done holds (replies come in on it), failing after 5 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, for requests whose effect is checked afterwards. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
