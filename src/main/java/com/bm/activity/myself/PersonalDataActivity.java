/*
 * Shows the user's avatar and display name and lets the user change both. Tapping the avatar row
 * opens a photo dialog; the bitmap it returns is shown at once, written to a file through
 * FileUtil, and then uploaded through PostService. The upload reply comes back through done(),
 * keyed by request code. Tapping the name row opens ChangeNameActivity, and the label is refreshed
 * from preferences in onResume so it follows any change made there.
 */
package com.bm.activity.myself;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.base.BaseActivity;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.exception.ServiceRulesException;
import com.bm.functionModule.PhotoPicDialog.PhotoDialogShow;
import com.bm.net.NetCode;
import com.bm.net.PostService;
import com.bm.util.FileUtil;
import com.bm.util.PreferencesUtil;
import com.bm.util.ToastUtil;
import com.bm.volley.ServiceResponseCallback;

import java.io.File;

/**
 * 我的——个人数据
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener,ServiceResponseCallback {

    private RelativeLayout rl_myself_personal_img, rl_myself_personal_name;
    private ImageView iv_myself_personal_img;
    private TextView tv_myself_personal_name;
    private String name;
    /**
     * Set inside the avatar callback: file is the saved bitmap and fileName is its path, and both
     * are handed to the upload together.
     */
    FileUtil fileUtil = null;
    File file = null;
    String fileName = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView(R.layout.ac_myself_personal_data);
        findViewByID();

    }

    /**
     * Binds the rows and their labels and registers this activity as click listener for both rows;
     * tv_center is the title view supplied by BaseActivity.
     */
    private void findViewByID() {
        rl_myself_personal_img = findRelativeLayoutById(R.id.rl_myself_personal_img);
        rl_myself_personal_img.setOnClickListener(this);
        rl_myself_personal_name = findRelativeLayoutById(R.id.rl_myself_personal_name);
        rl_myself_personal_name.setOnClickListener(this);
        iv_myself_personal_img = findImageViewById(R.id.iv_myself_personal_img);
        tv_myself_personal_name = findTextViewById(R.id.tv_myself_personal_name);
        tv_center.setText(R.string.myself_personal);
        if (name != null) {
            tv_myself_personal_name.setText(name);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a name changed on another screen shows on return; onResume
        // also runs right after onCreate. Stored under the "changeName" key; the label is only
        // set when this value is non-null.
        name = PreferencesUtil.getStringPreferences(PersonalDataActivity.this, "changeName");
        if (name != null) {
            tv_myself_personal_name.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_myself_personal_img:
                photo();
                break;
            case R.id.rl_myself_personal_name:
                Intent intent = new Intent(this, ChangeNameActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //处理相册
    private void photo() {
        // Configures the picker dialog with fixed string settings and a bottom gravity; the chosen
        // bitmap is delivered to getBitmap below.
        PhotoDialogShow photoDialogShow = new PhotoDialogShow(PersonalDataActivity.this);
        photoDialogShow.setAppFile("appFile");
        photoDialogShow.setFileName("fileName");
        photoDialogShow.setFilePath("filePath");
        photoDialogShow.setTitleName("修改头像");
        photoDialogShow.setGravity(Gravity.BOTTOM);
        photoDialogShow.setPhotoPicCallBack(new PhotoDialogShow.PhotoPicCallBack() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                // The new avatar is shown before saving, so it stays on screen even when saving or
                // uploading fails.
                iv_myself_personal_img.setBackgroundDrawable(new BitmapDrawable(bitmap));
                // If saving throws ServiceRulesException, the error is shown and nothing is uploaded.
                try {
                    //保存头像文件到手机中（将位图文件保存成file文件）
                    fileUtil = new FileUtil();
                    // Passed a fixed directory argument and a fixed file name, so every pick goes
                    // to the same name.
                    file = fileUtil.saveBitmapToFile(bitmap, "test", "avatar.jpg");
                    fileName = file.getPath();
                } catch (ServiceRulesException e) {
                    e.printStackTrace();
                    ToastUtil.showShort(PersonalDataActivity.this, e.getMessage());
                    return;
                }
                //请求接口，将保存的数据传到联网服务器中（使用file文件上传）
                PostService post = new PostService();
                // This activity is the response callback, so the reply arrives in done() with what
                // equal to NetCode.UP_HEAD.
                post.upHeadFile(PersonalDataActivity.this, fileName,file, NetCode.UP_HEAD);
            }
        });
        photoDialogShow.show();
    }

    @Override
    public void done(String msg, int what, String json) {
        // Only request code 5, the avatar upload, is handled here; its reply is only logged.
        switch (what){
            case NetCode.UP_HEAD:
                Log.e("HUYI",json);
                break;
        }
    }

    /**
     * Failures are only logged; no message is shown and the avatar already displayed is not
     * reverted.
     */
    @Override
    public void error(String msg) {
        Log.e("HUYI","设置个人信息错误=="+msg);
    }
}
