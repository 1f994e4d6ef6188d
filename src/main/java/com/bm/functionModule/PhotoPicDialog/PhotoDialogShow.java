package com.bm.functionModule.PhotoPicDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Asks for a picture from the camera or the album and hands it to the PhotoPicCallBack. The
 * activity's onActivityResult must pass its results to onActivityResult here (BaseActivity does).
 */
public class PhotoDialogShow {

    public interface PhotoPicCallBack {
        void getBitmap(Bitmap bitmap);
    }

    private static final int CAMERA = 0x5101, ALBUM = 0x5102;
    /** The dialog whose camera or album screen is open. */
    private static PhotoDialogShow waiting;

    private final Activity activity;
    private String titleName;
    private int gravity = Gravity.CENTER;
    private PhotoPicCallBack callBack;

    public PhotoDialogShow(Activity activity) {
        this.activity = activity;
    }

    // The camera and album hand back the picture itself, so no file location is used.
    public void setAppFile(String appFile) {
    }

    public void setFileName(String fileName) {
    }

    public void setFilePath(String filePath) {
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPhotoPicCallBack(PhotoPicCallBack callBack) {
        this.callBack = callBack;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(titleName)
                .setItems(new String[] {"拍照", "从相册选择", "取消"}, (d, which) -> {
                    if (which == 0) {
                        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
                    } else if (which == 1) {
                        start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ALBUM);
                    }
                }).create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    private void start(Intent intent, int requestCode) {
        waiting = this;
        activity.startActivityForResult(intent, requestCode);
    }

    /** Takes a camera or album result meant for the waiting dialog; other results are ignored. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        PhotoDialogShow dialog = waiting;
        if (dialog == null || requestCode != CAMERA && requestCode != ALBUM) {
            return;
        }
        waiting = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = requestCode == CAMERA ? (Bitmap) data.getParcelableExtra("data") : dialog.decode(data.getData());
        if (bitmap != null) {
            dialog.callBack.getBitmap(bitmap);
        }
    }

    // Decodes the picked image, scaled down to about 1024 px on its longer side.
    private Bitmap decode(Uri uri) {
        ContentResolver resolver = activity.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
