/*
 * Wires the views of the BBSleepActivity layout into the activity's fields and sends clicks on
 * four buttons to its onViewClicked method. bind looks up each view by id in the source, casts it
 * to the field's declared type and stores it on the target. unbind nulls the same thirteen fields,
 * so the activity keeps no view references after that. bind must run once the layout is in place,
 * because every lookup expects its view to exist.
 */
package app.galvalor.com.galvalor.instrument.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoRelativeLayout;

public class BBSleepActivity$$ViewBinder<T extends BBSleepActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view comes from findRequiredView, so a missing id makes bind fail. The quoted
   * description, naming the field and any method, only serves that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_small, "field 'btnSmall' and method 'onViewClicked'");
    target.btnSmall = finder.castView(view, R.id.btn_small, "field 'btnSmall'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. Each handler passes the
    // clicked view on, so the single onViewClicked can switch on its id. The small, big, send and
    // next buttons all share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_big, "field 'btnBig' and method 'onViewClicked'");
    target.btnBig = finder.castView(view, R.id.btn_big, "field 'btnBig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views get a field but no listener. imgBack's click is set up by the activity
    // itself in onCreate.
    view = finder.findRequiredView(source, R.id.layout_btn, "field 'layoutBtn'");
    target.layoutBtn = finder.castView(view, R.id.layout_btn, "field 'layoutBtn'");
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.btn_answer_a, "field 'btnAnswerA'");
    target.btnAnswerA = finder.castView(view, R.id.btn_answer_a, "field 'btnAnswerA'");
    view = finder.findRequiredView(source, R.id.btn_answer_b, "field 'btnAnswerB'");
    target.btnAnswerB = finder.castView(view, R.id.btn_answer_b, "field 'btnAnswerB'");
    view = finder.findRequiredView(source, R.id.btn_answer_c, "field 'btnAnswerC'");
    target.btnAnswerC = finder.castView(view, R.id.btn_answer_c, "field 'btnAnswerC'");
    view = finder.findRequiredView(source, R.id.btn_answer_d, "field 'btnAnswerD'");
    target.btnAnswerD = finder.castView(view, R.id.btn_answer_d, "field 'btnAnswerD'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_btn_next, "field 'layoutBtnNext'");
    target.layoutBtnNext = finder.castView(view, R.id.layout_btn_next, "field 'layoutBtnNext'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.btngroup, "field 'btngroup'");
    target.btngroup = finder.castView(view, R.id.btngroup, "field 'btngroup'");
  }

  /**
   * Clears exactly the fields bind assigned. The listeners attached in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.btnSmall = null;
    target.btnBig = null;
    target.layoutBtn = null;
    target.tvQuestion = null;
    target.btnAnswerA = null;
    target.btnAnswerB = null;
    target.btnAnswerC = null;
    target.btnAnswerD = null;
    target.btnSend = null;
    target.btnNext = null;
    target.layoutBtnNext = null;
    target.imgBack = null;
    target.btngroup = null;
  }
}
