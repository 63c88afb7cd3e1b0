/*
 * Robolectric tests for the bill calculator screen, with HallSeed answering the quote requests.
 * The helpers type into fields, click views and idle the looper. pick() drives the three-wheel
 * date dialog that a row opens. calculate() taps the calculate button, waits until either the cash
 * field changes or a toast appears, then joins the six result fields into one space-separated
 * string: days, deduction per 100,000, annual rate, monthly rate, discount and cash. Tests compare
 * that string with the quote for known inputs, and also check mode switching, input checks in
 * order, reset and decimal limits.
 */
package com.welberix.zhong_lian_wang.index;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.HallSeed;

@RunWith(RobolectricTestRunner.class)
public class TicketCalculatorActivityTest {
    private HallSeed seed;
    private TicketCalculatorActivity a;

    @Before
    public void setUp() throws Exception {
        seed = new HallSeed();
        a = Robolectric.setupActivity(TicketCalculatorActivity.class);
    }

    @After
    public void tearDown() {
        seed.stop();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        HallSeed.idle();
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        HallSeed.idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a date on the picker the row opens. */
    private void pick(int row, int year, int month, int day) {
        click(row);
        // The dialog's content root holds a top row first and, second, a row of three
        // NumberPickers for year, month and day, whose values are set directly.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(1)).setValue(month);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // The click on the top row's third child commits the wheel values; idling lets the date
        // reach the row's text, which calculatesByDeduction checks.
        HallSeed.idle();
    }

    private String calculate() {
        // The cash text from before the tap lets the wait tell a new quote from the old one; a
        // toast also ends the wait, for when an input is refused.
        final String before = text(R.id.tv_cash);
        click(R.id.tv_calculate);
        HallSeed.await(() -> !text(R.id.tv_cash).equals(before) || ShadowToast.shownToastCount() > 0);
        return text(R.id.tv_interestAccrual) + " " + text(R.id.tv_deduction) + " " + text(R.id.tv_annual_interest_rate) + " "
                + text(R.id.tv_monthly_interest_rate) + " " + text(R.id.tv_discount) + " " + text(R.id.tv_cash);
    }

    /** Face value, dates, deduction per 100,000 and adjust days go to the server, whose quote is shown. */
    @Test
    public void calculatesByDeduction() {
        assertEquals("票据计算器", text(R.id.tv_heading));
        // The start date defaults to today, in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(R.id.tv_start_date));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_interest_deduction).getVisibility());
        pick(R.id.layout_start_time, 2030, 1, 1);
        pick(R.id.layout_due_time, 2030, 12, 27);
        assertEquals("2030-12-27", text(R.id.tv_due_date));
        type(R.id.et_amount, "100");
        type(R.id.et_interest_deduction, "1000");
        type(R.id.et_data, "0");
        // Amount 100 is in units of 10,000, so the face value is 1,000,000, and 1000 per 100,000
        // gives a discount of 10 × 1000 = 10000 and cash of 990000. Over the 360 counted days
        // between the two picks, a deduction of 1000 on 100,000 is an annual rate of 1, and 1 /
        // 1.2 gives 0.8333 monthly.
        assertEquals("360 1000.00 1 0.8333 10000.00 990000.00", calculate());
    }

    /** The annual-rate mode: the two rates fill each other (monthly = annual / 1.2), the annual rate is quoted. */
    @Test
    public void annualRateModeConvertsAndQuotes() {
        // This is typed before the switch, so the switch can be seen to clear the deduction field.
        type(R.id.et_interest_deduction, "1000");
        click(R.id.layout_quotation_method_two);
        assertEquals(View.GONE, a.findViewById(R.id.layout_interest_deduction).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_interest_rate).getVisibility());
        assertEquals("", text(R.id.et_interest_deduction));
        type(R.id.et_interest_rate, "7");
        // 7 / 1.2 is shown to four places as 5.8333, while the typed annual rate stays as typed.
        assertEquals("5.8333", text(R.id.et_monthly_interest_rate));
        assertEquals("7", text(R.id.et_interest_rate));
        type(R.id.et_monthly_interest_rate, "3");
        // Editing the monthly rate drives the annual one back: 3 × 1.2 = 3.6.
        assertEquals("3.6", text(R.id.et_interest_rate));

        pick(R.id.layout_start_time, 2030, 1, 1);
        pick(R.id.layout_due_time, 2030, 12, 27);
        type(R.id.et_amount, "100");
        type(R.id.et_data, "0");
        // At 3.6 a year over 360 days, 1,000,000 × 3.6 % gives a discount of 36000 and cash of
        // 964000; the deduction per 100,000 is 3600, and the monthly rate is the typed 3.
        assertEquals("360 3600.00 3.6 3 36000.00 964000.00", calculate());
        // Switching back to deduction mode zeroes the shown results.
        click(R.id.layout_quotation_method_one);
        assertEquals("0 0", text(R.id.tv_cash) + " " + text(R.id.tv_interestAccrual));
    }

