/*
 * Text watcher for a number field that keeps at most decimalPlaces digits after the point, turns a
 * lone "." into "0.", and cuts a leading zero followed by another digit back to "0". Each fix uses
 * setText, which runs onTextChanged again on the corrected text, so the checks repeat until the
 * text passes all of them.
 */
package com.welberix.zhong_lian_wang.index;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class DecimalLimitTextWatcher implements TextWatcher {
    final TicketCalculatorActivity activity;
    final EditText editText;
    final int decimalPlaces;

    DecimalLimitTextWatcher(TicketCalculatorActivity ticketCalculatorActivity, int i, EditText editText) {
        activity = ticketCalculatorActivity;
        decimalPlaces = i;
        this.editText = editText;
    }


    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.toString().contains(".")) {
            // Example with decimalPlaces 2: "1.234" has length 5 and the point at index 1, so 3
            // digits follow. The text is cut to 1+2+1 = 4 characters, giving "1.23", and later
            // checks see that value.
            if ((charSequence.length() - 1) - charSequence.toString().indexOf(".") > decimalPlaces) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + decimalPlaces + 1);
                editText.setText(charSequence);
                editText.setSelection(charSequence.length());
            }
        }
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            editText.setText(charSequence);
            editText.setSelection(editText.getText().length());
        }
        if (charSequence.toString().startsWith("0")) {
            // "0" and "0.5" are kept, while "012" becomes "0" and everything after the zero is
            // dropped.
            if (charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
                editText.setText(charSequence.subSequence(0, 1));
                editText.setSelection(editText.getText().length());
            }
        }
    }


    public void afterTextChanged(Editable editable) {
    }
}
