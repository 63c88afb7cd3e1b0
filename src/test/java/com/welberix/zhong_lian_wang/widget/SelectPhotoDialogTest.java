package com.welberix.zhong_lian_wang.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welberix.zhong_lian_wang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectPhotoDialogTest {

    private File picked;
    private Bitmap pickedBitmap;

    @Test
    public void albumPhotoGoesToTheListener() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectPhotoDialog dialog = new SelectPhotoDialog(activity, null).builder()
                .setGenderListener(new SelectPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        picked = file;
                        pickedBitmap = bitmap;
                    }
                });
        dialog.show();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pic_from_phone).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(SelectPhotoDialog.REQ_SELECT_PHOTO, pick.requestCode);

        File source = new File(activity.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        dialog.attachToActivityForResult(SelectPhotoDialog.REQ_SELECT_PHOTO, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(source)));

        assertNotNull(pickedBitmap);
        // The picture is copied (compressed) into the app's own folder and handed over from there.
        assertEquals(new File(dialog.generateImgePath()).getParentFile(), picked.getParentFile());
        assertTrue(picked.length() > 0);
    }
}
