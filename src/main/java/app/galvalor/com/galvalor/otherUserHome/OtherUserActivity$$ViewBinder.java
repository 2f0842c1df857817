/*
 * Binds OtherUserActivity's view fields to the views in its layout and releases them again. bind
 * looks up each id in the source, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fourteen fields back to null. bind has to run after the layout is
 * set, since every lookup is required.
 */
package app.galvalor.com.galvalor.otherUserHome;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OtherUserActivity$$ViewBinder<T extends app.galvalor.com.galvalor.otherUserHome.OtherUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds the view, then casts and
    // assigns it. The quoted text names the field in the error raised when the id is missing or
    // the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.collassingLayout, "field 'collassingLayout'");
    target.collassingLayout = finder.castView(view, R.id.collassingLayout, "field 'collassingLayout'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
    view = finder.findRequiredView(source, R.id.empty_smallhome, "field 'emptySmallhome'");
    target.emptySmallhome = finder.castView(view, R.id.empty_smallhome, "field 'emptySmallhome'");
    view = finder.findRequiredView(source, R.id.recy_smallhome, "field 'recySmallhome'");
    target.recySmallhome = finder.castView(view, R.id.recy_smallhome, "field 'recySmallhome'");
    view = finder.findRequiredView(source, R.id.smart_otherhome, "field 'smartOtherhome'");
    target.smartOtherhome = finder.castView(view, R.id.smart_otherhome, "field 'smartOtherhome'");
    view = finder.findRequiredView(source, R.id.appbarlayout, "field 'appbarlayout'");
    target.appbarlayout = finder.castView(view, R.id.appbarlayout, "field 'appbarlayout'");
    // The follow button is looked up once but serves both its field and the click handler, which
    // is why its description names both.
    view = finder.findRequiredView(source, R.id.btn_otherfollow, "field 'btnOtherfollow' and method 'onViewClicked'");
    target.btnOtherfollow = finder.castView(view, R.id.btn_otherfollow, "field 'btnOtherfollow'");
    // The debouncing listener filters rapid repeated taps, so one tap gives one onViewClicked call
    // and one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_bb_head, "field 'imgBbHead'");
    target.imgBbHead = finder.castView(view, R.id.img_bb_head, "field 'imgBbHead'");
    view = finder.findRequiredView(source, R.id.tv_bb_name, "field 'tvBbName'");
    target.tvBbName = finder.castView(view, R.id.tv_bb_name, "field 'tvBbName'");
    view = finder.findRequiredView(source, R.id.tv_bb_birthday, "field 'tvBbBirthday'");
    target.tvBbBirthday = finder.castView(view, R.id.tv_bb_birthday, "field 'tvBbBirthday'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.img_bb_sex, "field 'imgBbSex'");
    target.imgBbSex = finder.castView(view, R.id.img_bb_sex, "field 'imgBbSex'");
    view = finder.findRequiredView(source, R.id.layout_bbinfor, "field 'layoutBbinfor'");
    target.layoutBbinfor = finder.castView(view, R.id.layout_bbinfor, "field 'layoutBbinfor'");
  }

  /**
   * Clears every field that bind set, so the views are no longer reachable through the target. A
   * field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.collassingLayout = null;
    target.imgEmpty = null;
    target.emptySmallhome = null;
    target.recySmallhome = null;
    target.smartOtherhome = null;
    target.appbarlayout = null;
    target.btnOtherfollow = null;
    target.imgBbHead = null;
    target.tvBbName = null;
    target.tvBbBirthday = null;
    target.tvSex = null;
    target.imgBbSex = null;
    target.layoutBbinfor = null;
  }
}
