/*
 * A compose screen that sends a post made of trimmed text, one to four picked images and a 0/1
 * visibility flag. Images are chosen through the Album picker into imgsPath, which feeds the grid
 * adapter. Tapping a thumbnail asks before removing it. The flag comes back from GongKaiActivity
 * through onActivityResult and is then relabelled by setPublic. On send, checkCanSend gates
 * sendRiji, which turns each path into a multipart part and calls SmallHomeApi. Because the
 * activity is passed as the API's listener, the reply lands in onNext or onError, and a status of
 * 200 closes the screen.
 */
package app.galvalor.com.galvalor.small_home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.galvalor.com.galvalor.R;
import app.galvalor.com.galvalor.mine.bean.UserBean;
import app.galvalor.com.galvalor.mine.utils.UserSp;
import app.galvalor.com.galvalor.small_home.adaper.SmallHomeAdapter;
import app.galvalor.com.galvalor.small_home.api.SmallHomeApi;
import app.galvalor.com.galvalor.small_home.bean.AddRiJiBean;
import app.galvalor.com.galvalor.small_home.listener.OnPicListener;
import app.galvalor.com.galvalor.small_home.utils.MediaLoader;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.mylib.lib.base.BaseActivity;
import com.mylib.lib.html.exception.ApiException;
import com.mylib.lib.html.listener.HttpOnNextListener;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddInforActivity extends BaseActivity implements HttpOnNextListener {

    @Bind(R.id.btn_cancel)
    TextView btnCancel;
    @Bind(R.id.btn_fabu)
    Button btnFabu;
    @Bind(R.id.edit_con)
    EditText editCon;
    @Bind(R.id.recy_smallhome)
    RecyclerView recySmallhome;
    @Bind(R.id.tv_gongkai)
    TextView tvGongkai;
    @Bind(R.id.layout_layout_gongkai)
    AutoRelativeLayout layoutLayoutGongkai;
    /**
     * Picked image paths in display and upload order. Every add or remove here is followed by
     * notifyDataSetChanged so the grid stays in step.
     */
    private List<String> imgsPath = new ArrayList<>();
    private SmallHomeAdapter adapter;
    /**
     * Caps imgsPath's size; addPic uses it to work out how many more images the picker may return.
     */
    private int maxSendCount = 4;
    /**
     * Request code for GongKaiActivity, although onActivityResult switches on the result code, not
     * this value.
     */
    public int GONGKAI = 1001;
    /**
     * Visibility flag, 0 or 1, starting at 0. It is handed to GongKaiActivity, shown through
     * setPublic and sent as a string.
     */
    private int ispublic = 0;
    private SmallHomeApi smallHomeApi;
    /**
     * Rebuilt from imgsPath on every send.
     */
    private List<MultipartBody.Part> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_infor);
        // Must run before recySmallhome is used below, or the field is still null.
        ButterKnife.bind(this);
        // Passing this as the listener is what makes upload replies arrive in onNext and onError.
        smallHomeApi = new SmallHomeApi(this, this);
        // Album is configured here, before any addPic call can open the picker.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());
        adapter = new SmallHomeAdapter(this,imgsPath,new OnPicListener(){

            @Override
            public void onClick(final int pos) {
                AlertDialog alertDialog = new AlertDialog.Builder(AddInforActivity.this)
                        .setTitle("是否删除？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                  // Removing shifts later paths down one place. For example,
                                  // deleting index 1 of three paths leaves the old index 2 at
                                  // index 1.
                                  imgsPath.remove(pos);
                                  adapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create();             //创建AlertDialog对象

                // The dialog's buttons exist only after show, so the colour calls below must come
                // after this line.
                alertDialog.show();                    //显示对话框
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.mycolor));  //设置按钮颜色
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorGray));
            }

            @Override
            public void add() {
                     addPic();
            }
        });
        recySmallhome.setAdapter(adapter);
        // Three columns, so four images fill one full row plus one cell.
        GridLayoutManager manager = new GridLayoutManager(this,3);
        recySmallhome.setLayoutManager(manager);
    }

    @OnClick({R.id.btn_cancel,R.id.layout_layout_gongkai,R.id.btn_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Hides the keyboard tied to this window before closing, so it does not stay open
                // over the previous screen.
                InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(btnCancel.getWindowToken(), 0);
                finish();
                break;
            case R.id.btn_fabu:
                if (checkCanSend()) {
                    sendRiji();
                }
                break;
            case R.id.layout_layout_gongkai:
                Intent intent = new Intent(this,GongKaiActivity.class);
                // Sends the current flag so GongKaiActivity can tick the matching option.
                intent.putExtra("ispublic", ispublic);
                startActivityForResult(intent, GONGKAI);
                break;
        }
    }

    private void sendRiji() {
        // Clearing first stops parts from an earlier send attempt from being uploaded again.
        photos.clear();
        for (int i = 0; i < imgsPath.size(); i++) {
            File file = new File(imgsPath.get(i));
            // Each image becomes a "txfiles" form part named by its full path. With two paths, two
            // parts are added in imgsPath order.
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), file);
            //表单字段名为 txfiles，文件名为图片路径
            MultipartBody.Part photo = MultipartBody.Part.createFormData("txfiles",imgsPath.get(i), photoRequestBody);
            photos.add(photo);
        }

        UserBean bean = UserSp.getUser(this);
        String con;
        // Either branch yields the trimmed text; input that is only whitespace becomes "".
        if (TextUtils.isEmpty(editCon.getText().toString().trim())) {
            con = "";
        } else {
            con = editCon.getText().toString().trim();
        }
        // If no user is stored, nothing is sent and no message is shown. The flag goes as text, so
        // 1 becomes "1".
        if (bean != null) {
            smallHomeApi.addRiJi(photos, con, ispublic+"", bean.getData().getId());
        }
    }

    /**
     * Returns true only when at least one image is picked and a stored user exists; otherwise it
     * shows a toast naming the first unmet condition.
     */
    private boolean checkCanSend() {
        boolean canSend = false;
        if (imgsPath.size() == 0) {
            showToast("请添加图片！");
        } else {

            for (int i = 0; i < imgsPath.size(); i++) {

            }
            UserBean bean = UserSp.getUser(this);
            if (bean == null) {
                showToast("未登录！请前往登录！");
            } else {
                canSend = true;
            }
        }
        return canSend;
    }

    private void addPic() {
        // Remaining slots. With one image picked, 4 - 1 = 3 more may be chosen; with four picked
        // the result is 0 and the toast below is shown instead.
        int canSelectCount = maxSendCount - imgsPath.size();
        if (canSelectCount > 0) {
            Album.image(this)
                    .multipleChoice()
                    .camera(false)
                    .columnCount(4)
                    .selectCount(maxSendCount - imgsPath.size())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            for (int i = 0; i < result.size(); i++) {
                                // Picked paths are appended after existing ones in the order the
                                // picker returns them.
                                imgsPath.add(result.get(i).getPath());
                            }
                            adapter.notifyDataSetChanged();
                        }
                    })
                    .onCancel(new Action<String>() {
                        @Override
                        public void onAction(@NonNull String result) {

                        }
                    })
                    .start();
        } else {
            showToast("最多只能选择4张！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GongKaiActivity sets 1002, with an intent, only when an option is tapped. Its back
        // button returns another code, which falls through to default and leaves ispublic
        // unchanged.
        switch (resultCode) {
            case 1002:
                // If the extra is missing, -1 is stored and setPublic leaves the label as it was.
                ispublic = data.getIntExtra("publicis", -1);
                setPublic();
                break;
            default:
                break;

        }
    }

    public void setPublic() {

        // Only 0 and 1 change the label; any other value keeps the previous text.
        switch (ispublic) {

            case 0:
                tvGongkai.setText("公开");
                break;
            case 1:
                tvGongkai.setText("私密");
                break;
        }
    }

    @Override
    public void onNext(String resulte, String method) {
         // The message is shown whatever the status. Only status 200 hides the keyboard and closes
         // the screen, so a failure leaves the draft in place for another try.
         AddRiJiBean bean = JSONObject.parseObject(resulte,new TypeReference<AddRiJiBean>(){});
         if (bean != null) {
             showToast(bean.getMessage());
             if (bean.getStatus() == 200) {
                 InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                 //隐藏键盘
                 imm.hideSoftInputFromWindow(editCon.getWindowToken(), 0);
                 finish();
             }
         }
    }

    @Override
    public void onError(ApiException e, String method) {
          // Every request failure produces the same toast, and the screen stays open.
          showToast("网络异常！");
    }
}
