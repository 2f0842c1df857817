package app.galvalor.com.galvalor.otherUserHome.bean;

import app.galvalor.com.galvalor.mine.bean.IsFollowBean;

/** The follow-status reply has the same status and message as the follow toggle's reply. */
public class CheckIsFollowBean extends IsFollowBean {
}
