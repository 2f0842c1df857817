/*
 * Holds a single data string, null until setData runs.
 */
package app.galvalor.com.galvalor.small_home.bean;

public class ZanBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
