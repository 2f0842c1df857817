/*
 * Pairs an int image value with a title string.
 */
package app.galvalor.com.galvalor.instrument.bean;

public class InstrumentBean {
    /**
     * Defaults to 0 until setImg runs.
     */
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
