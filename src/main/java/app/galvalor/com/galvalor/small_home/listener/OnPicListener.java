/*
 * Taps from SmallHomeAdapter: a picture's index, or the add tile.
 */
package app.galvalor.com.galvalor.small_home.listener;

public interface OnPicListener {

    void onClick(int pos);

    void add();
}
