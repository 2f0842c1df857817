/*
 * Looks up each view the activity needs by resource id, casts it to the field's declared type and
 * stores it on the target activity. It also attaches debounced click listeners to the back image
 * and the confirm button, and both forward to the activity's single onViewClicked handler, which
 * tells them apart by view id. unbind sets the same fourteen fields back to null so the activity
 * no longer holds views. bind must run before any of these fields is read, and findRequiredView
 * throws if an id is missing from the inflated layout.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShengaoActivity$$ViewBinder<T extends ShengaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // The description string is used only in the error message when the view is missing. It names
    // both the field and the method because this view feeds both.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
    // click has been processed, so a double tap goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shengao_title, "field 'layoutShengaoTitle'");
    target.layoutShengaoTitle = finder.castView(view, R.id.layout_shengao_title, "field 'layoutShengaoTitle'");
    view = finder.findRequiredView(source, R.id.tv_shengao_introduce, "field 'tvShengaoIntroduce'");
    target.tvShengaoIntroduce = finder.castView(view, R.id.tv_shengao_introduce, "field 'tvShengaoIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_shengao_fu, "field 'tvShengaoFu'");
    target.tvShengaoFu = finder.castView(view, R.id.tv_shengao_fu, "field 'tvShengaoFu'");
    view = finder.findRequiredView(source, R.id.tv_shengao_mu, "field 'tvShengaoMu'");
    target.tvShengaoMu = finder.castView(view, R.id.tv_shengao_mu, "field 'tvShengaoMu'");
    view = finder.findRequiredView(source, R.id.layout_show_fm, "field 'layoutShowFm'");
    target.layoutShowFm = finder.castView(view, R.id.layout_show_fm, "field 'layoutShowFm'");
    view = finder.findRequiredView(source, R.id.tv_bbsg, "field 'tvBbsg'");
    target.tvBbsg = finder.castView(view, R.id.tv_bbsg, "field 'tvBbsg'");
    view = finder.findRequiredView(source, R.id.edit_shengao_fu, "field 'editShengaoFu'");
    target.editShengaoFu = finder.castView(view, R.id.edit_shengao_fu, "field 'editShengaoFu'");
    view = finder.findRequiredView(source, R.id.edit_shengao_mu, "field 'editShengaoMu'");
    target.editShengaoMu = finder.castView(view, R.id.edit_shengao_mu, "field 'editShengaoMu'");
    view = finder.findRequiredView(source, R.id.tv_xingbie, "field 'tvXingbie'");
    target.tvXingbie = finder.castView(view, R.id.tv_xingbie, "field 'tvXingbie'");
    view = finder.findRequiredView(source, R.id.btn_nan, "field 'btnNan'");
    target.btnNan = finder.castView(view, R.id.btn_nan, "field 'btnNan'");
    view = finder.findRequiredView(source, R.id.btn_nv, "field 'btnNv'");
    target.btnNv = finder.castView(view, R.id.btn_nv, "field 'btnNv'");
    // Like the back image, the confirm button gets both a field and a click listener. Every other
    // view below is bound to a field only.
    view = finder.findRequiredView(source, R.id.btn_shengao_ok, "field 'btnShengaoOk' and method 'onViewClicked'");
    target.btnShengaoOk = finder.castView(view, R.id.btn_shengao_ok, "field 'btnShengaoOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_shengao, "field 'cardShengao'");
    target.cardShengao = finder.castView(view, R.id.card_shengao, "field 'cardShengao'");
  }

  /**
   * Nulls each field assigned in bind. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.imgBack = null;
    target.layoutShengaoTitle = null;
    target.tvShengaoIntroduce = null;
    target.tvShengaoFu = null;
    target.tvShengaoMu = null;
    target.layoutShowFm = null;
    target.tvBbsg = null;
    target.editShengaoFu = null;
    target.editShengaoMu = null;
    target.tvXingbie = null;
    target.btnNan = null;
    target.btnNv = null;
    target.btnShengaoOk = null;
    target.cardShengao = null;
  }
}
