/*
 * Stand-in for the unserved library org.feezu.liuli:timeselector (not its code): show() opens a
 * dialog with a date and a time picker limited to the two bounds ("yyyy-MM-dd HH:mm"); OK hands the
 * chosen time, in that form, to the ResultHandler. Members as the app calls them.
 */
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses both bounds as "yyyy-MM-dd HH:mm" when constructed and throws IllegalArgumentException on
 * a bad string; show() starts both pickers at the current time clamped into the bounds, and OK
 * clamps the picked time again before passing it, in that form, to the handler.
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    public void show() {
        final Calendar c = Calendar.getInstance();
        c.setTime(clamp(c.getTime()));
        final DatePicker date = new DatePicker(context);
        date.setMinDate(start.getTime());
        date.setMaxDate(end.getTime());
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        time.setHour(c.get(Calendar.HOUR_OF_DAY));
        time.setMinute(c.get(Calendar.MINUTE));
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.addView(date);
        box.addView(time);
        new AlertDialog.Builder(context).setView(box)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getHour(), time.getMinute(), 0);
                        handler.handle(format().format(clamp(c.getTime())));
                    }
                }).show();
    }

    private Date clamp(Date d) {
        return d.before(start) ? start : d.after(end) ? end : d;
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    private static Date parse(String s) {
        try {
            return format().parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException(s, e);
        }
    }
}
