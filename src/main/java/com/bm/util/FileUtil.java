package com.bm.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.bm.app.App;
import com.bm.exception.ServiceRulesException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Writes the bitmap as JPEG to <external storage>/App.AppFilePath/dir/fileName. */
    public File saveBitmapToFile(Bitmap bitmap, String dir, String fileName) throws ServiceRulesException {
        File folder = new File(Environment.getExternalStorageDirectory(), App.AppFilePath + File.separator + dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new ServiceRulesException("图片保存失败: " + e.getMessage());
        }
        return file;
    }
}
