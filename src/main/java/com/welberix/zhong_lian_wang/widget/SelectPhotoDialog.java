/*
 * Presents a bottom dialog offering camera capture or gallery pick and starts the chosen activity
 * through the Fragment when one was given, otherwise through the Activity. Both paths store a
 * fresh timestamped path in imgPath. The host must later pass its onActivityResult arguments to
 * attachToActivityForResult(), which reads that path, so the same instance has to survive the
 * round trip. getimage() downsamples the image and compressImage() re-encodes it as JPEG and
 * writes it to imgPath. The result then goes to the listener set through setGenderListener().
 */
package com.welberix.zhong_lian_wang.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.welberix.common.util.CommonUtil;
import com.welberix.zhong_lian_wang.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SelectPhotoDialog {
    private View tvCancel;
    private TextView tvMobileAlbum;
    private TextView tvPhotograph;
    private Dialog dialog;
    /**
     * Stays 0 until either choice button is tapped on this instance, then becomes 1. Its current
     * value goes to PhotoDismissListener on each dismissal.
     */
    int type;

    /**
     * Storage permissions checked by the gallery button. The camera button checks its own local
     * list, which has CAMERA in place of the read permission.
     */
    String[] perms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    Activity activity;
    private Fragment fragment;
    /**
     * Target path set by selectPhoto() or takePhoto() and read by attachToActivityForResult() and
     * compressImage(). It must be set before a result arrives.
     */
    private String imgPath;

    public SelectPhotoDialog(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Must run before show(), hide() or any click, because it creates the dialog and the views
     * they use.
     */
    public SelectPhotoDialog builder() {
        LayoutInflater from = LayoutInflater.from(activity);//get the context's LayoutInflater
        View inflate = from.inflate(R.layout.pop_takephoto_view, null);
        tvPhotograph = (TextView) inflate.findViewById(R.id.tv_take_photo);
        tvMobileAlbum = (TextView) inflate.findViewById(R.id.tv_pic_from_phone);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.share_animation);
        window.setContentView(inflate);//添加到Dialog中
        // Both dimensions are WRAP_CONTENT (-2), so the window takes the size of the inflated
        // layout.
        window.setLayout(-2, -2);
        setClick();
        // Fires on every dismissal, whether it comes from a button, the back key or an outside
        // touch.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mPhotoDismissListener != null) {
                    mPhotoDismissListener.onDismiss(type);
                }

            }
        });

        return this;
    }

    private void setClick() {

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvMobileAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If either storage permission is missing, it only shows a toast and requests both
                // with code 200, and the picker is not opened. In both branches, type is set to 1
                // and the dialog is dismissed.
                if (!CommonUtil.checkPermission(activity, perms)) {
                    Toast.makeText(activity, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(activity, perms, 200);
                } else {
                    selectPhoto();
                }
                type = 1;
                hide();
            }
        });
        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shadows the field because capture needs CAMERA plus write access. A missing
                // permission leads to the same toast and request with code 200.
                String[] perms = {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                if (!CommonUtil.checkPermission(activity, perms)) {
                    Toast.makeText(activity, "您没有允许部分权限，可能会导致部分功能不能正常使用，如需正常使用请允许权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(activity, perms, 200);
                } else {
                    takePhoto();
                }
                type = 1;
                hide();


            }
        });

    }

    PhotoDismissListener mPhotoDismissListener;

    public void setPhotoDismissListener(PhotoDismissListener photoDismissListener) {
        mPhotoDismissListener = photoDismissListener;
    }

    /**
     * A new path is generated even though the picker writes nothing there.
     * attachToActivityForResult() uses it as the destination for the compressed copy.
     */
    public void selectPhoto() {
        imgPath = generateImgePath();
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Starting through the Fragment sends the result to the Fragment's onActivityResult.
        // Otherwise the Activity receives it.
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQ_SELECT_PHOTO);
        } else {
            activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
        }
    }

    /**
     * 拍照
     */
    public void takePhoto() {
        imgPath = generateImgePath();
        File picFile = new File(imgPath);
        // The camera app writes its output to this path, so the folder has to exist first.
        if (!picFile.getParentFile().exists()) {
            picFile.getParentFile().mkdirs();
        }

        Uri imgUri;

        // 7.0 适配
        if (Build.VERSION.SDK_INT < 24) {
            imgUri = Uri.fromFile(picFile);
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, picFile.getAbsolutePath());
            imgUri = activity.getApplication().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);

        if (fragment != null) {
            fragment.startActivityForResult(intent, REQ_TAKE_PHOTO);
        } else {
            activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
        }
    }

    /**
     * The host's onActivityResult must pass these codes back unchanged so the switch in
     * attachToActivityForResult() can route them.
     */
    public static final int REQ_TAKE_PHOTO = 10001;
    public static final int REQ_SELECT_PHOTO = 10002;

    /**
     * Builds <external storage root>/Android/data/<package name>/, ending in a separator so a file
     * name can be appended.
     */
    private String getExternalStoragePath() {
        String HB_PATH = Environment.getExternalStorageDirectory().getPath() +
                File.separator +
                "Android/data/" +
                activity.getPackageName() +
                File.separator;
        return HB_PATH;
    }

    /**
     * 生成图片路径
     *
     * @return 路径
     */
    public String generateImgePath() {
        // The name is currentTimeMillis plus .jpg, so two calls in the same millisecond produce
        // the same path.
        return getExternalStoragePath() + String.valueOf(System.currentTimeMillis()) + ".jpg";
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.dismiss();
    }


    private OnClickListener onGenderListener;


    /**
     * Despite its name, this registers the photo-result callback that attachToActivityForResult()
     * calls. It returns this for chaining.
     */
    public SelectPhotoDialog setGenderListener(OnClickListener onGenderListener) {
        this.onGenderListener = onGenderListener;
        return this;
    }


    public interface OnClickListener {

        /**
         * The bitmap is null when the image could not be decoded.
         */
        void onPhoto(File file, Uri uri, Bitmap bitmap);
    }

    /**
     * 处理回调结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Intent
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) throws Exception {

        // Any result code other than RESULT_OK, such as a cancelled camera or picker, is ignored,
        // and no callback fires. Unknown request codes also fall through.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    // The camera wrote the full image to imgPath. When decoding succeeds,
                    // compressImage() overwrites that same file, so the File and Uri passed on
                    // point at the compressed copy.
                    File imgFileOrigin = new File(imgPath);
                    Uri mPhotoOrigin = Uri.fromFile(imgFileOrigin);
                    Bitmap sourceBitmap = getimage(imgPath);
                    if (onGenderListener != null) {
                        onGenderListener.onPhoto(imgFileOrigin, mPhotoOrigin, sourceBitmap);
                    }

                    break;
                case REQ_SELECT_PHOTO:
                    // A null Intent carries no Uri, so nothing is decoded and no callback fires.
                    if (data != null) {
                        Uri uri = data.getData();
                        // The picked file is only read. The compressed result goes to imgPath, and
                        // that is the File and Uri the listener receives.
                        String path = PictrueHelper.getPath(activity, uri);
                        File file = new File(path);

                        File imgFileDest = new File(imgPath);
                        if (!imgFileDest.getParentFile().exists()) {
                            imgFileDest.getParentFile().mkdirs();
                        }
                        Uri imageUri = Uri.fromFile(imgFileDest);

                        sourceBitmap = getimage(file.getPath());
                        if (onGenderListener != null) {
                            onGenderListener.onPhoto(imgFileDest, imageUri, sourceBitmap);
                        }
                    }
                    break;
            }

        }
    }

    /**
     * 压缩
     *
     * @param srcPath
     * @return
     */
    public Bitmap getimage(String srcPath) {
        // This first pass decodes only the bounds into outWidth and outHeight, without allocating
        // pixels.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);//此时返回bm为空

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 1920f;
        float ww = 1080f;
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;
        // A landscape image wider than 1920 is divided by 1920, and a portrait image taller than
        // 1080 is divided by 1080. For example, 4000x3000 gives (int)(4000/1920) = 2, and
        // 3000x4000 gives (int)(4000/1080) = 3. Square images and smaller ones keep be = 1.
        if (w > h && w > hh) {
            //如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / hh);
        } else if (w < h && h > ww) {
            //如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / ww);
        }
        // Keeps inSampleSize at 1 or more.
        if (be <= 0) {
            be = 1;
        }
        // The decoder rounds inSampleSize down to a power of two, so a value of 3 samples like 2.
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片，数据已经是压缩后的数据
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        // If the file cannot be decoded, this returns null and nothing is written to imgPath.
        if (bitmap == null) {
            return null;
        }
        return compressImage(bitmap);
    }

    /**
     * 质量压缩
     *
     * @param image
     * @return
     */
    public Bitmap compressImage(Bitmap image) {
        // Removes any file at imgPath, such as the camera original, because the encoded bytes are
        // written to that path below.
        File file = new File(imgPath);
        if (file.exists()) {
            file.delete();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        //循环判断如果压缩后图片是否大于20M,大于继续压缩
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality starts at 100 and drops by 10 while the JPEG is larger than 20480 KB (20 MB).
        // baos is reset each round so that only the latest encoding remains.
        while (baos.toByteArray().length / 1024 > 20480) {
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();
            //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        //把压缩后的数据baos存放到ByteArrayInputStream中
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //把ByteArrayInputStream数据生成图片
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // The returned Bitmap is decoded from the compressed bytes, and the same bytes are written
        // to imgPath. A write failure is only printed, so the caller still gets the Bitmap even
        // when the file is missing or partial.
        FileOutputStream fos = null;
        try {
            // 文件名,带后缀
            fos = new FileOutputStream(imgPath);
            baos.writeTo(fos);
            File f = new File(imgPath);

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                baos.flush();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }


    public interface PhotoDismissListener {
        /**
         * Receives the type field as it stands at dismissal: 1 once a choice button has been
         * tapped on this instance, otherwise 0.
         */
        void onDismiss(int type);
    }
}
