/*
 * Connects SmallHomeFrag's thirteen view fields to the views of its layout and routes clicks on
 * six of them to its onViewClicked. bind looks up each id in source through the Finder and casts
 * the view into the matching field. For the clickable views it also installs a
 * DebouncingOnClickListener. unbind only clears the fields again. The view variable is reused for
 * each lookup, so each listener is attached right after its own lookup and before the next lookup
 * replaces it.
 */
package app.galvalor.com.galvalor.small_home;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SmallHomeFrag$$ViewBinder<T extends app.galvalor.com.galvalor.small_home.SmallHomeFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_riji, "field 'btnAddRiji' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, so a layout view of another
    // class makes bind fail here rather than at first use.
    target.btnAddRiji = finder.castView(view, R.id.btn_add_riji, "field 'btnAddRiji'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.collassingLayout, "field 'collassingLayout'");
    target.collassingLayout = finder.castView(view, R.id.collassingLayout, "field 'collassingLayout'");
    view = finder.findRequiredView(source, R.id.recy_smallhome, "field 'recySmallhome'");
    target.recySmallhome = finder.castView(view, R.id.recy_smallhome, "field 'recySmallhome'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
    view = finder.findRequiredView(source, R.id.empty_smallhome, "field 'emptySmallhome'");
    target.emptySmallhome = finder.castView(view, R.id.empty_smallhome, "field 'emptySmallhome'");
    // The five baby-info views share the same onViewClicked as the add button, and the fragment
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.img_bb_head, "field 'imgBbHead' and method 'onViewClicked'");
    target.imgBbHead = finder.castView(view, R.id.img_bb_head, "field 'imgBbHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bb_name, "field 'tvBbName' and method 'onViewClicked'");
    target.tvBbName = finder.castView(view, R.id.tv_bb_name, "field 'tvBbName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bb_birthday, "field 'tvBbBirthday' and method 'onViewClicked'");
    target.tvBbBirthday = finder.castView(view, R.id.tv_bb_birthday, "field 'tvBbBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_bb_sex, "field 'imgBbSex' and method 'onViewClicked'");
    target.imgBbSex = finder.castView(view, R.id.img_bb_sex, "field 'imgBbSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_smallhome_bb, "field 'layoutSmallhomeBb'");
    target.layoutSmallhomeBb = finder.castView(view, R.id.layout_smallhome_bb, "field 'layoutSmallhomeBb'");
    view = finder.findRequiredView(source, R.id.smart_smallhome, "field 'smartSmallhome'");
    target.smartSmallhome = finder.castView(view, R.id.smart_smallhome, "field 'smartSmallhome'");
  }

  @Override
  public void unbind(T target) {
    target.btnAddRiji = null;
    target.tvTitle = null;
    target.collassingLayout = null;
    target.recySmallhome = null;
    target.imgEmpty = null;
    target.emptySmallhome = null;
    target.imgBbHead = null;
    target.tvBbName = null;
    target.tvBbBirthday = null;
    target.tvSex = null;
    target.imgBbSex = null;
    target.layoutSmallhomeBb = null;
    target.smartSmallhome = null;
  }
}
