/*
 * Checks that the adapter picks each row's holder by the item's class and binds the item with its
 * position. setUp places a RecyclerView in an activity, with one holder registered for String
 * items and one for EmptyModel. shown forces a layout pass and lists each child as its holder
 * class and text. The test shows two strings, then clears the list and adds an EmptyModel, which
 * must leave only the empty row.
 */
package com.welberix.common.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welberix.zhong_lian_wang.R;
import com.welberix.zhong_lian_wang.bean.EmptyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdapter2Test {

    /** A record row. */
    public static class RowHolder extends BaseViewHolder<String> {
        public RowHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_update);
        }

        /**
         * Shows position and item joined by a colon, so the first item reads 0: followed by its
         * text.
         */
        @Override
        public void bindItem(int position, String item, BaseAdapter2 adapter) {
            ((TextView) itemView).setText(position + ":" + item);
        }
    }

    /** The row a list shows when it has no records. */
    public static class EmptyHolder extends BaseViewHolder<EmptyModel> {
        public EmptyHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.item_child_account_title);
        }

        /**
         * Shows only the model's Content text; the position is not used.
         */
        @Override
        public void bindItem(int position, EmptyModel item, BaseAdapter2 adapter) {
            ((TextView) itemView).setText(item.Content);
        }
    }

    private RecyclerView list;
    private BaseAdapter2 adapter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new BaseAdapter2(activity);
        adapter.registerHolder(String.class, RowHolder.class);
        adapter.registerHolder(EmptyModel.class, EmptyHolder.class);
        list.setAdapter(adapter);
        activity.setContentView(list);
    }

    /**
     * Children exist only after a measure and layout pass, so shown forces one at 480 by 800
     * before reading them.
     */
    private String shown() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Both row layouts are a single TextView.
            rows.append(holder.getClass().getSimpleName()).append(' ')
                    .append(((TextView) holder.itemView).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void showsEachItemWithTheHolderOfItsTypeAndTheEmptyRow() {
        // Two strings give positions 0 and 1, each with a RowHolder.
        adapter.setItems(Arrays.asList("票据A", "票据B"));
        assertEquals("RowHolder 0:票据A;RowHolder 1:票据B;", shown());

        EmptyModel empty = new EmptyModel();
        empty.Content = "暂无数据";
        // The old rows must be gone, so the only row left is the EmptyModel one.
        adapter.clearItems();
        adapter.addItem(empty);
        assertEquals("EmptyHolder 暂无数据;", shown());
    }
}
