/*
 * Turns a login or register response into the stored signed-in user. setLoginUser copies the
 * response fields into a new User and passes it with the access token to CoreManager.setSelf. It
 * does so only when the data and a non-empty token exist and the user has a non-empty userId;
 * otherwise it returns false and nothing is saved.
 */
package com.pelveno.lqz.helper;

import android.content.Context;
import android.text.TextUtils;

import com.pelveno.lqz.bean.LoginRegisterResult;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.ui.base.CoreManager;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

public class LoginHelper {

    /**
     * 保存登录成功的用户和 token，数据不完整时返回 false
     */
    public static boolean setLoginUser(Context context, CoreManager coreManager, String telephone,
                                       String digestPwd, ObjectResult<LoginRegisterResult> result) {
        LoginRegisterResult data = result.getData();
        if (data == null || TextUtils.isEmpty(data.getAccess_token())) {
            return false;
        }
        User user = new User();
        user.setUserId(data.getUserId());
        user.setWorkId(data.getWorkId());
        user.setNickName(data.getNickName());
        // The server's phone number wins; if it is empty, the number the user typed is kept.
        user.setTelephone(TextUtils.isEmpty(data.getTelephone()) ? telephone : data.getTelephone());
        // The caller's digest is stored as given.
        user.setPassword(digestPwd);
        user.setDepartmentName(data.getDepartmentName());
        user.setOfficephone(data.getOfficephone());
        if (!isUserValidation(user)) {
            return false;
        }
        coreManager.setSelf(user, data.getAccess_token());
        return true;
    }

    public static boolean isUserValidation(User user) {
        return user != null && !TextUtils.isEmpty(user.getUserId());
    }
}
