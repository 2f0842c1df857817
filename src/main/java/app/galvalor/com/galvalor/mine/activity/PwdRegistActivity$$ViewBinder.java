/*
 * Connects PwdRegistActivity's two password fields and its confirm button to the views of its
 * layout. The button's clicks pass through a debouncing listener to onViewClicked. unbind nulls
 * the same three fields that bind assigns.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PwdRegistActivity$$ViewBinder<T extends app.galvalor.com.galvalor.mine.activity.PwdRegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = (EditText) finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_pwd_ok, "field 'editPwdOk'");
    target.editPwdOk = (EditText) finder.castView(view, R.id.edit_pwd_ok, "field 'editPwdOk'");
    // The description names both the field and the method, so a missing btn_ok view fails with a
    // message that points at both.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPwd = null;
    target.editPwdOk = null;
    target.btnOk = null;
  }
}
