/*
 * Connects a ChangePwdActivity to its layout: bind finds the three password fields and the confirm
 * button by id, casts them into target's fields and sends confirm clicks to the no-argument
 * onViewClicked. unbind sets all four fields back to null.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
    target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
    view = finder.findRequiredView(source, R.id.edit_check_pwd, "field 'editCheckPwd'");
    target.editCheckPwd = finder.castView(view, R.id.edit_check_pwd, "field 'editCheckPwd'");
    // Only btn_ok gets a listener; the three text fields are read when it is clicked.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.editPwd = null;
    target.editNewPwd = null;
    target.editCheckPwd = null;
    target.btnOk = null;
  }
}
