/*
 * Receives follow-button and row taps from a list, by adapter position.
 */
package app.galvalor.com.galvalor.mine.listener;

public interface OnFollowsListener {
    void onBtnClick(int position);//关注或取消关注
    void onItemClick(int position);//item点击
}
