/*
 * Connects ShengNVActivity's view fields and its click handler to the inflated layout, and
 * disconnects them again. bind looks up each view by resource id through the Finder, casts it to
 * the field's type and stores it on the target. It also attaches a click listener to the back and
 * send images that forwards to the target's onViewClicked. unbind nulls every field that bind set,
 * so the activity stops holding its views. The activity calls bind after setContentView, because
 * every lookup here is required to find its view.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.view.View;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind(this) in the activity reaches this binder, with T fixed to ShengNVActivity or a
 * subclass so the package-private fields can be assigned directly.
 */
public class ShengNVActivity$$ViewBinder<T extends app.galvalor.com.galvalor.instrument.activity.ShengNVActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object the Finder searches, and target is the activity that receives the
	 * views. Each description string is used only in the message reported when a lookup or cast
	 * fails, so it should name the same field as the assignment.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an exception quoting the description if img_back is not in
		// the layout, so a missing id stops binding here instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
		target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
		// DebouncingOnClickListener drops clicks that arrive too quickly after the previous one,
		// so a double tap on back or send reaches onViewClicked once; the handler tells the two
		// apart by the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Same pattern as the back image; both listeners call the same onViewClicked, which
		// switches on the id.
		view = finder.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onViewClicked'");
		target.imgSend = finder.castView(view, R.id.img_send, "field 'imgSend'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// From here on only fields are bound, with no listeners, because the activity declares no
		// other click methods.
		view = finder.findRequiredView(source, R.id.layout_shengao_title, "field 'layoutShengaoTitle'");
		target.layoutShengaoTitle = finder.castView(view, R.id.layout_shengao_title, "field 'layoutShengaoTitle'");
		// Each btn_R_C id maps to field btnRC; castView checks the found view against the field's
		// RadioButton type and reports the description on a mismatch.
		view = finder.findRequiredView(source, R.id.btn_1_0, "field 'btn10'");
		target.btn10 = finder.castView(view, R.id.btn_1_0, "field 'btn10'");
		view = finder.findRequiredView(source, R.id.btn_1_1, "field 'btn11'");
		target.btn11 = finder.castView(view, R.id.btn_1_1, "field 'btn11'");
		view = finder.findRequiredView(source, R.id.btn_1_2, "field 'btn12'");
		target.btn12 = finder.castView(view, R.id.btn_1_2, "field 'btn12'");
		view = finder.findRequiredView(source, R.id.btn_2_0, "field 'btn20'");
		target.btn20 = finder.castView(view, R.id.btn_2_0, "field 'btn20'");
		view = finder.findRequiredView(source, R.id.btn_2_1, "field 'btn21'");
		target.btn21 = finder.castView(view, R.id.btn_2_1, "field 'btn21'");
		view = finder.findRequiredView(source, R.id.btn_2_2, "field 'btn22'");
		target.btn22 = finder.castView(view, R.id.btn_2_2, "field 'btn22'");
		view = finder.findRequiredView(source, R.id.btn_3_0, "field 'btn30'");
		target.btn30 = finder.castView(view, R.id.btn_3_0, "field 'btn30'");
		view = finder.findRequiredView(source, R.id.btn_3_1, "field 'btn31'");
		target.btn31 = finder.castView(view, R.id.btn_3_1, "field 'btn31'");
		view = finder.findRequiredView(source, R.id.btn_3_2, "field 'btn32'");
		target.btn32 = finder.castView(view, R.id.btn_3_2, "field 'btn32'");
		view = finder.findRequiredView(source, R.id.btn_4_0, "field 'btn40'");
		target.btn40 = finder.castView(view, R.id.btn_4_0, "field 'btn40'");
		view = finder.findRequiredView(source, R.id.btn_4_1, "field 'btn41'");
		target.btn41 = finder.castView(view, R.id.btn_4_1, "field 'btn41'");
		view = finder.findRequiredView(source, R.id.btn_4_2, "field 'btn42'");
		target.btn42 = finder.castView(view, R.id.btn_4_2, "field 'btn42'");
		view = finder.findRequiredView(source, R.id.btn_5_0, "field 'btn50'");
		target.btn50 = finder.castView(view, R.id.btn_5_0, "field 'btn50'");
		view = finder.findRequiredView(source, R.id.btn_5_1, "field 'btn51'");
		target.btn51 = finder.castView(view, R.id.btn_5_1, "field 'btn51'");
		view = finder.findRequiredView(source, R.id.btn_5_2, "field 'btn52'");
		target.btn52 = finder.castView(view, R.id.btn_5_2, "field 'btn52'");
		view = finder.findRequiredView(source, R.id.btn_6_0, "field 'btn60'");
		target.btn60 = finder.castView(view, R.id.btn_6_0, "field 'btn60'");
		view = finder.findRequiredView(source, R.id.btn_6_1, "field 'btn61'");
		target.btn61 = finder.castView(view, R.id.btn_6_1, "field 'btn61'");
		view = finder.findRequiredView(source, R.id.btn_6_2, "field 'btn62'");
		target.btn62 = finder.castView(view, R.id.btn_6_2, "field 'btn62'");
		view = finder.findRequiredView(source, R.id.btn_7_0, "field 'btn70'");
		target.btn70 = finder.castView(view, R.id.btn_7_0, "field 'btn70'");
		view = finder.findRequiredView(source, R.id.btn_7_1, "field 'btn71'");
		target.btn71 = finder.castView(view, R.id.btn_7_1, "field 'btn71'");
		view = finder.findRequiredView(source, R.id.btn_7_2, "field 'btn72'");
		target.btn72 = finder.castView(view, R.id.btn_7_2, "field 'btn72'");
		view = finder.findRequiredView(source, R.id.btn_10_0, "field 'btn100'");
		target.btn100 = finder.castView(view, R.id.btn_10_0, "field 'btn100'");
		view = finder.findRequiredView(source, R.id.btn_11_1, "field 'btn111'");
		target.btn111 = finder.castView(view, R.id.btn_11_1, "field 'btn111'");
		view = finder.findRequiredView(source, R.id.btn_11_2, "field 'btn112'");
		target.btn112 = finder.castView(view, R.id.btn_11_2, "field 'btn112'");
		view = finder.findRequiredView(source, R.id.btn_12_0, "field 'btn120'");
		target.btn120 = finder.castView(view, R.id.btn_12_0, "field 'btn120'");
		view = finder.findRequiredView(source, R.id.btn_12_1, "field 'btn121'");
		target.btn121 = finder.castView(view, R.id.btn_12_1, "field 'btn121'");
		view = finder.findRequiredView(source, R.id.btn_12_2, "field 'btn122'");
		target.btn122 = finder.castView(view, R.id.btn_12_2, "field 'btn122'");
		view = finder.findRequiredView(source, R.id.btn_13_0, "field 'btn130'");
		target.btn130 = finder.castView(view, R.id.btn_13_0, "field 'btn130'");
		view = finder.findRequiredView(source, R.id.btn_13_1, "field 'btn131'");
		target.btn131 = finder.castView(view, R.id.btn_13_1, "field 'btn131'");
		view = finder.findRequiredView(source, R.id.btn_13_2, "field 'btn132'");
		target.btn132 = finder.castView(view, R.id.btn_13_2, "field 'btn132'");
		// The progress bar and mask layer are bound last; checkSex shows and hides both around its
		// delayed calculation.
		view = finder.findRequiredView(source, R.id.progressBarNV, "field 'progressBarNV'");
		target.progressBarNV = finder.castView(view, R.id.progressBarNV, "field 'progressBarNV'");
		// viewMaskLayer is declared as a plain View, so the found view is assigned without
		// castView.
		view = finder.findRequiredView(source, R.id.view_mask_layer, "field 'viewMaskLayer'");
		target.viewMaskLayer = view;
	}

	/**
	 * Clears the same 35 fields bind assigned, so the views and layout can be released while the
	 * activity object lives on; listeners set on the views are not removed here.
	 */
	@Override
	public void unbind(T target) {
		target.imgBack = null;
		target.imgSend = null;
		target.layoutShengaoTitle = null;
		target.btn10 = null;
		target.btn11 = null;
		target.btn12 = null;
		target.btn20 = null;
		target.btn21 = null;
		target.btn22 = null;
		target.btn30 = null;
		target.btn31 = null;
		target.btn32 = null;
		target.btn40 = null;
		target.btn41 = null;
		target.btn42 = null;
		target.btn50 = null;
		target.btn51 = null;
		target.btn52 = null;
		target.btn60 = null;
		target.btn61 = null;
		target.btn62 = null;
		target.btn70 = null;
		target.btn71 = null;
		target.btn72 = null;
		target.btn100 = null;
		target.btn111 = null;
		target.btn112 = null;
		target.btn120 = null;
		target.btn121 = null;
		target.btn122 = null;
		target.btn130 = null;
		target.btn131 = null;
		target.btn132 = null;
		target.progressBarNV = null;
		target.viewMaskLayer = null;
	}
}
