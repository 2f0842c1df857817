/*
 * Copies views out of the activity's layout into the six annotated fields of MineGuanZhuActivity,
 * and clears those fields again. bind must run after the layout is set, since each lookup is by id
 * inside source. unbind nulls every field that bind filled, so the activity keeps no view
 * references afterwards.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;

public class MineGuanZhuActivity$$ViewBinder<T extends MineGuanZhuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted field text goes
    // into that error. castView then casts the view to the field's declared type, so a view of
    // another class fails here.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.layout_guanzhu_title, "field 'layoutGuanzhuTitle'");
    target.layoutGuanzhuTitle = finder.castView(view, R.id.layout_guanzhu_title, "field 'layoutGuanzhuTitle'");
    view = finder.findRequiredView(source, R.id.empty_mine_guanzhu, "field 'emptyMineGuanzhu'");
    target.emptyMineGuanzhu = finder.castView(view, R.id.empty_mine_guanzhu, "field 'emptyMineGuanzhu'");
    view = finder.findRequiredView(source, R.id.recy_mine_guanzhu, "field 'recyMineGuanzhu'");
    target.recyMineGuanzhu = finder.castView(view, R.id.recy_mine_guanzhu, "field 'recyMineGuanzhu'");
    view = finder.findRequiredView(source, R.id.smart_mine_guanzhu, "field 'smartMineGuanzhu'");
    target.smartMineGuanzhu = finder.castView(view, R.id.smart_mine_guanzhu, "field 'smartMineGuanzhu'");
    view = finder.findRequiredView(source, R.id.img_empty_nodata, "field 'imgEmptyNodata'");
    target.imgEmptyNodata = finder.castView(view, R.id.img_empty_nodata, "field 'imgEmptyNodata'");
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.layoutGuanzhuTitle = null;
    target.emptyMineGuanzhu = null;
    target.recyMineGuanzhu = null;
    target.smartMineGuanzhu = null;
    target.imgEmptyNodata = null;
  }
}
