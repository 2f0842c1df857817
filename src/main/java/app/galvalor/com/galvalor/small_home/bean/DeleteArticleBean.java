package app.galvalor.com.galvalor.small_home.bean;

import app.galvalor.com.galvalor.mine.bean.IsFollowBean;

/** The delete reply carries only the status and message of the follow toggle's reply. */
public class DeleteArticleBean extends IsFollowBean {
}
