/*
 * Confirm action of the cache dialog on SetActivity: it clears application data, then shows the
 * recomputed cache size in tvCache.
 */
package com.welberix.zhong_lian_wang.mine;

import android.view.View;

import com.welberix.common.util.DataCleanUtils;
import com.welberix.common.widget.ConfigDialog;

class CacheCleanClickListener implements ConfigDialog.ConfirmListener {
  final SetActivity activity;

  CacheCleanClickListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    DataCleanUtils.cleanApplicationData(activity);
    // The size is read after cleaning, so the label shows what remains rather than the old size.
    String dataSize = DataCleanUtils.getCacheSize(activity);
    activity.tvCache.setText(dataSize);
  }
}
