/*
 * Lets a user replace the account's phone number: it shows the current number and work id, loads
 * an image captcha for the new number, requests an SMS code once that captcha is typed, and
 * submits the new number with the code. The area code comes from preferences and can be replaced
 * by the prefix picker's result, which reloads the captcha. requestSmsCode stores the code
 * returned by the server in verifyCode and starts a countdown on the resend button. validateInputs
 * later compares the typed code with verifyCode, so submitting only passes after a successful SMS
 * request in this same activity instance. On success the session is ended and the user is sent to
 * log in again.
 */
package com.almerel.weichat.ui.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evmevio.weichat.R;
import com.almerel.weichat.helper.LoginDataCleaner;
import com.almerel.weichat.util.PhoneValidator;
import com.almerel.weichat.util.DensityUtil;
import com.pelveno.lqz.MyApplication;
import com.pelveno.lqz.bean.Code;
import com.pelveno.lqz.db.InternationalizationHelper;
import com.pelveno.lqz.helper.DialogHelper;
import com.pelveno.lqz.lh.L;
import com.pelveno.lqz.ui.account.LoginActivity;
import com.pelveno.lqz.ui.account.SelectPrefixActivity;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.pelveno.lqz.util.Md5Util;
import com.pelveno.lqz.util.PreferenceUtils;
import com.pelveno.lqz.util.ToastUtil;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText newPhoneEdit;
    private EditText imageCodeEdit;
    private EditText authCodeEdit;
    private Button loginButton;
    private Button sendAgainButton;

    /**
     * Starts at 86. initViews overwrites it from the "areCode" preference and onActivityResult
     * overwrites it from the picker; the captcha URL, the SMS request and the change request all
     * read it.
     */
    private int areaCode = 86;
    private TextView prefixView;
    private ImageView captchaImageView;
    private ImageView refreshImageView;

    /**
     * Seconds left before the resend button is enabled again; message 2 resets it to 60 for the
     * next request.
     */
    private int countdownSeconds = 60;
    /**
     * Message 1 is one tick: it shows the current value, decrements it and schedules the next tick
     * one second later. Message 2 ends the countdown. Trace: from 60 the button shows "(60)" down
     * to "(0)", the counter then drops to -1 and message 2 restores the label and enables the
     * button. The button is disabled while ticking, so only one chain of ticks runs at a time.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                sendAgainButton.setText("(" + countdownSeconds + ")");
                countdownSeconds--;
                if (countdownSeconds < 0) {
                    countdownHandler.sendEmptyMessage(2);
                } else {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            } else if (msg.what == 2) {
                sendAgainButton.setText(InternationalizationHelper.getString("JX_Send"));
                sendAgainButton.setEnabled(true);
                countdownSeconds = 60;
            }
        }
    };

    /**
     * Null until a successful SMS response. While null, validateInputs rejects every typed code
     * because equals(null) is false.
     */
    private String verifyCode;
    private TextView workIdView;
    private TextView nameView;
    /**
     * Read from the private "myPref" preferences, or an empty string when absent; it is shown in
     * the header and sent with the change request.
     */
    String workId;

    public ChangePhoneActivity() {
        // 不需要在线的账号信息
        noLoginRequired();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initViews();
    }

    private void initViews() {
        getSupportActionBar().hide();

        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView) findViewById(R.id.tv_title_center);
        // The work id is stored in a separate preference file from the one PreferenceUtils reads
        // for the area code.
        SharedPreferences pref_login = getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        workId = pref_login.getString("workId", "");
        prefixView = (TextView) findViewById(R.id.tv_prefix);
        workIdView = (TextView) findViewById(R.id.workid_edit);
        nameView = (TextView) findViewById(R.id.name_edit);
        workIdView.setText("学号:" + workId);
        // An empty nickname is shown when there is no current user.
        nameView.setText("姓名:" + (coreManager.getSelf() == null ? "" : coreManager.getSelf().getNickName()));
        prefixView.setOnClickListener(this);
        areaCode = PreferenceUtils.getInt(this, "areCode", areaCode);
        prefixView.setText("+" + areaCode);

        sendAgainButton = (Button) findViewById(R.id.send_again_btn);
        loginButton = (Button) findViewById(R.id.login_btn);
        sendAgainButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.phone_numer_edit);
        newPhoneEdit = (EditText) findViewById(R.id.phone_numer_editnew);
        // With a stored telephone, the first two characters are dropped and the rest is shown as
        // the current number.
        if (coreManager.getSelf() != null && !TextUtils.isEmpty(coreManager.getSelf().getTelephone())) {

            textView.setText("修改手机号");
            // 若为修改手机号进入,则匹配手机号

            String str = coreManager.getSelf().getTelephone().substring(2);
            phoneEdit.setText(str);
        } else {
            // Reached when there is no current user or its telephone is empty. With a user id
            // present, a saved area code at the front of the telephone is stripped before the
            // number is shown.
            textView.setText("修改手机号");
            String savedId = coreManager.getSelf() == null ? "" : coreManager.getSelf().getUserId();
            if (!TextUtils.isEmpty(savedId)) {
                String telephone = coreManager.getSelf().getTelephone();
                // 匹配手机号和区号
                String prefix = String.valueOf(PreferenceUtils.getInt(this, "areCode", -1));
                if (telephone.startsWith(prefix)) {
                    telephone = telephone.substring(prefix.length());
                }
                // 设置手机号
                phoneEdit.setText(telephone);
            }

        }
        imageCodeEdit = (EditText) findViewById(R.id.image_tv);
        authCodeEdit = (EditText) findViewById(R.id.auth_code_edit);

        List<EditText> editTextArray = new ArrayList<>();
        editTextArray.add(imageCodeEdit);
        editTextArray.add(authCodeEdit);
        // Gives the left icons of the captcha and code fields a fixed 20dp size.
        resizeIcons(editTextArray);

        captchaImageView = (ImageView) findViewById(R.id.image_iv);
        refreshImageView = (ImageView) findViewById(R.id.image_iv_refresh);
        refreshImageView.setOnClickListener(this);

        phoneEdit.setHint(InternationalizationHelper.getString("JX_InputPhone"));
        authCodeEdit.setHint(InternationalizationHelper.getString("ENTER_VERIFICATION_CODE"));
        sendAgainButton.setText(InternationalizationHelper.getString("GET_VERIFICATION_CODE"));
        newPhoneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int  after) {
            }

            public void afterTextChanged(Editable s  ) {
            }
        });

        // The captcha URL embeds the new number, so the captcha is loaded only when that field
        // already has text.
        if (!TextUtils.isEmpty(newPhoneEdit.getText().toString())) {
            refreshCaptcha();
        }
    }

    /**
     * Index 0 of getCompoundDrawables is the left drawable. setCompoundDrawables draws with
     * whatever bounds are set, so setBounds must come first. Fields with no left drawable are
     * skipped.
     */
    public void resizeIcons(List<EditText> editTextArray) {
        for (int i = 0; i < editTextArray.size(); i++) {
            Drawable drawable = editTextArray.get(i).getCompoundDrawables()[0];
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtil.dip2px(this, 20.0F), DensityUtil.dip2px(this, 20.0F));
                editTextArray.get(i).setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onActivityResult checks only the result code, not this request code.
            case R.id.tv_prefix:
                // 设置区号
                startActivityForResult(new Intent(ChangePhoneActivity.this,
                        SelectPrefixActivity.class), 11123);
                break;
            // The captcha is tied to the new number, so a refresh is refused while that field is
            // empty.
            case R.id.image_iv_refresh:
                if (TextUtils.isEmpty(newPhoneEdit.getText().toString())) {
                    ToastUtil.showToast(this, getString(R.string.tip_phone_number_empty_request_verification_code));
                    return;
                }

                refreshCaptcha();
                break;
            // Both the new number and the captcha text must be non-empty. The number format is
            // checked later, inside requestSmsCode.
            case R.id.send_again_btn:
                String telephone = newPhoneEdit.getText().toString().trim();
                String imageCode = imageCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(telephone) || TextUtils.isEmpty(imageCode)) {
                    ToastUtil.showToast(mContext, getString(R.string.tip_phone_number_verification_code_empty));
                    return;
                }

                requestSmsCode(telephone, imageCode);
                break;
            case R.id.login_btn:
                // The request is sent only when validateInputs passes.
                if (validateInputs()) {
                    submitPhoneChange();
                }
                break;
            default:
                break;
        }
    }

    private void submitPhoneChange() {
        // Each callback path dismisses this progress dialog.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        String newtelephone = newPhoneEdit.getText().toString().trim();
        String randcode = authCodeEdit.getText().toString().trim();
        Log.e("444444444444434", "================");

        // The change request carries the access token, the new number, the typed SMS code, the
        // area code and the work id.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("newtelephone", newtelephone);
        params.put("randcode", randcode);
        params.put("areaCode", String.valueOf(areaCode));
        params.put("workId", workId);

        HttpUtils.post().url(coreManager.getConfig().changePhoneUrl)
                .params(params)
                .build()
                .execute(new BaseCallback<Void>(Void.class) {
                    @Override
                    public void onResponse(ObjectResult<Void> response) {
                        Log.e("4444444444444341", "================");
                        DialogHelper.dismissProgressDialog();
                        // A null result is reported as a data error, and the activity stays open.
                        if (response == null) {
                            ToastUtil.showToast(ChangePhoneActivity.this, R.string.data_exception);
                        } else if (response.getResultCode() == 1) {
                            Toast.makeText(ChangePhoneActivity.this, InternationalizationHelper.getString("JXAlert_UpdateOK"), Toast.LENGTH_SHORT).show();

                            // The current user's telephone is checked again when the response
                            // arrives. If it is set, the old device binding is released,
                            // userStatus is set to 1, the session is logged out and cleaned, and
                            // LoginHistoryActivity is opened. Otherwise LoginActivity is opened.
                            // The activity finishes in both cases.
                            if (!TextUtils.isEmpty(coreManager.getSelf().getTelephone())) {
                                // telephone不为空,则是已登录修改手机号进入,重新登录即可
                                // 解除设备绑定信息
                                unbindDevice();

                                MyApplication.getInstance().userStatus = 1;
                                // 注销掉当前账号,重新登录
                                coreManager.logout();
                                LoginDataCleaner.clean(mContext);
                                LoginHistoryActivity.start((Context) ChangePhoneActivity.this);

                            } else {
                                // 反之,跳转登录界面,重新登录
                                startActivity(new Intent(ChangePhoneActivity.this, LoginActivity.class));
                            }
                            finish();
                        } else {
                            // A non-1 result code shows the server's message, and the form stays
                            // open for another try.
                            Toast.makeText(ChangePhoneActivity.this, response.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        Toast.makeText(ChangePhoneActivity.this, InternationalizationHelper.getString("JXServer_ErrorNetwork"), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends an MD5 hash of the current telephone without its first two characters, plus the access
     * token, a fixed area code of 86 and the device key "android". Both callbacks are empty, so
     * the outcome never affects the change flow.
     */
    private void unbindDevice() {
        final HashMap<String, String> params = new HashMap<>();
        String telephone = coreManager.getSelf().getTelephone();
        params.put("telephone", Md5Util.toMD5(telephone.substring(2)));
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        params.put("areaCode", String.valueOf(86));
        params.put("deviceKey", "android");
        HttpUtils.post().url(coreManager.getConfig().unbindDeviceUrl).params(params).build().execute(new BaseCallback<String>(String.class) {
            @Override
            public void onResponse(ObjectResult<String> response) {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * 更新图片验证码
     */
    private void refreshCaptcha() {
        // The area code and the new number are joined with no separator. For example, area code 86
        // and the number 5551234 give telephone=865551234.
        String r = coreManager.getConfig().captchaImageUrl + "?telephone=" + areaCode +
                newPhoneEdit.getText().toString();
        Glide.with(mContext)
                .asBitmap()
                .load(r)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The bitmap is written to the captcha view only when loading succeeds. A
                        // failed load leaves the previous image in place and shows a toast.
                        captchaImageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Toast.makeText(ChangePhoneActivity.this, R.string.tip_verification_load_failed, Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Convert Drawable to Bitmap
     */
    public static final Bitmap toBitmap(Drawable drawable) {
        // Only a BitmapDrawable works here; any other Drawable type fails the cast with a
        // ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * 请求短信验证码
     *
     * @param telephone 手机号
     * @param imageCode 图片验证码
     */
    private void requestSmsCode(String telephone, String imageCode) {
        // The dialog is shown before the format check, so the early return below must dismiss it
        // as well.
        DialogHelper.showDefaulteMessageProgressDialog(this);
        Map<String, String> params = new HashMap<>();
        // The request carries the device language, the area code, the new number, the captcha
        // text, isRegister set to 0 and version "1".
        params.put("language", Locale.getDefault().getLanguage());
        params.put("areaCode", String.valueOf(areaCode));
        params.put("telephone", telephone);
        params.put("imgCode", imageCode);
        params.put("isRegister", String.valueOf(0));
        params.put("version", "1");

        // The number format is enforced only for area code 86. Any non-empty number is accepted
        // with other area codes.
        if (!PhoneValidator.isValid(telephone) && areaCode == 86) {
            DialogHelper.dismissProgressDialog();
            Toast.makeText(this, InternationalizationHelper.getString("JX_Input11phoneNumber"), Toast.LENGTH_SHORT).show();
            return;
        }

        HttpUtils.get().url(coreManager.getConfig().sendAuthCodeUrl)
                .params(params)
                .build()
                .execute(new BaseCallback<Code>(Code.class) {
                    @Override
                    public void onResponse(ObjectResult<Code> response) {
                        DialogHelper.dismissProgressDialog();
                        // On success the resend button is disabled and the countdown starts. The
                        // returned code is then kept for validateInputs and passed to sendSms
                        // along with the number.
                        if (response.getResultCode() == 1) {
                            sendAgainButton.setEnabled(false);
                            countdownHandler.sendEmptyMessage(1);
                            verifyCode = response.getData().getCode();
                            Toast.makeText(ChangePhoneActivity.this, R.string.verification_code_send_success, Toast.LENGTH_SHORT).show();
                            sendSms(telephone, verifyCode);
                        } else {
                            // Any non-1 result code leaves the button enabled, so the user can
                            // request again at once.
                            Toast.makeText(ChangePhoneActivity.this, R.string.verification_code_send_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        DialogHelper.dismissProgressDialog();
                        Toast.makeText(ChangePhoneActivity.this, InternationalizationHelper.getString("JXServer_ErrorNetwork"), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendSms(String tel, String code) {
        // Posts the number as "mobile" and a text containing the code as "content" to a fixed
        // gateway. The response and any error are only logged.
        String url = "http://sms-gateway.example:8088/platform/app/sms/sendTOSMS";
        String message = "您的验证码为：" + code;
        final Map<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("content", message);

        HttpUtils.post().url(url).params(params).build().execute(new BaseCallback<Void>(Void.class) {
            @Override
            public void onResponse(ObjectResult response) {
                L.e("==+=" + response);

            }

            @Override
            public void onError(Call call, Exception e) {
                L.e("--" + e.getMessage());
            }
        });

    }

    /**
     * Checks run in order, and the first failure shows its own toast and returns false. First the
     * current-number field must be non-empty and, for area code 86, pass PhoneValidator. Then the
     * typed code must be non-empty and equal verifyCode. For example, typing a code before any SMS
     * request fails at the last check.
     */
    private boolean validateInputs() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, InternationalizationHelper.getString("JX_InputPhone"), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!PhoneValidator.isValid(phoneNumber) && areaCode == 86) {
            Toast.makeText(this, InternationalizationHelper.getString("JX_Input11phoneNumber"), Toast.LENGTH_SHORT).show();
            return false;
        }

        String authCode = authCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            Toast.makeText(this, InternationalizationHelper.getString("JX_InputMessageCode"), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!authCode.equals(verifyCode)) {
            Toast.makeText(this, InternationalizationHelper.getString("inputPhoneVC_MsgCodeNotOK"), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 110 is handled, and a missing extra falls back to 86. The captcha is
        // reloaded because its URL includes the area code.
        if (resultCode == 110) {
            // 如果不成功, 默认为中国区
            areaCode = data.getIntExtra("MOBILE_PREFIX", 86);
            prefixView.setText("+" + areaCode);

            if (!TextUtils.isEmpty(newPhoneEdit.getText().toString())) {
                refreshCaptcha();
            }
        }
    }
}
