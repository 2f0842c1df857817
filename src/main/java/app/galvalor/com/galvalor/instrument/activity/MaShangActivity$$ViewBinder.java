/*
 * Finds thirteen views for a MaShangActivity target and stores each in its field. It attaches
 * debounced click listeners to the back image, the send button and the next button. All three
 * listeners call the same onViewClicked(View), which tells them apart by view id. unbind clears
 * all thirteen fields that bind assigned.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mylib.lib.view.EmptyView;
import com.zhy.autolayout.AutoRelativeLayout;

public class MaShangActivity$$ViewBinder<T extends MaShangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each setOnClickListener must come right after
    // its own findRequiredView, before the next lookup overwrites view.
    View view;
    // findRequiredView fails with an error that quotes this description when the id is missing, so
    // every id below must exist in the layout. The description names both the field and the method
    // that depend on the view.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // The explicit cast fails if the layout has a widget of another type under this id.
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // A debounced listener drops a second click that arrives before the first click's reset has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the target can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_send, "field 'imgSend'");
    target.imgSend = (ImageView) finder.castView(view, R.id.img_send, "field 'imgSend'");
    view = finder.findRequiredView(source, R.id.empty_mamas, "field 'emptyMamas'");
    target.emptyMamas = (EmptyView) finder.castView(view, R.id.empty_mamas, "field 'emptyMamas'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = (TextView) finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.btn_answer_a, "field 'btnAnswerA'");
    target.btnAnswerA = (RadioButton) finder.castView(view, R.id.btn_answer_a, "field 'btnAnswerA'");
    view = finder.findRequiredView(source, R.id.btn_answer_b, "field 'btnAnswerB'");
    target.btnAnswerB = (RadioButton) finder.castView(view, R.id.btn_answer_b, "field 'btnAnswerB'");
    view = finder.findRequiredView(source, R.id.btn_answer_c, "field 'btnAnswerC'");
    target.btnAnswerC = (RadioButton) finder.castView(view, R.id.btn_answer_c, "field 'btnAnswerC'");
    view = finder.findRequiredView(source, R.id.btn_answer_d, "field 'btnAnswerD'");
    target.btnAnswerD = (RadioButton) finder.castView(view, R.id.btn_answer_d, "field 'btnAnswerD'");
    view = finder.findRequiredView(source, R.id.btngroup, "field 'btngroup'");
    target.btngroup = (RadioGroup) finder.castView(view, R.id.btngroup, "field 'btngroup'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The send button uses the same debounced route into onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = (Button) finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The next button is routed the same way, and onViewClicked separates it from send by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_btn_next, "field 'layoutBtnNext'");
    target.layoutBtnNext = (AutoRelativeLayout) finder.castView(view, R.id.layout_btn_next, "field 'layoutBtnNext'");
    view = finder.findRequiredView(source, R.id.card_mms, "field 'cardMms'");
    target.cardMms = (CardView) finder.castView(view, R.id.card_mms, "field 'cardMms'");
  }

  /**
   * Clears exactly the thirteen references that bind set.
   */
  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.imgSend = null;
    target.emptyMamas = null;
    target.tvQuestion = null;
    target.btnAnswerA = null;
    target.btnAnswerB = null;
    target.btnAnswerC = null;
    target.btnAnswerD = null;
    target.btngroup = null;
    target.btnSend = null;
    target.btnNext = null;
    target.layoutBtnNext = null;
    target.cardMms = null;
  }
}
