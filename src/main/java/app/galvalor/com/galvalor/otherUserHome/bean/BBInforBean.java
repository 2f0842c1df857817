/*
 * Holds a reply of an int status, a message string and one DataBean with bbimgurl, bbname, bbtime
 * and bbgender, as plain getters and setters with no checks.
 */
package app.galvalor.com.galvalor.otherUserHome.bean;

public class BBInforBean {
    private int status;
    private String message;
    /**
     * A single object, not a list; null until setData runs.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three strings start null, while bbgender is an int starting at 0, so an unset value
     * reads the same as 0.
     */
    public static class DataBean {
        private String bbimgurl;
        private String bbname;
        /**
         * Kept as a String; this class does no parsing of it.
         */
        private String bbtime;
        private int bbgender;

        public String getBbimgurl() {
            return bbimgurl;
        }

        public void setBbimgurl(String bbimgurl) {
            this.bbimgurl = bbimgurl;
        }

        public String getBbname() {
            return bbname;
        }

        public void setBbname(String bbname) {
            this.bbname = bbname;
        }

        public String getBbtime() {
            return bbtime;
        }

        public void setBbtime(String bbtime) {
            this.bbtime = bbtime;
        }

        public int getBbgender() {
            return bbgender;
        }

        public void setBbgender(int bbgender) {
            this.bbgender = bbgender;
        }
    }
}
