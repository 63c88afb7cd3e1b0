// Stand-in for Android-PickerView 4.x: the settings a TimePickerBuilder collects for its TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public String textContentTitle;
    /** The date first shown; now when null. */
    public Calendar date;
    /** The earliest and latest dates the wheels allow; open-ended when null. */
    public Calendar startDate;
    public Calendar endDate;
    /** A layout shown above the wheels instead of the title bar; 0 for the title bar. */
    public int layoutRes;
    public CustomListener customListener;
}
