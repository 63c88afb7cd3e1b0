/*
 * Cleans up the par amount field as the user types: at most six decimal places, a lone dot becomes
 * 0., and a leading zero can't be followed by another digit.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher2 implements TextWatcher {
    final GeneralReleaseFragment fragment;

    AmountTextWatcher2(GeneralReleaseFragment generalReleaseFragment) {
        this.fragment = generalReleaseFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence2, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence2, int i, int i2, int i3) {
        CharSequence charSequence3 = charSequence2;
        // Example: 1.12345678 has 8 digits after the dot at index 1, so it is cut to
        // subSequence(0, 8), giving 1.123456.
        if (charSequence2.toString().contains(".") && (charSequence2.length() - 1) - charSequence2.toString().indexOf(".") > 6) {
            charSequence3 = charSequence2.toString().subSequence(0, charSequence2.toString().indexOf(".") + 6 + 1);
            this.fragment.tvParAmount.setText(charSequence3);
            this.fragment.tvParAmount.setSelection(charSequence3.length());
        }
        // substring(0) is the whole trimmed text, so this matches only an input that is exactly
        // one dot.
        if (charSequence3.toString().trim().substring(0).equals(".")) {
            charSequence3 = "0" + charSequence3;
            this.fragment.tvParAmount.setText(charSequence3);
            this.fragment.tvParAmount.setSelection(this.fragment.tvParAmount.getText().length());
        }
        // Text like 05 is cut back to its first character 0, while 0 alone or 0.5 returns here
        // unchanged.
        if (!charSequence3.toString().startsWith("0") || charSequence3.toString().trim().length() <= 1 || charSequence3.toString().substring(1, 2).equals(".")) {
            return;
        }
        this.fragment.tvParAmount.setText(charSequence3.subSequence(0, 1));
        this.fragment.tvParAmount.setSelection(this.fragment.tvParAmount.getText().length());
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
