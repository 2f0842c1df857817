/*
 * Looks up each view of the profile fragment's layout by resource id, casts it into the matching
 * MineFrag field and attaches click listeners to the tappable ones. bind runs the lookups in
 * layout order and fails at the first missing or mistyped view; unbind later nulls the same
 * fields. The target's fields must stay non-private and keep their types, because this class
 * writes them directly and castView checks each type against the view it finds.
 */
package app.galvalor.com.galvalor.mine;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MineFrag$$ViewBinder<T extends app.galvalor.com.galvalor.mine.MineFrag> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder reads views from source, and every lookup is required. If an id is absent,
   * findRequiredView throws. Each description string only names the field, and the method for the
   * clickable views, so that message points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is only assigned to its field; no listener is attached here, so taps on it
    // never reach the fragment.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and onViewClicked because this view is assigned and
    // also given a click listener below.
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser' and method 'onViewClicked'");
    target.imgUser = finder.castView(view, R.id.img_user, "field 'imgUser'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread has re-enabled it. A double tap therefore does not, for example, start the
    // same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked with the tapped view. The fragment
        // tells them apart by view.getId(), so any new clickable id needs both a listener here and
        // a case there.
        target.onViewClicked(p0);
      }
    });
    // The name and phone text views take no clicks; onResume fills them.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    view = finder.findRequiredView(source, R.id.btn_bianji, "field 'btnBianji' and method 'onViewClicked'");
    target.btnBianji = finder.castView(view, R.id.btn_bianji, "field 'btnBianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_user_con, "field 'layoutUserCon'");
    target.layoutUserCon = finder.castView(view, R.id.layout_user_con, "field 'layoutUserCon'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findRequiredView(source, R.id.layout_myguanzhu, "field 'layoutMyguanzhu' and method 'onViewClicked'");
    target.layoutMyguanzhu = finder.castView(view, R.id.layout_myguanzhu, "field 'layoutMyguanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fensi, "field 'tvFensi'");
    target.tvFensi = finder.castView(view, R.id.tv_fensi, "field 'tvFensi'");
    view = finder.findRequiredView(source, R.id.layout_myfensi, "field 'layoutMyfensi' and method 'onViewClicked'");
    target.layoutMyfensi = finder.castView(view, R.id.layout_myfensi, "field 'layoutMyfensi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiezi, "field 'tvTiezi'");
    target.tvTiezi = finder.castView(view, R.id.tv_tiezi, "field 'tvTiezi'");
    view = finder.findRequiredView(source, R.id.layout_mytiezi, "field 'layoutMytiezi' and method 'onViewClicked'");
    target.layoutMytiezi = finder.castView(view, R.id.layout_mytiezi, "field 'layoutMytiezi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout gets a field but no listener.
    view = finder.findRequiredView(source, R.id.layout_gft, "field 'layoutGft'");
    target.layoutGft = finder.castView(view, R.id.layout_gft, "field 'layoutGft'");
    view = finder.findRequiredView(source, R.id.layout_bb_infor, "field 'layoutBbInfor' and method 'onViewClicked'");
    target.layoutBbInfor = finder.castView(view, R.id.layout_bb_infor, "field 'layoutBbInfor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_change_pwd, "field 'layoutChangePwd' and method 'onViewClicked'");
    target.layoutChangePwd = finder.castView(view, R.id.layout_change_pwd, "field 'layoutChangePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping this row clears the cache in onViewClicked; the debounce stops one tap from running
    // two clears back to back.
    view = finder.findRequiredView(source, R.id.clean_huancun, "field 'cleanHuancun' and method 'onViewClicked'");
    target.cleanHuancun = finder.castView(view, R.id.clean_huancun, "field 'cleanHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_about, "field 'layoutAbout' and method 'onViewClicked'");
    target.layoutAbout = finder.castView(view, R.id.layout_about, "field 'layoutAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_banben, "field 'layoutBanben' and method 'onViewClicked'");
    target.layoutBanben = finder.castView(view, R.id.layout_banben, "field 'layoutBanben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit row is bound last. If an earlier lookup throws, it and any views after it stay
    // unbound.
    view = finder.findRequiredView(source, R.id.layout_exit, "field 'layoutExit' and method 'onViewClicked'");
    target.layoutExit = finder.castView(view, R.id.layout_exit, "field 'layoutExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls all nineteen fields that bind assigned, so the fragment stops pointing at a destroyed
   * view tree. The click listeners stay on the views themselves, and any code that reads these
   * fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.imgUser = null;
    target.tvName = null;
    target.tvTel = null;
    target.btnBianji = null;
    target.layoutUserCon = null;
    target.tvGuanzhu = null;
    target.layoutMyguanzhu = null;
    target.tvFensi = null;
    target.layoutMyfensi = null;
    target.tvTiezi = null;
    target.layoutMytiezi = null;
    target.layoutGft = null;
    target.layoutBbInfor = null;
    target.layoutChangePwd = null;
    target.cleanHuancun = null;
    target.layoutAbout = null;
    target.layoutBanben = null;
    target.layoutExit = null;
  }
}
