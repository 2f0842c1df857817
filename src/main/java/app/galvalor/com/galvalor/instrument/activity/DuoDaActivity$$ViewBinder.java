/*
 * Finds the three views a DuoDaActivity target needs in the source, stores them in its fields, and
 * sends debounced clicks on the back image to onViewClicked. unbind clears the same three fields.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DuoDaActivity$$ViewBinder<T extends DuoDaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description when the id is absent,
    // so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.vpager, "field 'vpager'");
    target.vpager = finder.castView(view, R.id.vpager, "field 'vpager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the target holds none of the bound views.
    target.imgBack = null;
    target.seekBar = null;
    target.vpager = null;
  }
}
