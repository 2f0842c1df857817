/*
 * Binds GongKaiActivity's five view fields from its layout: two check images, two option rows and
 * a back image. It routes clicks on both rows and the back image to the activity's onViewClicked.
 * Each view is found by id in source, cast and stored on target. unbind later clears those same
 * five fields.
 */
package app.galvalor.com.galvalor.small_home.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GongKaiActivity$$ViewBinder<T extends app.galvalor.com.galvalor.small_home.activity.GongKaiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The check images get no listener; only the rows around them react to taps.
    view = finder.findRequiredView(source, R.id.img_public_ischeck, "field 'imgPublicIscheck'");
    target.imgPublicIscheck = finder.castView(view, R.id.img_public_ischeck, "field 'imgPublicIscheck'");
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.layout_public, "field 'layoutPublic' and method 'onViewClicked'");
    target.layoutPublic = finder.castView(view, R.id.layout_public, "field 'layoutPublic'");
    // Debouncing drops a rapid second tap, which could otherwise run onViewClicked again while the
    // activity is finishing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_myself_ischeck, "field 'imgMyselfIscheck'");
    target.imgMyselfIscheck = finder.castView(view, R.id.img_myself_ischeck, "field 'imgMyselfIscheck'");
    view = finder.findRequiredView(source, R.id.layout_myself, "field 'layoutMyself' and method 'onViewClicked'");
    target.layoutMyself = finder.castView(view, R.id.layout_myself, "field 'layoutMyself'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null, so nothing should touch them once unbind has run.
    target.imgPublicIscheck = null;
    target.layoutPublic = null;
    target.imgMyselfIscheck = null;
    target.layoutMyself = null;
    target.imgBack = null;
  }
}
