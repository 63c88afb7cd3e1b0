/*
 * Quantity picker built from a decrease button, a number field and an increase button, holding an
 * integer amount that the buttons keep between 1 and a stock limit. Button clicks step the amount
 * and swap icons so the button at a limit shows a different image, while typed text is parsed in
 * afterTextChanged and capped at the stock limit. Changes are reported through
 * OnAmountChangeListener. setGoods_storage and setPayType can lock both buttons, for a stock of 1
 * or pay type 2.
 */
package com.welberix.zhong_lian_wang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welberix.zhong_lian_wang.R;

import java.math.BigDecimal;

public class AmountView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private OnAmountChangeListener mListener;
    /**
     * Current quantity; it starts at 1, the lowest value the decrease button allows.
     */
    private int amount = 1;
    /**
     * Stock limit; until setGoods_storage is called, the increase button is bounded only by
     * Integer.MAX_VALUE.
     */
    private int goods_storage = Integer.MAX_VALUE;

    private static final String TAG = "AmountView";


    private EditText etAmount;
    private ImageView btnDecrease;
    private ImageView btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet args) {
        super(context, args);
        // Inflates the layout into this view first, so the three child views exist for
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = (EditText) findViewById(R.id.etAmount);
        btnDecrease = (ImageView) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageView) findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Registered here, so later setText calls from onClick and setNum come back through
        // afterTextChanged.
        etAmount.addTextChangedListener(this);

        int btnWidth;
        int tvWidth;
        int tvTextSize;
        int viewHeight;

        // Attributes are read by index, so these positions must match the order in
        // R.styleable.AmountView: 0 button width, 1 view height, 2 text size, 3 field width.
        TypedArray typedArray = getContext().obtainStyledAttributes(args, R.styleable.AmountView);
        // Defaults: buttons wrap their content, the field is 80 px wide, and a text size of 0
        // keeps the layout's own size.
        btnWidth = typedArray.getDimensionPixelSize(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvWidth = typedArray.getDimensionPixelSize(3, 80);
        tvTextSize = typedArray.getDimensionPixelSize(2, 0);
        viewHeight = typedArray.getDimensionPixelSize(1, 1);

        typedArray.recycle();

        // Both buttons share one LayoutParams object and fill the view's height.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);
        LayoutParams tvParams = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvParams);

        // The size is applied in raw pixels, matching getDimensionPixelSize.
        if (tvTextSize != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onChangeListener) {
        this.mListener = onChangeListener;
    }

    /**
     * A stock of 1 leaves no room to step, so both buttons are locked through setPayType(2); other
     * values change no icons until the next click.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        if (goods_storage == 1) {
            setPayType(2);
        }
    }

    /**
     * Type 2 disables both buttons and shows each one's limit icon; any other type only picks
     * icons from the current amount and never calls setEnabled.
     */
    public void setPayType(int type) {
        if (type == 2) {
            btnDecrease.setEnabled(false);
            btnIncrease.setEnabled(false);
            btnDecrease.setImageResource(R.mipmap.xctc_icon_bnjs);
            btnIncrease.setImageResource(R.mipmap.xctc_icon_bnzj);
        } else {
            // amount 1 is checked first, so it takes the lower-limit pair even when the stock is
            // also 1; amount 5 with stock 5 gets the upper-limit pair.
            if (amount == 1) {
                btnDecrease.setImageResource(R.mipmap.xctc_icon_bnjs);
                btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
            } else if (amount == goods_storage) {
                btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                btnIncrease.setImageResource(R.mipmap.xctc_icon_bnzj);
            } else {
                btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                // Decrease stops at 1: from 3 it goes to 2 with both normal icons, from 2 it goes
                // to 1 and the decrease icon switches to its limit form, and at 1 only the icons
                // are reset.
                if (amount > 1){
                    amount--;
                    // setText also fires afterTextChanged, which reparses the same value and
                    // reports it, so the listener hears the change there and again at the end of
                    // onClick.
                    etAmount.setText(amount + "");
                    btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                    btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
                    if (amount == 1){
                        btnDecrease.setImageResource(R.mipmap.xctc_icon_bnjs);
                        btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
                    }
                } else {
                    btnDecrease.setImageResource(R.mipmap.xctc_icon_bnjs);
                    btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
                }
                break;
            case R.id.btnIncrease:
                // Increase stops at goods_storage: with stock 5, amount 4 becomes 5 and the
                // increase icon takes its limit form, and at 5 a click only resets the icons.
                if (amount < goods_storage){
                    amount++;
                    etAmount.setText(amount + "");
                    btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                    btnIncrease.setImageResource(R.mipmap.xctc_icon_kyzj);
                    if (amount == goods_storage){
                        btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                        btnIncrease.setImageResource(R.mipmap.xctc_icon_bnzj);
                    }
                } else {
                    btnDecrease.setImageResource(R.mipmap.xctc_icon_kyjs);
                    btnIncrease.setImageResource(R.mipmap.xctc_icon_bnzj);
                }
                break;
        }
        // Focus is cleared after every click, even when the amount did not change.
        etAmount.clearFocus();
        // Reported on every click, including clicks at a limit where the amount stays the same.
        if (mListener != null) mListener.onAmountChange(this, amount);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text, such as while the user clears the field, is ignored and amount keeps its
        // last value.
        if (!s.toString().isEmpty()) {
            // Only the upper bound is applied here, so a typed 0 is stored and reported as is.
            amount = Integer.valueOf(s.toString());
            if (amount > goods_storage) {      // 大于库存,以最大库存计算
                // With stock 5 and a typed 8, amount is briefly 8, the text is replaced by "5",
                // and that setText reenters this method, which sets amount to 5 and reports it; 8
                // is never reported.
                etAmount.setText(goods_storage + "");
            } else {
                if (mListener != null) mListener.onAmountChange(this, amount);
            }
        }
    }

    public void setNum(String number) {
        try {
            // BigDecimal accepts decimals and intValue drops the fraction, so "2.7" gives 2; a
            // null or unparsable string is swallowed and amount stays unchanged. The setText then
            // runs through afterTextChanged, which caps the value at the stock limit.
            amount = new BigDecimal(number).intValue();
            etAmount.setText(amount + "");
        }catch (Exception e){}
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Receives this view and the amount after each click or accepted text change.
     */
    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);            // 数量变化后的回调
    }
}
