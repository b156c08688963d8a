/*
 * Shows the logged-in user's profile details and lets them replace their avatar. onCreate binds
 * the views, then fires two async requests: getdata fills the name, position, sex, work id and
 * phone fields, and intentContent shows or hides two rows based on a learn type. Tapping the
 * avatar opens a camera-or-album dialog. The chosen image goes through onActivityResult to a 1:1
 * crop, and the crop output is shown and posted by uploadAvatar. mNewPhotoUri and mCurrentFile
 * carry the image location from one activity result to the next, so the capture, pick and crop
 * steps depend on each other's state.
 */
package com.pelveno.lqz.lhactivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.EventAvatarUploadSuccess;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.db.InternationalizationHelper;
import com.pelveno.lqz.helper.AvatarHelper;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.helper.LoginHelper;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.ui.base.BaseLoginActivity;
import com.pelveno.lqz.ui.other.QRcodeActivity;
import com.pelveno.lqz.util.CameraUtil;
import com.pelveno.lqz.util.OkHttpUtil;
import com.pelveno.lqz.util.PreferenceUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.JsonCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.apache.http.Header;

public class BasiceditActivity extends BaseLoginActivity {
    @BindView(R.id.douyin_rl)
    RelativeLayout douyinRl;
    @BindView(R.id.live_rl)
    RelativeLayout liveRl;
    @BindView(R.id.meeting_rl)
    RelativeLayout meetingRl;
    @BindView(R.id.local_course_rl)
    RelativeLayout localCourseRl;
    @BindView(R.id.my_space_rl)
    RelativeLayout mySpaceRl;
    @BindView(R.id.my_monry)
    RelativeLayout myMonry;
    @BindView(R.id.my_collection_rl)
    RelativeLayout myCollectionRl;
    @BindView(R.id.setting_rl)
    RelativeLayout settingRl;
    @BindView(R.id.my_course_tv)
    TextView myCourseTv;
    @BindView(R.id.my_collection_tv)
    TextView myCollectionTv;
    @BindView(R.id.MyMonery)
    TextView MyMonery;
    @BindView(R.id.MySky)
    TextView MySky;
    @BindView(R.id.SettingTv)
    TextView SettingTv;
    @BindView(R.id.info_rl)
    LinearLayout infoRl;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.avatar_img)
    RoundedImageView avatarImg;
    @BindView(R.id.avatar_img1)
    RoundedImageView avatarImg1;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.workid_tv)
    TextView workidTv;
    @BindView(R.id.bumen)
    TextView bumen;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.depart_tv)
    TextView departTv;
    @BindView(R.id.sex_zhi)
    TextView sex_zhi;
    @BindView(R.id.erweima)
    RelativeLayout erweima;
    @BindView(R.id.llGroup)
    LinearLayout llGroup;
    @BindView(R.id.tvGroup)
    TextView tvGroup;
    @BindView(R.id.llFriend)
    LinearLayout llFriend;
    @BindView(R.id.tvFriend)
    TextView tvFriend;
    /**
     * The three request codes let onActivityResult tell the capture, pick and crop results apart;
     * the first two both lead into the crop step.
     */
    private static final int REQUEST_CODE_CAPTURE_CROP_PHOTO = 1;
    private static final int REQUEST_CODE_PICK_CROP_PHOTO = 2;
    private static final int REQUEST_CODE_CROP_PHOTO = 3;
    /**
     * File behind the current crop output URI, reassigned each time a crop is started or finished,
     * and handed to uploadAvatar.
     */
    private File mCurrentFile;
    String workId;
    String departmentName;
    String officephone;
    /**
     * Avatar image address passed in by the launching intent; when non-empty it is loaded over the
     * avatar that AvatarHelper displays.
     */
    String impic = "";
    // 图片裁剪的uri和destUri
    private Uri mNewPhotoUri;
    private User mUser;
    /**
     * Keys are the integer sex codes 1 and 0 from the profile response, values are the labels
     * shown in sexTv.
     */
    Map mapSex = new HashMap();
    String learnType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = coreManager.getSelf();
        // An invalid user returns before setContentView and binding, so none of the requests below
        // are started.
        if (!LoginHelper.isUserValidation(mUser)) {
            return;
        }
        setContentView(R.layout.activity_basicedit);
        // Binding must come before getdata and intentContent, because their callbacks write into
        // the bound views.
        ButterKnife.bind(this);
        mapSex.put(1, "男");
        mapSex.put(0, "女");
        getdata();
        // From Lollipop on, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.hide();
        intentContent();
        phoneNumber = coreManager.getSelf().getTelephone();
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        impic = getIntent().getStringExtra("impic");
        // Strips the stored area code from the front of the phone number, e.g. areCode 86 and
        // "86123" gives "123". With no stored code the prefix is "-1", so only numbers starting
        // with "-1" are trimmed.
        int mobilePrefix = PreferenceUtils.getInt(MyApplication.getContext(), "areCode", -1);
        String sPrefix = String.valueOf(mobilePrefix);
        if (phoneNumber.startsWith(sPrefix)) {
            phoneNumber = phoneNumber.substring(sPrefix.length());
        }
        if (avatarImg1 != null) {
            AvatarHelper.getInstance().displayAvatar(coreManager.getSelf().getUserId(), avatarImg1, true);
        }
        // Glide is started after AvatarHelper here, so a supplied impic is the image meant to end
        // up in avatarImg1.
        if (!impic.equals("")) {
            Glide.with(MyApplication.getContext()).load(impic).into(avatarImg1);
        }
    }

    /**
     * Posts to the learn-type endpoint and reads "type" from the JSON reply. "2" hides rows rnRl4
     * and rnRl5, "1" shows them, and any other value leaves their layout state unchanged. Request
     * errors are ignored.
     */
    private void intentContent() {
        OkHttpUtil.postDataAsync("http://platform.example:8088/platform/applearn/getstulearntpye", new OkHttpUtil.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = JSON.parseObject(response.toString());
                learnType = jsonObject.getString("type");
                if (learnType.equals("2")) {
                    rnRl5.setVisibility(View.GONE);
                    rnRl4.setVisibility(View.GONE);
                } else if (learnType.equals("1")) {
                    rnRl5.setVisibility(View.VISIBLE);
                    rnRl4.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @BindView(R.id.name_arrow_img)
    ImageView nameArrowImg;
    @BindView(R.id.rename_text2)
    TextView renameText2;
    @BindView(R.id.rename_arrow_img2)
    ImageView renameArrowImg2;
    @BindView(R.id.rn_rl2)
    RelativeLayout rnRl2;
    @BindView(R.id.rename_text3)
    TextView renameText3;
    @BindView(R.id.name_text)
    TextView nameText;
    @BindView(R.id.rename_arrow_img3)
    ImageView renameArrowImg3;
    @BindView(R.id.rn_rl3)
    RelativeLayout rnRl3;
    @BindView(R.id.city_text_02)
    TextView cityText02;
    @BindView(R.id.city_arrow_img_02)
    ImageView cityArrowImg02;
    @BindView(R.id.rename_text4)
    TextView renameText4;
    @BindView(R.id.rename_arrow_img4)
    ImageView renameArrowImg4;
    @BindView(R.id.rn_rl4)
    RelativeLayout rnRl4;
    @BindView(R.id.city_arrow_img_024)
    ImageView cityArrowImg024;
    @BindView(R.id.rename_text5)
    TextView renameText5;
    @BindView(R.id.rename_arrow_img5)
    ImageView renameArrowImg5;
    @BindView(R.id.rn_rl5)
    RelativeLayout rnRl5;
    String phoneNumber;

    /**
     * Takes workId, departmentName and officephone from the "myPref" preferences, defaulting each
     * to "". It then requests the profile with the access token and workId, and fills the text
     * views from the response.
     */
    private void getdata() {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE);
        workId = settings.getString("workId", "");
        departmentName = settings.getString("departmentName", "");
        officephone = settings.getString("officephone", "");
        L.e("====workId.workId===" + workId);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("workId", workId);
        Log.e("FFFFFFFFFFFFFFFFFQWF", coreManager.getConfig().MY_MESSAGE + "==" + workId);
        HttpUtils.get().url(coreManager.getConfig().MY_MESSAGE)
                .params(params)
                .build()
                .execute(new JsonCallback() {
                    @Override
                    public void onResponse(String result) {
                        L.e("==result=" + result);
                        JSONObject object = JSONObject.parseObject(result);
                        // The "data" field is read as a string and parsed a second time into its
                        // own JSON object.
                        JSONObject jsonObject1 = JSONObject.parseObject(object.getString("data"));
                        nameTv.setText(jsonObject1.getString("name"));
                        sex_zhi.setText(jsonObject1.getString("position"));
                        Log.e("ppppppppppppppppp",jsonObject1.getString("name")+".."+jsonObject1.getString("position"));
                        // The "sex" string is parsed to an int and looked up in mapSex; a code
                        // other than 1 or 0 finds no entry, so null is passed to setText.
                        sexTv.setText((String) mapSex.get(Integer.parseInt(jsonObject1.getString("sex"))));
                        workidTv.setText(workId);
                        telTv.setText(officephone);
                        // departTv receives the area-code-trimmed phoneNumber set in onCreate,
                        // while telTv gets the office phone from preferences.
                        departTv.setText(phoneNumber);
                        bumen.setText(departmentName);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
    }

    @OnClick({R.id.erweima, R.id.avatar_img1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erweima:
                // Opens the QR code screen for a single user (isgroup false), identified by the
                // logged-in user's id.
                Intent intent2 = new Intent(BasiceditActivity.this, QRcodeActivity.class);
                intent2.putExtra("isgroup", false);
                intent2.putExtra("userid", coreManager.getSelf().getUserId());
                startActivity(intent2);
                break;
            case R.id.avatar_img1:
                showSelectAvatarDialog();
        }
    }

    /**
     * @description 显示修改头像方式对话框
     */
    private void showSelectAvatarDialog() {

        // Item 0 is the camera and item 1 the album. The click handler acts on the index and
        // dismisses the dialog right after starting either flow.
        final String[] items = {InternationalizationHelper.getString("PHOTOGRAPH"), InternationalizationHelper.getString("ALBUM")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(InternationalizationHelper.getString("SELECT_AVATARS")).setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    takePhoto();
                } else {
                    selectPhoto();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void takePhoto() {
        // The output URI is kept in mNewPhotoUri so the capture result can find the photo, since
        // the camera writes to this location.
        mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
        CameraUtil.captureImage(this, mNewPhotoUri, REQUEST_CODE_CAPTURE_CROP_PHOTO);
    }

    private void selectPhoto() {
        CameraUtil.pickImageSimple(this, REQUEST_CODE_PICK_CROP_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After capture, the photo's URI becomes the crop source and a fresh output URI becomes
        // the crop destination, so the crop does not write over its own input. A null mNewPhotoUri
        // means no capture target is known, and only a toast is shown.
        if (requestCode == REQUEST_CODE_CAPTURE_CROP_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                if (mNewPhotoUri != null) {
                    Uri srcUri = mNewPhotoUri;
                    mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    // Requests a 1:1 aspect crop scaled to 300 by 300 pixels; the result comes
                    // back under REQUEST_CODE_CROP_PHOTO.
                    CameraUtil.cropImage(this, srcUri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
                } else {
                    ToastUtil.showToast(this, R.string.c_photo_album_failed);
                }
            }
        } else if (requestCode == REQUEST_CODE_PICK_CROP_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                // The album reply carries a content URI. It is resolved to a file path and wrapped
                // as a file URI to serve as the crop source, and cropping then proceeds as in the
                // camera branch.
                if (data != null && data.getData() != null) {
                    // 获取图片的绝对路径
                    String path = CameraUtil.getImagePathFromUri(this, data.getData());
                    Uri srcUri = Uri.fromFile(new File(path));
                    mNewPhotoUri = CameraUtil.getOutputMediaFileUri(this, 1);
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    CameraUtil.cropImage(this, srcUri, mNewPhotoUri, REQUEST_CODE_CROP_PHOTO, 1, 1, 300, 300);
                } else {
                    ToastUtil.showToast(this, R.string.c_photo_album_failed);
                }
            }
        } else if (requestCode == REQUEST_CODE_CROP_PHOTO) {
            // On a finished crop, the cropped image at mNewPhotoUri is shown at once in avatarImg1
            // and then uploaded. Cancelled results in any branch do nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (mNewPhotoUri != null) {
                    mCurrentFile = new File(mNewPhotoUri.getPath());
                    AvatarHelper.getInstance().displayUrl(mNewPhotoUri.toString(), avatarImg1);
                    uploadAvatar(mCurrentFile);
                } else {
                    ToastUtil.showToast(this, R.string.c_crop_failed);
                }
            }
        }


    }

    /**
     * Posts userId and the image as "file1" as a multipart request. The call counts as a success
     * only when the HTTP status is 200 and the body parses to a Result with result code 1.
     */
    private void uploadAvatar(File file) {
        // A missing file returns before the progress dialog is shown, so there is no dialog left
        // to dismiss.
        if (!file.exists()) {
            return;
        }

        DialogHelper.showDefaulteMessageProgressDialog(BasiceditActivity.this);

        RequestParams params = new RequestParams();
        final String loginUserId = coreManager.getSelf().getUserId();
        params.put("userId", loginUserId);
        // If the file cannot be opened, the exception is only printed and the request is still
        // sent without "file1".
        try {
            params.put("file1", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(coreManager.getConfig().AVATAR_UPLOAD_URL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Both callbacks dismiss the progress dialog first, so it closes whatever the
                // outcome.
                DialogHelper.dismissProgressDialog();
                boolean result = false;
                if (statusCode == 200) {
                    com.pelveno.lqz.volley.Result res = null;
                    try {
                        // A body that does not parse leaves res null, which falls through to the
                        // failure toast.
                        res = JSON.parseObject(new String(responseBytes), com.pelveno.lqz.volley.Result.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != res && 1 == res.getResultCode())
                        result = true;
                }

                if (result) {
                    ToastUtil.showToast(BasiceditActivity.this, R.string.upload_avatar_success);
                    // 更新头像
                    AvatarHelper.getInstance().updateAvatar(loginUserId);
                    EventBus.getDefault().post(new EventAvatarUploadSuccess(true));
                } else {
                    ToastUtil.showToast(BasiceditActivity.this, R.string.upload_avatar_failed);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                // Network or non-2xx failures only show the failure toast. The locally shown
                // cropped image stays in avatarImg1.
                DialogHelper.dismissProgressDialog();
                ToastUtil.showToast(BasiceditActivity.this, R.string.upload_avatar_failed);
            }
        });
    }

}
