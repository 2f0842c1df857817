/*
 * Binds the four views that GuanZhuFrag uses from its layout to its fields, and clears them again.
 * bind looks up each id with findRequiredView, which fails naming the quoted field if the view is
 * absent, then castView casts the view to the field's type.
 */
package app.galvalor.com.galvalor.community.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;

import com.mylib.lib.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuanZhuFrag$$ViewBinder<T extends app.galvalor.com.galvalor.community.fragments.GuanZhuFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the failure message. The id is what is looked up.
    view = finder.findRequiredView(source, R.id.empty_guanzhu, "field 'emptyGuanzhu'");
    target.emptyGuanzhu = (EmptyView) finder.castView(view, R.id.empty_guanzhu, "field 'emptyGuanzhu'");
    view = finder.findRequiredView(source, R.id.recy_guanzhu, "field 'recyGuanzhu'");
    target.recyGuanzhu = (RecyclerView) finder.castView(view, R.id.recy_guanzhu, "field 'recyGuanzhu'");
    view = finder.findRequiredView(source, R.id.smart_guanzhu, "field 'smartGuanzhu'");
    target.smartGuanzhu = (SmartRefreshLayout) finder.castView(view, R.id.smart_guanzhu, "field 'smartGuanzhu'");
    view = finder.findRequiredView(source, R.id.img_empty, "field 'imgEmpty'");
    target.imgEmpty = (ImageView) finder.castView(view, R.id.img_empty, "field 'imgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // All four fields go to null here. GuanZhuFrag tests smartGuanzhu for null to tell that its
    // view is gone.
    target.emptyGuanzhu = null;
    target.recyGuanzhu = null;
    target.smartGuanzhu = null;
    target.imgEmpty = null;
  }
}
