/*
 * Binds the AddInforActivity screen's six view fields from the inflated layout. It also routes
 * clicks on the cancel button, the send button and the layoutLayoutGongkai row to the activity's
 * single onViewClicked handler. Each view is looked up by id in source, cast to the field's type
 * and stored on target. unbind clears those same six fields so the activity stops holding the
 * views.
 */
package app.galvalor.com.galvalor.small_home.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AddInforActivity$$ViewBinder<T extends app.galvalor.com.galvalor.small_home.activity.AddInforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // or removed id shows up when the activity is created.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // send does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fabu, "field 'btnFabu' and method 'onViewClicked'");
    target.btnFabu = finder.castView(view, R.id.btn_fabu, "field 'btnFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editCon, recySmallhome and tvGongkai get no listener because the activity handles no clicks
    // on them.
    view = finder.findRequiredView(source, R.id.edit_con, "field 'editCon'");
    target.editCon = finder.castView(view, R.id.edit_con, "field 'editCon'");
    view = finder.findRequiredView(source, R.id.recy_smallhome, "field 'recySmallhome'");
    target.recySmallhome = finder.castView(view, R.id.recy_smallhome, "field 'recySmallhome'");
    view = finder.findRequiredView(source, R.id.tv_gongkai, "field 'tvGongkai'");
    target.tvGongkai = finder.castView(view, R.id.tv_gongkai, "field 'tvGongkai'");
    view = finder.findRequiredView(source, R.id.layout_layout_gongkai, "field 'layoutLayoutGongkai' and method 'onViewClicked'");
    target.layoutLayoutGongkai = finder.castView(view, R.id.layout_layout_gongkai, "field 'layoutLayoutGongkai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Run this only after bind; afterwards the fields are null, so any later callback that touches
    // them would throw.
    target.btnCancel = null;
    target.btnFabu = null;
    target.editCon = null;
    target.recySmallhome = null;
    target.tvGongkai = null;
    target.layoutLayoutGongkai = null;
  }
}
