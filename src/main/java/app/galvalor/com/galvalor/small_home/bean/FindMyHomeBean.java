/*
 * Holds a reply of an int status and a list of entries with an int id and imgurls, context, type
 * and times strings, as plain getters and setters with no checks.
 */
package app.galvalor.com.galvalor.small_home.bean;

import java.util.List;

public class FindMyHomeBean {
    private int status;
    /**
     * Null until setData runs; the setter keeps the caller's list itself.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same id, imgurls, context, type and times fields as CommunityBean.DataBean, but not
     * its userid, username and userimgurl fields.
     */
    public static class DataBean {
        private int id;
        /**
         * One String; this class does no splitting of it.
         */
        private String imgurls;
        private String context;
        private String type;
        private String times;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgurls() {
            return imgurls;
        }

        public void setImgurls(String imgurls) {
            this.imgurls = imgurls;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
