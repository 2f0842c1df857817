/*
 * Runs a pick-then-crop flow for the avatar and collects a name for the subclass to send. Tapping
 * the avatar asks for READ_EXTERNAL_STORAGE if it is missing and otherwise opens the gallery. The
 * picked image goes to a crop activity that writes to cropPath, which then becomes img and is
 * shown in the round view. On submit, img is wrapped as a part when it is set, and both values are
 * passed to onRegistViewClicked.
 */
package com.mylib.lib.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.mylib.lib.R;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.util.ImageLoadUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Edit-profile screen: a new avatar from the gallery (cropped) and a name. Subclasses make the
 * call in onRegistViewClicked; the part is null when no new avatar was chosen.
 */
public abstract class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes that onRequestPermissionsResult and onActivityResult switch on; they must stay
     * distinct from one another and from any codes a subclass uses.
     */
    private static final int REQUEST_PERMISSION = 1001;
    /**
     * Marks the gallery pick, as opposed to PHOTO_RESOULT for the crop.
     */
    private static final int PHOTO_ZOOM = 1;
    private static final int PHOTO_RESOULT = 2003;

    private ImageView imgUserHead;
    private EditText editName;
    /**
     * Set by imageCut just before the crop starts, and read when the crop result arrives.
     */
    private String cropPath;
    /**
     * The empty start value means no new avatar was chosen, so submit passes a null part.
     */
    private String img = "";

    protected abstract void initApi();

    protected abstract void onRegistViewClicked(String name, MultipartBody.Part part);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        imgUserHead = (ImageView) findViewById(R.id.img_user_head);
        editName = (EditText) findViewById(R.id.edit_name);
        findViewById(R.id.img_back).setOnClickListener(this);
        imgUserHead.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Runs after setContentView, so subclass code here can already find the views in the
        // layout.
        initApi();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.img_user_head) {
            // Without the runtime permission, the gallery opens only after
            // onRequestPermissionsResult reports a grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            } else {
                openPic();
            }
        } else if (id == R.id.btn_submit) {
            // Trimmed first, so a name made only of spaces counts as empty and the toast stops the
            // submit.
            String name = editName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("昵称不能为空！");
                return;
            }
            MultipartBody.Part part = null;
            if (!TextUtils.isEmpty(img)) {
                File file = new File(img);
                // OkHttp reads the file only when the request body is written, so the cropped file
                // must still exist when the subclass sends its call.
                part = MultipartBody.Part.createFormData("txfile", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
            onRegistViewClicked(name, part);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // An empty grantResults, which Android gives when the request is interrupted, counts
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openPic();
            } else {
                showToast("打开相册失败！");
            }
        }
    }

    private void openPic() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends here and leaves img and the avatar unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The picked image's Uri goes straight into the crop; a null data intent is ignored.
        if (requestCode == PHOTO_ZOOM && data != null) {
            imageCut(data.getData());
        } else if (requestCode == PHOTO_RESOULT) {
            // The crop wrote its picture to cropPath.
            img = cropPath;
            ImageLoadUtils.LoadImgCircle(this, img, imgUserHead);
        }
    }

    private void imageCut(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // These extras ask for a square 1:1 crop scaled to 200 by 200 pixels.
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // Each crop gets a new file at the root of external storage, named by the current time in
        // milliseconds.
        cropPath = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".png";
        // The crop writes to this file Uri, so onActivityResult takes the picture from cropPath
        // rather than from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + cropPath));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, PHOTO_RESOULT);
    }
}
