// Stand-in in stubs/ for cn.qqtheme.framework.picker.DatePicker: shows an AlertDialog holding an
// android.widget.DatePicker limited to the range; "确定" passes the date as zero-padded strings.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import java.util.GregorianCalendar;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private boolean cancelOutside;
    private int gravity;
    private int width;
    private int topPadding;
    private int backgroundColor;
    private long start;
    private long end;
    private int year;
    private int month;
    private int day;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public int getScreenWidthPixels() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        cancelOutside = cancel;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTopPadding(int px) {
        topPadding = px;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // Wheels are not used, so this has no effect.
    public void setResetWhileWheel(boolean reset) {
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    // The dialog has no top bar, so this has no effect.
    public void setTopBackgroundColor(int color) {
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(activity);
        picker.setPadding(0, topPadding, 0, 0);
        picker.setBackgroundColor(backgroundColor);
        if (start != 0) {
            picker.setMinDate(start);
        }
        if (end != 0) {
            picker.setMaxDate(end);
        }
        if (year != 0) {
            picker.updateDate(year, month - 1, day);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(picker.getYear()),
                                    String.format("%02d", picker.getMonth() + 1),
                                    String.format("%02d", picker.getDayOfMonth()));
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setCanceledOnTouchOutside(cancelOutside);
        dialog.show();
        if (gravity != 0) {
            dialog.getWindow().setGravity(gravity);
        }
        if (width > 0) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
