package com.welberix.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welberix.zhong_lian_wang.bean.DefectModel;
import com.welberix.zhong_lian_wang.bean.ListByTypeModel;
import com.welberix.zhong_lian_wang.bean.PaymentGatewayModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Helpers the screens share: collections and text, dates and pickers, keyboard, permissions,
 * network state.
 */
public class CommonUtil {

    /**
     * How long an order waits in a state that counts down, from its last update.
     */
    private static final long ORDER_WAIT_MILLIS = 30 * 60 * 1000L;

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * Hides the soft keyboard from the focused view of the activity (context must be an Activity
     * for this to do anything).
     */
    public static void closeKeyboard(Context context) {
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view == null) {
                view = ((Activity) context).getWindow().getDecorView();
            }
            closeKeyboard(context, view);
        }
    }

    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Splits text at separator into a list the caller may change; empty text gives an empty list.
     */
    public static List<String> string2List(String text, String separator) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String s : text.split(Pattern.quote(separator))) {
                if (!TextUtils.isEmpty(s)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public static String list2String(List<String> list, String separator) {
        if (isEmpty(list)) {
            return "";
        }
        return TextUtils.join(separator, list);
    }

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean checkPassword(String password, String regex) {
        return password != null && password.matches(regex);
    }

    /**
     * A plain number: digits with at most one decimal point, e.g. "12", "12.5".
     */
    public static boolean isNum(String text) {
        return text != null && text.matches("^\\d+(\\.\\d+)?$");
    }

    public static String getTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Whole days from today to the date (yyyy-MM-dd); negative once it has passed.
     */
    public static int getTimeDistance(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date end = format.parse(date);
            Date today = format.parse(format.format(new Date()));
            return (int) ((end.getTime() - today.getTime()) / (24 * 60 * 60 * 1000L));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Milliseconds left before an order updated at updateTime times out, as seen at the server's
     * currentTime (both yyyy-MM-dd HH:mm:ss); 0 or less when it has.
     */
    public static long getOrderTime(String currentTime, String updateTime) {
        if (TextUtils.isEmpty(currentTime) || TextUtils.isEmpty(updateTime)) {
            return 0;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            long now = format.parse(currentTime).getTime();
            long updated = format.parse(updateTime).getTime();
            return updated + ORDER_WAIT_MILLIS - now;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The gateways' names joined with "、".
     */
    public static String getPaymentGateway(List<PaymentGatewayModel> gateways) {
        List<String> names = new ArrayList<>();
        if (gateways != null) {
            for (PaymentGatewayModel gateway : gateways) {
                names.add(gateway.getPaymentGatewayName());
            }
        }
        return list2String(names, "、");
    }

    public static String getText(String text) {
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * The endorsement counts offered on the release form.
     */
    public static List<ListByTypeModel.OptionBean> getEndorsementNumberList() {
        List<ListByTypeModel.OptionBean> list = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            list.add(new ListByTypeModel.OptionBean(i + "次", String.valueOf(i)));
        }
        return list;
    }

    /**
     * The selected defects as the server reads them: a list of {defectId, defectCount,
     * defectRemark}; a defect that takes a remark gets the description.
     */
    public static String getDefectJson(Map<Integer, DefectModel> defects, String description) {
        JsonArray array = new JsonArray();
        if (defects != null) {
            for (Map.Entry<Integer, DefectModel> entry : defects.entrySet()) {
                DefectModel defect = entry.getValue();
                JsonObject object = new JsonObject();
                object.addProperty("defectId", entry.getKey());
                if (defect.getCountInput() != null && !TextUtils.isEmpty(defect.getCountInput().getValue())) {
                    object.addProperty("defectCount", defect.getCountInput().getValue());
                }
                if (defect.getRemarkInput() != null) {
                    object.addProperty("defectRemark", description);
                }
                array.add(object);
            }
        }
        return array.toString();
    }

    /**
     * Reads an asset text file; "" when it can't be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when the given activity is the one on top of the app's task.
     */
    public static boolean getTopApp(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return !isEmpty(tasks) && tasks.get(0).topActivity != null
                && activity.getClass().getName().equals(tasks.get(0).topActivity.getClassName());
    }

    public static boolean checkPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Lets the field take only Chinese characters, letters and digits.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new SpecialCharFilter();
        List<InputFilter> filters = new ArrayList<>(Arrays.asList(editText.getFilters()));
        filters.add(filter);
        editText.setFilters(filters.toArray(new InputFilter[0]));
    }

    /**
     * A date picker for a bill's expiry: from today to a year ahead.
     */
    public static void initTimePicker(Context context, String title, OnTimeSelectListener listener, boolean[] type) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        new TimePickerBuilder(context, listener)
                .setType(type)
                .setTitleText(title)
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .build()
                .show();
    }

    /**
     * A date picker with no range, for the calculator's dates.
     */
    public static void initTimePicker2(Context context, String title, OnTimeSelectListener listener, boolean[] type) {
        new TimePickerBuilder(context, listener)
                .setType(type)
                .setTitleText(title)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    /**
     * A date picker for an invoice's date: up to today.
     */
    public static void initTimePicker3(Context context, String title, OnTimeSelectListener listener, boolean[] type) {
        new TimePickerBuilder(context, listener)
                .setType(type)
                .setTitleText(title)
                .setDate(Calendar.getInstance())
                .setRangDate(null, Calendar.getInstance())
                .build()
                .show();
    }
}
