/*
 * Click callbacks keyed by list position; one also receives the clicked View.
 */
package app.galvalor.com.galvalor.community.listener;

import android.view.View;

public interface OnCommunityListener {
    
    //用户头像点击事件
    void onUserImgNamrClick(int pos);

    void onImgZanClick(int pos,View view);

    void OnImgClick(int pos);
}
