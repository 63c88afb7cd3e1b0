/*
 * Keeps the invoice amount field in a money-like shape by rewriting the holder's tvInvoiceAmount
 * as the user types. onTextChanged runs three checks in order on the current text. Each check may
 * replace the text and move the cursor to its end. The before and after callbacks do nothing.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.Editable;
import android.text.TextWatcher;

class AmountInputWatcher implements TextWatcher {
    final TradeVATInvoiceHolder holder;

    AmountInputWatcher(TradeVATInvoiceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the dot. For "12.345" (length 6, dot at index 2), 6-1-2 = 3
            // > 2, so the text is cut at index 5, giving "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                holder.tvInvoiceAmount.setText(s);
                holder.tvInvoiceAmount.setSelection(s.length());
            }
        }
        // A lone "." becomes "0.".
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            holder.tvInvoiceAmount.setText(s);
            holder.tvInvoiceAmount.setSelection(holder.tvInvoiceAmount.getText().length());
        }

        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // A leading zero may only be followed by a dot, so "05" is cut back to "0".
            if (!s.toString().substring(1, 2).equals(".")) {
                holder.tvInvoiceAmount.setText(s.subSequence(0, 1));
                holder.tvInvoiceAmount.setSelection(holder.tvInvoiceAmount.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
