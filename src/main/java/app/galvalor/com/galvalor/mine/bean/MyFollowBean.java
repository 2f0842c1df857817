/*
 * Holds a reply of an int status and a list of entries, each an id, a username and a userimgurl
 * string, as plain getters and setters with no checks.
 */
package app.galvalor.com.galvalor.mine.bean;

import java.util.List;

public class MyFollowBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String here, unlike the int id of CommunityBean.DataBean.
         */
        private String id;
        private String username;
        private String userimgurl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserimgurl() {
            return userimgurl;
        }

        public void setUserimgurl(String userimgurl) {
            this.userimgurl = userimgurl;
        }
    }
}
