/*
 * Builds and shows a centered update-notice dialog. builder() inflates the layout and creates the
 * Dialog. The chained setters then fill a list with release notes, wire the update button to a
 * callback and toggle the close icon. show() and hide() open and dismiss the dialog. builder()
 * must run first, because every other method uses the views and Dialog it assigns.
 */
package com.welberix.zhong_lian_wang.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.adapter.UpdateAdapter;

import java.util.Arrays;
import java.util.List;

public class UpdateDialog {

    private  Context context;
    private Dialog dialog;
    private Button btUpdate;
    private RecyclerView recyclerView;
    /**
     * Stored by setOnUpdateOnListener; the update button calls the listener given to
     * setUpdateClick instead.
     */
    private OnUpdateOnListener mUpdateOnListener;
    private ImageView ivClose;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public UpdateDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_update, null);
        recyclerView = view.findViewById(R.id.recycler_view);
        btUpdate = view.findViewById(R.id.bt_update);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // Vertical list with one row per note line from setContent.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // These two calls replace the true values set above, so the back key and outside taps
        // leave the dialog open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The width is 70% of the display width, truncated to an int, so 1080 px gives 756 px; the
        // height wraps the content.
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.7), WindowManager.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public UpdateDialog setContent(String str) {
        // "#" separates note lines, so "Fix login#Faster sync" becomes two rows. split drops
        // trailing empty pieces, so "a#b#" also gives two rows.
        List<String> list = Arrays.asList(str.split("#"));
        UpdateAdapter notificationAdapter = new UpdateAdapter(list);
        recyclerView.setAdapter(notificationAdapter);
        return this;
    }

    public UpdateDialog setUpdateClick(final OnUpdateOnListener listener) {
        btUpdate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onUpdate();
                        }
                        // The dialog closes after the callback, whether or not a listener was
                        // given.
                        hide();
                    }
                });
        return this;
    }

    public UpdateDialog setOnUpdateOnListener(OnUpdateOnListener listener) {
        mUpdateOnListener = listener;
        return this;
    }

    /**
     * 根据强制升级
     * @param i 1
     * @return this
     */
    public UpdateDialog setForcecode(int i) {
        // Only 1 shows the close icon. Any other value, such as 0, hides it, which leaves the
        // update button as the only way out inside the dialog.
        ivClose.setVisibility(i==1?View.VISIBLE:View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }

    public interface OnUpdateOnListener {
        /**
         * 确定事件回调
         */
        void onUpdate();
    }

}
