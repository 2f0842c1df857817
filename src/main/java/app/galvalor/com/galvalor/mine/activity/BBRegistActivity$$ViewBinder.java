/*
 * Connects a BBRegistActivity to the views of its layout: bind looks up each view by id in source,
 * casts it into the matching field of target, and on five of them installs a click listener that
 * forwards to the activity's onViewClicked handlers. unbind clears the same nine fields. bind must
 * run before the activity touches any of these fields, and after unbind they are null again.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BBRegistActivity$$ViewBinder<T extends BBRegistActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is missing
    // from source, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.edit_bb_name, "field 'editBbName'");
    target.editBbName = finder.castView(view, R.id.edit_bb_name, "field 'editBbName'");
    view = finder.findRequiredView(source, R.id.edit_bb_birthday, "field 'tvBbBirthday' and method 'onViewClicked'");
    target.tvBbBirthday = finder.castView(view, R.id.edit_bb_birthday, "field 'tvBbBirthday'");
    // Taps on the birthday text go to onViewClicked(View); the debouncing listener filters rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nan, "field 'tvNan' and method 'onViewClicked'");
    target.tvNan = finder.castView(view, R.id.tv_nan, "field 'tvNan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nv, "field 'tvNv' and method 'onViewClicked'");
    target.tvNv = finder.castView(view, R.id.tv_nv, "field 'tvNv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The three relation buttons get no listener; the activity only reads their checked state when
    // saving.
    view = finder.findRequiredView(source, R.id.btn_mother, "field 'btnMother'");
    target.btnMother = finder.castView(view, R.id.btn_mother, "field 'btnMother'");
    view = finder.findRequiredView(source, R.id.btn_father, "field 'btnFather'");
    target.btnFather = finder.castView(view, R.id.btn_father, "field 'btnFather'");
    view = finder.findRequiredView(source, R.id.btn_other, "field 'btnOther'");
    target.btnOther = finder.castView(view, R.id.btn_other, "field 'btnOther'");
    view = finder.findRequiredView(source, R.id.btn_add_bb_infor, "field 'btnAddBbInfor', method 'onViewClicked', and method 'onViewClicked'");
    target.btnAddBbInfor = finder.castView(view, R.id.btn_add_bb_infor, "field 'btnAddBbInfor'");
    // The add button has two handlers: the no-argument onViewClicked runs first, then
    // onViewClicked(View) with the clicked view, which does the save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_bb_header, "field 'imgBbHeader' and method 'onViewClicked'");
    target.imgBbHeader = finder.castView(view, R.id.img_bb_header, "field 'imgBbHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once it is unbound.
    target.editBbName = null;
    target.tvBbBirthday = null;
    target.tvNan = null;
    target.tvNv = null;
    target.btnMother = null;
    target.btnFather = null;
    target.btnOther = null;
    target.btnAddBbInfor = null;
    target.imgBbHeader = null;
  }
}
