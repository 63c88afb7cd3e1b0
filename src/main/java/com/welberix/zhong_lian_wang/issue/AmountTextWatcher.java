/*
 * Keeps the par amount field well-formed while the user types, by rewriting the text of
 * fragment.tvParAmount from inside onTextChanged. Three checks run in order on the same, possibly
 * already rewritten, text: cut to six decimals, prefix a lone dot with zero, and drop digits after
 * a leading zero. Each setText fires this watcher again, and the pass on the corrected text
 * changes nothing more.
 */
package com.welberix.zhong_lian_wang.issue;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the par amount input of OtherReleaseFragment a valid decimal with at most six decimals.
 * Captures: OtherReleaseFragment fragment.
 */
class AmountTextWatcher implements TextWatcher {

    final OtherReleaseFragment fragment;

    AmountTextWatcher(OtherReleaseFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the first dot, e.g. "1.1234567" gives 9-1-1=7, which is over
            // 6, so it is cut at index 1+7 to "1.123456" and the cursor moves to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 6) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 7);
                fragment.tvParAmount.setText(s);
                fragment.tvParAmount.setSelection(s.length());
            }
        }
        // A field holding only "." becomes "0.", so a leading dot still yields a parseable number.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            fragment.tvParAmount.setText(s);
            fragment.tvParAmount.setSelection(fragment.tvParAmount.getText().length());
        }
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // A leading zero not followed by a dot keeps only the zero, e.g. "05" becomes "0".
            if (!s.toString().substring(1, 2).equals(".")) {
                fragment.tvParAmount.setText(s.subSequence(0, 1));
                fragment.tvParAmount.setSelection(fragment.tvParAmount.getText().length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
