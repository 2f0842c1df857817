/*
 * ButterKnife binder for InstrumentFrag: bind finds recy_instrument in the source view and casts
 * it into recyInstrument, failing if that view is absent; unbind sets the field back to null.
 */
package app.galvalor.com.galvalor.instrument;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;

public class InstrumentFrag$$ViewBinder<T extends InstrumentFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_instrument, "field 'recyInstrument'");
    target.recyInstrument = finder.castView(view, R.id.recy_instrument, "field 'recyInstrument'");
  }

  @Override
  public void unbind(T target) {
    target.recyInstrument = null;
  }
}
