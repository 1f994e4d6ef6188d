/*
 * Base screen class. contentView wraps the child layout in a shared title bar, setContentView
 * looks up the bar's center and right text views again, and the find helpers cast the look-ups.
 * The user data map is re-read on create and on each resume. One progress dialog is created lazily
 * and dismissed on destroy. Activity results are forwarded to the photo dialog.
 */
package com.bm.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bm.app.App;
import com.bm.com.bm.zhengzhouxinxi.R;
import com.bm.functionModule.PhotoPicDialog.PhotoDialogShow;

import java.util.HashMap;

/**
 * Base screen: a title bar (back, tv_center, tv_right) around the child layout, view look-ups and
 * one shared progress dialog.
 */
public class BaseActivity extends Activity {

    /**
     * Set by setContentView, so they are null until a layout is set. Subclasses write titles to
     * tv_center after calling contentView.
     */
    protected TextView tv_center, tv_right;
    /** Logged-in user's data (App.getUserData), null when logged out. */
    protected HashMap<String, String> map;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map = App.getUserData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume, so changes to the user data made while another screen was on top are
        // picked up.
        map = App.getUserData();
    }

    /** Puts the layout below the base title bar, whose back control finishes the screen. */
    protected void contentView(int layoutResID) {
        setContentView(R.layout.ac_base);
        // The child layout is inflated into ll_base_content and attached to it. This happens after
        // ac_base is set, so that the container exists.
        LayoutInflater.from(this).inflate(layoutResID, (ViewGroup) findViewById(R.id.ll_base_content));
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView, including the one in contentView, looks up the title views again.
        // A layout without them leaves both fields null.
        super.setContentView(layoutResID);
        tv_center = findTextViewById(R.id.tv_center);
        tv_right = findTextViewById(R.id.tv_right);
    }

    protected TextView findTextViewById(int id) {
        return (TextView) findViewById(id);
    }

    protected EditText findEditTextById(int id) {
        return (EditText) findViewById(id);
    }

    protected ImageView findImageViewById(int id) {
        return (ImageView) findViewById(id);
    }

    protected Button findButtonById(int id) {
        return (Button) findViewById(id);
    }

    protected RelativeLayout findRelativeLayoutById(int id) {
        return (RelativeLayout) findViewById(id);
    }

    protected LinearLayout findLinearLayoutById(int id) {
        return (LinearLayout) findViewById(id);
    }

    protected ListView findListViewById(int id) {
        return (ListView) findViewById(id);
    }

    protected ScrollView findScrollViewById(int id) {
        return (ScrollView) findViewById(id);
    }

    protected void setRightName(String name) {
        tv_right.setText(name);
        tv_right.setVisibility(TextView.VISIBLE);
    }

    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Skips show while the activity is finishing, since showing a dialog for a closing
        // activity can fail. The isShowing check also avoids a second show.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a request still pending at close leaves no
        // dialog attached.
        hideProgressDialog();
        super.onDestroy();
    }

    // Camera and album pictures come back here for the photo dialog that asked for them.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoDialogShow.onActivityResult(requestCode, resultCode, data);
    }
}
