/*
 * Binds the two views MainActivity needs, the pager and the tab layout, into its fields, and
 * clears them again when unbinding.
 */
package app.galvalor.com.galvalor.main;

import android.support.design.widget.TabLayout;
import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;

import com.mylib.lib.view.CustomViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.cuspager, "field 'cuspager'");
    target.cuspager = finder.castView(view, R.id.cuspager, "field 'cuspager'");
    view = finder.findRequiredView(source, R.id.tablayout_main, "field 'tablayoutMain'");
    target.tablayoutMain = finder.castView(view, R.id.tablayout_main, "field 'tablayoutMain'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields drops the activity's references to views that are being released.
    target.cuspager = null;
    target.tablayoutMain = null;
  }
}
