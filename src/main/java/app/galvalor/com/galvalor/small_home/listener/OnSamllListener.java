/*
 * Callbacks taking an id and a view, or an int position.
 */
package app.galvalor.com.galvalor.small_home.listener;

import android.view.View;

public interface OnSamllListener {

    void onZan(String id, View view);

    void onDelete(int pos);

    void onImgOneClick(int pos);
}
