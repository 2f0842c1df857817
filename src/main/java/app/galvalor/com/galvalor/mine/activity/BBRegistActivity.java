/*
 * Screen for registering a baby's details (name, birthday, sex, the user's relation to the baby
 * and an avatar) and uploading them. Taps are routed by onViewClicked(View): the birthday text
 * opens a date picker, and the avatar asks for storage read permission, then the gallery pick,
 * then a square crop, each step continuing in onRequestPermissionsResult or onActivityResult. The
 * crop's output path is kept in cropPath and copied to img when the crop returns OK, and img,
 * tvbbsex and the view texts are read again when the add button is pressed. The form is checked by
 * checkAdd, sent as a multipart request with the logged-in user's id, and onNext closes the screen
 * when the reply's status is 200.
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
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.api.HttpMineApi;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.otherUserHome.bean.BBInforBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.mylib.lib.util.ImageLoadUtils;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
宝宝注册界面
 */
public class BBRegistActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.edit_bb_name)
    EditText editBbName;
    @Bind(R.id.edit_bb_birthday)
    TextView tvBbBirthday;
    @Bind(R.id.tv_nan)
    TextView tvNan;
    @Bind(R.id.tv_nv)
    TextView tvNv;
    @Bind(R.id.btn_mother)
    RadioButton btnMother;
    @Bind(R.id.btn_father)
    RadioButton btnFather;
    @Bind(R.id.btn_other)
    RadioButton btnOther;
    @Bind(R.id.btn_add_bb_infor)
    Button btnAddBbInfor;
    @Bind(R.id.img_bb_header)
    ImageView imgBbHeader;

    /**
     * Created in onCreate with this activity as both context and listener, so replies to its calls
     * arrive in onNext and onError.
     */
    private HttpMineApi httpMineApi;

    /**
     * Stays empty until a crop returns OK; checkAdd treats empty as no avatar chosen.
     */
    private String img = "";//头像
    /**
     * Set by ImageCut before each crop starts, so it can name a file that a cancelled crop never
     * wrote.
     */
    private String cropPath;//剪切输出

    /**
     * Request code matched in onRequestPermissionsResult to resume the gallery pick.
     */
    public static final int REQUEST_PERMISSION = 1001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbregist);
        ButterKnife.bind(this);
        httpMineApi = new HttpMineApi(this,this);
        initDatas();
    }

    private void initDatas() {
    }

    @OnClick({R.id.btn_add_bb_infor})
    public void onViewClicked() {
    }

    /**
     * Sent with the upload; it starts at 0 and only the tv_nan and tv_nv taps change it, so an
     * untouched form sends 0.
     */
    private int tvbbsex=0;//0男，1代表女

    @OnClick({R.id.btn_add_bb_infor,
            R.id.edit_bb_birthday,
            R.id.img_bb_header,
            R.id.tv_nan,
            R.id.tv_nv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_bb_infor:
                //添加宝宝信息
                if(checkAdd()){
                    // Relation code sent as a string: mother 2, father 1, other 0. If no button is
                    // checked it stays 2, the same as mother.
                    int guanxi=2;
                    if(btnMother.isChecked()){
                        guanxi=2;
                    }else if(btnFather.isChecked()){
                        guanxi=1;
                    }else if(btnOther.isChecked()){
                        guanxi=0;
                    }

                    // The stored user supplies the id sent with the request; without one no
                    // request is made.
                    UserBean bean= UserSp.getUser(this);
                    if(bean!=null){
                        // img is the crop output path, taken once the crop returned OK. checkAdd
                        // has already made sure it is non-empty; the crop app writes the file.
                        File file=new File(img);
                        RequestBody photoRequestBody = RequestBody.create(MediaType.parse(IMAGE_UNSPECIFIED), file);
                        // The part is named txfile and its file name is the full local path held
                        // in img.
                        MultipartBody.Part photo = MultipartBody.Part.createFormData("txfile",img, photoRequestBody);
                        // Sex goes as an int and the birthday as the trimmed picker text, e.g.
                        // year 2018 and month 11 give text starting "2018 年 11 月".
                        httpMineApi.addBBInfor(photo,bean.getData().getId()
                                ,tvbbsex,editBbName.getText().toString().trim()
                                ,tvBbBirthday.getText().toString().trim()
                                ,""+guanxi);
                    }else{
                        showToast("未登录！请先登录！");
                    }

                }
                break;
            case R.id.edit_bb_birthday:
                //生日
                createTimeSelect();
                break;
            case R.id.img_bb_header:
                //头像
                checkPermission(this);
                break;
            case R.id.tv_nan:
                // Records 0 and swaps the two backgrounds so only the picked sex shows the
                // selected drawable.
                tvbbsex=0;
                tvNan.setBackgroundResource(R.drawable.sex_sel);
                tvNv.setBackgroundResource(R.drawable.sex_nor);
                break;
            case R.id.tv_nv:
                tvbbsex=1;
                tvNan.setBackgroundResource(R.drawable.sex_nor);
                tvNv.setBackgroundResource(R.drawable.sex_sel);
                break;
        }
    }

    /**
     * Checks birthday, then name, then avatar, and toasts only the first one that is missing;
     * returns true only when all three are non-empty, with the two texts trimmed first.
     */
    private boolean checkAdd() {
        boolean isTrue=false;
        String name=editBbName.getText().toString().trim();
        String birth=tvBbBirthday.getText().toString().trim();

        if(TextUtils.isEmpty(birth)){
            showToast("请选择宝宝生日！");
        }else if(TextUtils.isEmpty(name)){
            showToast("宝宝昵称不能为空！");
        }else if(TextUtils.isEmpty(img)){
            showToast("宝宝头像不能为空！");
        } else{
            isTrue=true;
        }
        return isTrue;
    }

    private void createTimeSelect() {
        DatePicker picker = new DatePicker(BBRegistActivity.this);
        picker.setCanceledOnTouchOutside(true);
        picker.setGravity(Gravity.CENTER);
        // The dialog takes 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.8));
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Birthdays can only be picked from 2015-01-01 to today, with 2018-11-01 shown first.
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, hence the +1 for the picker's 1-based month.
        picker.setRangeEnd(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        picker.setRangeStart(2015, 1, 1);
        picker.setSelectedItem(2018, 11, 1);
        picker.setResetWhileWheel(false);
        picker.setBackgroundColor(getResources().getColor(R.color.colorMain));
        picker.setTopBackgroundColor(getResources().getColor(R.color.colorMain));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // This text is what checkAdd and the upload later read as the birthday.
                tvBbBirthday.setText(year + " 年 " + month + " 月 " + day + " 日 ");
            }
        });
        picker.show();
    }

    //检查相册访问权限
    private void checkPermission(Activity context) {
        // Runtime permission checks apply only from Android 6.0 (M); on older versions the
        // install-time grant is enough, so the gallery opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取存储读取权限，如果没有，向用户申请该权限
            int hasCallPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
                //第一个参数是Activity，第二个是需要申请的权限String数组，第三个是请求码
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            } else {//已经授予权限，下面直接写要执行的逻辑
                openPic();
            }
        } else {
            //下面直接写要执行的逻辑
            openPic();
        }
    }

    private void openPic() {
        //隐式意图，调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
        // The chosen image comes back to onActivityResult under PHOTO_ZOOM.
        startActivityForResult(intent, PHOTO_ZOOM);
    }

    /**
     * 回调权限向用户申请得结果
     *
     * @param requestCode  请求码， 需要和上面申请权限时的请求码对应
     * @param permissions  权限对象数组，一个权限对应数组中得一个元素
     * @param grantResults 请求结果对象数组，一个请求结果对应数组中得一个元素，它和申请的权限是一一对应的
     *                     int[] grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                //判断权限数组是否有值，第一个权限作为判断
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限申请成功
                    openPic();
                } else {
                    // A refusal only shows a toast; the avatar stays as it was, and a later tap on
                    // it runs the check again.
                    showToast("打开相册失败！");

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NONE is 0, the same value as RESULT_CANCELED, so a cancelled pick or crop returns here.
        // A null intent also returns early, except from the crop, which writes to its output file
        // and may return none. super is not called in either case.
        if (resultCode == NONE || data == null && requestCode != 2003)
            return;
        // 从相册选取图片后进行剪切
        if (requestCode == PHOTO_ZOOM) {
            // The picked image is cropped to 200 x 200.
            ImageCut(data.getData(), 200, 200);
        }
        //剪切完成后显示头像
        if (requestCode == 2003 && cropPath != null) {
            // img changes only here, so the avatar shown and the file uploaded come from the last
            // crop that returned OK.
            img = cropPath;
            ImageLoadUtils.LoadImgCircle(BBRegistActivity.this, img, imgBbHeader);

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private static final String IMAGE_UNSPECIFIED = "image/*";
    private static final int NONE = 0;
    /**
     * Request code of the gallery pick, answered in onActivityResult by starting the crop.
     */
    private static final int PHOTO_ZOOM = 1; // 缩放
    private static final int PHOTO_RESOULT = 2;// 结果

    /* 剪切 */
    public void ImageCut(Uri uri, int outputX, int outputY) {
        // Asks an app that handles this crop action for a 1:1 crop of uri, scaled to outputX by
        // outputY.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //处理文件的URI
        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
        //裁切属性的设置
        intent.putExtra("crop", "true");
        intent.putExtra("noFaceDetection", true);  //是否去除面部识别防止出现黑脸情况
        //X y轴方向的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁切大小
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        //裁切结果的保存路径
        long timeStamp = System.currentTimeMillis();
        // img takes this path only once the crop returns OK, so a cancelled crop leaves it as it
        // was. The leading "/" plus the storage path gives a path that starts with "//" and ends
        // in the millisecond timestamp plus ".png".
        cropPath = "/" + Environment.getExternalStorageDirectory().getPath()+"/" +timeStamp+".png";
        // The crop is told to write to this file URI, and onActivityResult reads cropPath rather
        // than the returned intent for the result.
        Uri mUritempFile = Uri.parse("file://" + cropPath);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, mUritempFile);
        intent.putExtra("data", Bitmap.CompressFormat.JPEG.toString());
        // 2003 is the request code that onActivityResult treats as the crop having finished.
        startActivityForResult(intent, 2003);
    }

    @Override
    public void onNext(String resulte, String method) {
        // The reply is parsed into BBInforBean and its message is shown; only status 200 closes
        // the screen, so a failed save leaves the form filled for another try.
        BBInforBean bean=JSONObject.parseObject(resulte,new TypeReference<BBInforBean>(){});
        if(bean!=null){
            showToast(bean.getMessage());
            if(bean.getStatus()==200){
                finish();
            }
        }
    }

    @Override
    public void onError(ApiException e, String method) {
        // Every request failure shows the same network error toast, whatever the method.
        showToast("网络异常！");
    }
}