    private void expectToast(String message) {
        click(R.id.tv_calculate);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** The checks run in screen order and the first failing one is told; a server refusal is told too. */
    @Test
    public void checksInOrderThenServerAnswer() {
        // With nothing filled, the face value check comes first.
        expectToast("请输入票面金额");
        type(R.id.et_amount, "2000000000");
        // An over-limit amount is not reported until a due date exists, so the due date check runs
        // before the amount limit.
        expectToast("请选择到期日期");
        pick(R.id.layout_due_time, 2030, 12, 27);
        expectToast("票面金额不能超过10亿");
        type(R.id.et_amount, "100");
        // In deduction mode a missing deduction is reported; after switching modes, the annual
        // rate is asked for instead.
        expectToast("请输入每十万扣息");
        click(R.id.layout_quotation_method_two);
        expectToast("请输入年利率");
        type(R.id.et_interest_rate, "120");
        // 120 is over the cap of 100 on the annual rate.
        expectToast("年利率不能超过100");
        type(R.id.et_interest_rate, "3.6");
        expectToast("请输入调整天数");
        type(R.id.et_data, "61");
        // 61 days is one more than the 60 allowed.
        expectToast("调整天数不能超过60天");
        type(R.id.et_data, "0");
        // With every local check passed, a start date later than the due date goes to the server,
        // whose refusal arrives as a toast, so the test waits for it.
        pick(R.id.layout_start_time, 2031, 1, 1);
        click(R.id.tv_calculate);
        HallSeed.await(() -> "票据已到期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("票据已到期", ShadowToast.getTextOfLatestToast());
    }

    /** Reset empties every input, the start date too (the server then counts from today), and zeroes the results. */
    @Test
    public void resetClearsAndCountsFromToday() {
        pick(R.id.layout_due_time, 2030, 12, 27);
        type(R.id.et_amount, "100");
        type(R.id.et_interest_deduction, "1000");
        type(R.id.et_data, "0");
        calculate();
        // Joining with | lets one comparison show that the five inputs are empty and that the six
        // results read 0.
        click(R.id.tv_reset);
        assertEquals("|||||0|0|0|0|0|0", text(R.id.et_amount) + "|" + text(R.id.tv_start_date) + "|" + text(R.id.tv_due_date)
                + "|" + text(R.id.et_interest_deduction) + "|" + text(R.id.et_data) + "|" + text(R.id.tv_interestAccrual)
                + "|" + text(R.id.tv_deduction) + "|" + text(R.id.tv_annual_interest_rate) + "|" + text(R.id.tv_monthly_interest_rate)
                + "|" + text(R.id.tv_discount) + "|" + text(R.id.tv_cash));

        // 100 × 86,400,000 ms puts the due date 100 days ahead; picked with no start date, it
        // yields 100 counted days, so the quote counts from today.
        String due = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 100 * 86400000L));
        String[] ymd = due.split("-");
        pick(R.id.layout_due_time, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        type(R.id.et_amount, "100");
        type(R.id.et_interest_deduction, "1000");
        type(R.id.et_data, "0");
        assertEquals("100", calculate().split(" ")[0]);
    }

    /** Inputs keep their decimal places to the field's limit and lose leading zeros. */
    @Test
    public void decimalLimits() {
        type(R.id.et_amount, "1.23456789");
        // The face value keeps six decimal places and drops the rest instead of rounding; rounded,
        // 1.23456789 would have become 1.234568.
        assertEquals("1.234567", text(R.id.et_amount));
        type(R.id.et_interest_deduction, "12.345");
        // The deduction keeps two places: 12.345 becomes 12.34, again cut rather than rounded.
        assertEquals("12.34", text(R.id.et_interest_deduction));
        type(R.id.et_interest_deduction, "05");
        // A leading zero followed by a digit leaves only the 0.
        assertEquals("0", text(R.id.et_interest_deduction));
        type(R.id.et_amount, ".");
        // A lone point gets a 0 put in front of it.
        assertEquals("0.", text(R.id.et_amount));
    }
}
