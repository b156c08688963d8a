/*
 * Shows a downloading message while it fetches the user's friend list once, stores it locally for
 * the signed-in user, and fills two lookup maps in Base from the person entries. Whatever the
 * outcome, it then opens MainActivity and closes itself.
 */
package com.pelveno.lqz.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.lh.Base;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.base.BaseActivity;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.ListCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ArrayResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录后同步通讯录（好友、群组、设备）到本地，完成后进入主界面
 */
public class DataDownloadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ((TextView) findViewById(R.id.tv_title_center)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_message)).setText(R.string.data_downloading);
        Map<String, String> params = new HashMap<>();
        params.put("access_token", coreManager.getSelfStatus().accessToken);
        HttpUtils.get().url(coreManager.getConfig().FRIENDS_LIST)
                .params(params)
                .build()
                .execute(new ListCallback<Friend>(Friend.class) {
                    @Override
                    public void onResponse(ArrayResult<Friend> result) {
                        if (result.getResultCode() == 1 && result.getData() != null) {
                            // The whole list, rooms and devices included, is saved under the
                            // current user's id before the person maps are built.
                            FriendDao.getInstance().saveFriends(coreManager.getSelf().getUserId(), result.getData());
                            for (Friend friend : result.getData()) {
                                // Only entries with roomFlag 0 and isDevice 0 go into the maps:
                                // nickname to work id, and work id to department name.
                                if (friend.getRoomFlag() == 0 && friend.getIsDevice() == 0) {
                                    Base.person4map.put(friend.getNickName(), friend.getWorkId());
                                    Base.department4map.put(friend.getWorkId(), friend.getDeptname());
                                }
                            }
                        }
                        // This is reached on success and on a failed result code alike, so login
                        // never stalls on this step.
                        goMain();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        goMain();
                    }
                });
    }

    private void goMain() {
        // Calling finish() after starting MainActivity keeps this screen out of the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
