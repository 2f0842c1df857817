/*
 * Stores one UserBean as a JSON string under the key "user" in the private "user" preferences
 * file. saveUser writes it, getUser parses it back, and clearUserDbData wipes the file.
 */
package app.galvalor.com.galvalor.mine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.galvalor.com.galvalor.mine.bean.UserBean;

import com.alibaba.fastjson.JSON;

/**
 * The logged-in user, kept as JSON in SharedPreferences.
 */
public class UserSp {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void saveUser(Context context, UserBean user) {
        // commit writes synchronously on the calling thread, so the user is stored by the time
        // this returns.
        sp(context).edit().putString("user", JSON.toJSONString(user)).commit();
    }

    /**
     * Returns null when no user is stored (logged out).
     */
    public static UserBean getUser(Context context) {
        String json = sp(context).getString("user", null);
        // Parses a new UserBean on every call, so edits to the returned object are not stored
        // until saveUser runs.
        return json == null ? null : JSON.parseObject(json, UserBean.class);
    }

    public static void clearUserDbData(Context context) {
        // clear removes every key in this preferences file, not only "user".
        sp(context).edit().clear().commit();
    }
}
