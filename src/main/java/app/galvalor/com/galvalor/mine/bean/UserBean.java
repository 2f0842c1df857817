/*
 * Holds a reply of an int status, a message string and one DataBean of user fields. UserSp writes
 * and reads a whole UserBean as JSON with fastjson, which goes through these getters and setters.
 * Renaming one of them changes the JSON key, so values saved under the old key are no longer read
 * back.
 */
package app.galvalor.com.galvalor.mine.bean;

public class UserBean {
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
     * Every field is a String, flag included, and all start null; nothing here checks or converts
     * their contents.
     */
    public static class DataBean {
        private String id;
        private String username;
        private String tel;
        private String userimgurl;
        private String msg;
        private String flag;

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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUserimgurl() {
            return userimgurl;
        }

        public void setUserimgurl(String userimgurl) {
            this.userimgurl = userimgurl;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
