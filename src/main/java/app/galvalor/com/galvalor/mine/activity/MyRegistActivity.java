/*
 * Collects a new user's phone number, nickname and a cropped avatar, then hands them to
 * PwdRegistActivity for the password step. Tapping the avatar row checks storage read permission,
 * which is requested at runtime on API 23 and up, and then opens the gallery. The picked image
 * goes to the system crop screen, which writes a 200 by 200 square to the file named by cropPath.
 * When the crop returns, that path is stored in img and shown as a circular avatar. The next
 * button validates all three inputs, forwards them as intent extras and closes this screen.
 */
package app.galvalor.com.galvalor.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.galvalor.com.galvalor.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.util.ImageLoadUtils;
import com.mylib.lib.util.Utils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 注册
 */
public class MyRegistActivity extends BaseActivity {
    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.layout_userimg)
    AutoRelativeLayout layoutUserimg;
    @Bind(R.id.edit_tel)
    EditText editTel;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.img_user_head)
    ImageView imgUserHead;

    /**
     * MIME filter for the gallery picker, so that only images are offered.
     */
    private static final String IMAGE_UNSPECIFIED = "image/*";

    /**
     * Request code matched in onRequestPermissionsResult to tell this permission dialog apart from
     * others.
     */
    public static final int REQUEST_PERMISSION = 1001;

    /**
     * Request code for the gallery pick; its result is passed on to ImageCut.
     */
    private static final int PHOTO_ZOOM = 1; // 缩放
    private static final int PHOTO_RESOULT = 2;// 结果
    /**
     * This has the same value as Activity.RESULT_CANCELED, 0, so onActivityResult uses it to skip
     * a cancelled picker or crop.
     */
    private static final int NONE = 0;

    /**
     * Absolute path of the cropped avatar file. It takes cropPath once the crop screen returns OK,
     * and canNext only checks that it is non-empty.
     */
    private String img = "";
    /**
     * The file ImageCut asks the crop screen to write.
     */
    private String cropPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_regist);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.layout_userimg, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both bound views route here, and the id decides between choosing an avatar and moving on
        // to the next step.
        switch (view.getId()) {
            case R.id.layout_userimg://设置头像
                checkPermission(this);
                break;
            case R.id.btn_next://下一步
                if (canNext()){
                    Intent intent = new Intent(this, PwdRegistActivity.class);
                    // The extras use the keys PwdRegistActivity reads in onCreate: the avatar file
                    // path, the phone number, and the nickname typed in editPwd under "name".
                    intent.putExtra("userimg", img);
                    intent.putExtra("tel", editTel.getText().toString().trim());
                    intent.putExtra("name", editPwd.getText().toString().trim());
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the password screen does
                    // not return to it.
                    finish();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted. The result is true only
     * when the phone is non-empty and passes Utils.isMobile, the nickname is non-empty and an
     * avatar path is set.
     */
    private boolean canNext() {
        boolean result = false;
        String tel = editTel.getText().toString().trim();
        String name = editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(tel)){
            showToast("电话号码不能为空！");
        }else if (!Utils.isMobile(tel)){
            showToast("电话号码格式不正确！");
        }else if(TextUtils.isEmpty(name)){
            showToast("昵称不能为空！");
        }else if (TextUtils.isEmpty(img)){
            showToast("请设置头像!");
        }else {
            result =  true;
        }
        return result;
    }

    /**
     * 检查是否已经授权
     *
     * @param context
     */
    private void checkPermission(Activity context) {
        // Android6.0以下的机器在安装时获得了所有权限，可以直接打开相册
        if (Build.VERSION.SDK_INT >= 23) {
            // Android6.0及以上需要在运行时校验读取存储的权限
            int checkPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            // The result arrives later in onRequestPermissionsResult, which opens the gallery if
            // permission is granted.
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                // 没有权限时申请权限，结果在onRequestPermissionsResult中处理
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION);
            } else {
                openPic();
            }
        } else {
            openPic();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openPic();
                } else {
                    showToast("打开相册失败！");
                }
                break;
            default:
                break;
        }
    }

    private void openPic() {
        // ACTION_PICK on the external images URI asks a gallery app to return the content URI of
        // one chosen picture as the result's data.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 0, including RESULT_OK (-1), is handled below.
        if (resultCode != NONE) {

            // The crop writes to its output file and may return no intent.
            if (data == null && requestCode != 2003) {
                return;
            }
            if (requestCode == PHOTO_ZOOM) {
                // The picked image's URI is cropped to 200 by 200, and the crop's result comes
                // back here with request code 2003.
                ImageCut(data.getData(), 200, 200);
            }
            // 裁剪完成后显示头像
            if (requestCode == 2003 && cropPath != null) {
                // img changes only after a crop succeeds, so canNext keeps asking for an avatar
                // until one has been cropped.
                img = cropPath;
                ImageLoadUtils.LoadImgCircle(this, img, imgUserHead);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds an intent for the system crop action on uri, fixed to a 1:1 aspect and an output of x
     * by y pixels, and starts it with request code 2003. Each call sets a new cropPath, so the
     * latest crop decides which file the result handler loads.
     */
    public void ImageCut(Uri uri, int x, int y) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", x);
        intent.putExtra("outputY", y);

        // The name is the current time in milliseconds. With a storage path of /sdcard and a time
        // of 1500000000000, cropPath becomes //sdcard/1500000000000.png.
        long time = System.currentTimeMillis();
        cropPath = "/"
                + Environment.getExternalStorageDirectory().getPath()
                + "/" + time + ".png";
        // The crop writes its result to this file, which is why the result handler loads cropPath
        // rather than reading data.
        Uri mUritempFile = Uri.parse("file://" + cropPath);
        // 启动裁剪
        intent.putExtra("output", mUritempFile);
        intent.putExtra("data", Bitmap.CompressFormat.JPEG.toString());
        // onActivityResult matches 2003 and, for this code alone, goes on even when data is null.
        startActivityForResult(intent, 2003);
    }


}
