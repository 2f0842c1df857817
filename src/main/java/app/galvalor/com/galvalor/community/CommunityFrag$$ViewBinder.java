/*
 * Copies the community fragment's tab bar, pager and add icon from its inflated layout into the
 * fragment's fields, and sends add icon taps to the fragment's onViewClicked. bind has to run
 * before the fragment reads any of the three fields. unbind sets all three back to null, so the
 * fragment stops holding those views once its view is torn down.
 */
package app.galvalor.com.galvalor.community;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommunityFrag$$ViewBinder<T extends CommunityFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout_community, "field 'tablayoutCommunity'");
    target.tablayoutCommunity = finder.castView(view, R.id.tablayout_community, "field 'tablayoutCommunity'");
    view = finder.findRequiredView(source, R.id.vpager_community, "field 'vpagerCommunity'");
    target.vpagerCommunity = finder.castView(view, R.id.vpager_community, "field 'vpagerCommunity'");
    view = finder.findRequiredView(source, R.id.img_community_add, "field 'imgCommunityAdd' and method 'onViewClicked'");
    target.imgCommunityAdd = finder.castView(view, R.id.img_community_add, "field 'imgCommunityAdd'");
    // The listener is set on the same view stored in imgCommunityAdd, so each tap on the add icon
    // reaches target.onViewClicked through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tablayoutCommunity = null;
    target.vpagerCommunity = null;
    target.imgCommunityAdd = null;
  }
}
