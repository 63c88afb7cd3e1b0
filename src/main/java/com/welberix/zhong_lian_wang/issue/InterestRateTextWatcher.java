/*
 * Cleans up the annual interest rate field as the user types: calculateType caps the decimal
 * places, a lone dot becomes 0., and a leading zero can't be followed by another digit.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.Editable;
import android.text.TextWatcher;

class InterestRateTextWatcher implements TextWatcher {
    final GeneralReleaseFragment fragment;

    InterestRateTextWatcher(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence2, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence2, int i, int i2, int i3) {
        CharSequence charSequence3 = charSequence2;
        if (charSequence2.toString().contains(".")) {
            // calculateType 2 allows two decimal places and any other value allows four.
            int maxDecimals = this.fragment.calculateType == 2 ? 2 : 4;
            // Example: with four allowed, 3.12345 has 5 digits after the dot at index 1, so it is
            // cut to subSequence(0, 6), giving 3.1234.
            if (maxDecimals < (charSequence2.length() - 1) - charSequence2.toString().indexOf(".")) {
                charSequence3 = charSequence2.toString().subSequence(0, charSequence2.toString().indexOf(".") + maxDecimals + 1);
                this.fragment.etAnnualInterestRate.setText(charSequence3);
                this.fragment.etAnnualInterestRate.setSelection(charSequence3.length());
            }
        }
        // This matches only an input that is exactly one dot.
        if (charSequence3.toString().trim().substring(0).equals(".")) {
            charSequence3 = "0" + charSequence3;
            this.fragment.etAnnualInterestRate.setText(charSequence3);
            this.fragment.etAnnualInterestRate.setSelection(this.fragment.etAnnualInterestRate.getText().length());
        }
        // Text like 07 is cut back to 0, while 0 and 0.7 return here unchanged.
        if (!charSequence3.toString().startsWith("0") || charSequence3.toString().trim().length() <= 1 || charSequence3.toString().substring(1, 2).equals(".")) {
            return;
        }
        this.fragment.etAnnualInterestRate.setText(charSequence3.subSequence(0, 1));
        this.fragment.etAnnualInterestRate.setSelection(this.fragment.etAnnualInterestRate.getText().length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
