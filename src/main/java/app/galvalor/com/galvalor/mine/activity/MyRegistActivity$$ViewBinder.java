/*
 * Connects MyRegistActivity's annotated fields to the views of its inflated layout and sends their
 * clicks to its handler. bind looks up each view by id, casts it to the field's type and assigns
 * it. The avatar row and the next button each get a listener that forwards to the single
 * onViewClicked, which then branches on the view id. unbind nulls the same five fields, so the
 * activity no longer holds the views.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoRelativeLayout;

public class MyRegistActivity$$ViewBinder<T extends app.galvalor.com.galvalor.mine.activity.MyRegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the layout has no view
    // with this id, so an id renamed in the layout but not here fails at bind time.
    view = finder.findRequiredView(source, R.id.layout_userimg, "field 'layoutUserimg' and method 'onViewClicked'");
    target.layoutUserimg = (AutoRelativeLayout) finder.castView(view, R.id.layout_userimg, "field 'layoutUserimg'");
    // The debouncing listener collapses rapid repeat taps into one, so a double tap on the avatar
    // row opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_tel, "field 'editTel'");
    target.editTel = (EditText) finder.castView(view, R.id.edit_tel, "field 'editTel'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = (EditText) finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead'");
    target.imgUserHead = (ImageView) finder.castView(view, R.id.img_user_head, "field 'imgUserHead'");
  }

  /**
   * It must clear exactly the fields bind assigns, so a field added to bind needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.layoutUserimg = null;
    target.editTel = null;
    target.editPwd = null;
    target.btnNext = null;
    target.imgUserHead = null;
  }
}
