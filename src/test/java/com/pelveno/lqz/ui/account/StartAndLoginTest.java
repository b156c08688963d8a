/*
 * Robolectric tests of start-up and login. SplashActivity shows the user agreement on first start,
 * loads the config (falling back to a saved one), refuses a disabled version, and routes by login
 * state. LoginActivity validates its input, stores the user and profile, and hands over to
 * DataDownloadActivity, which fills the address book and opens MainActivity. Tests that change the
 * fake server's stored config restore it in finally, because later tests share that store.
 * agreementAlreadyAccepted must run before the splash is built, or the agreement dialog blocks the
 * flow.
 */
package com.pelveno.lqz.ui.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.almerel.weichat.bean.ConfigBean;
import com.almerel.weichat.ui.SplashActivity;
import com.almerel.weichat.ui.account.LoginHistoryActivity;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.bean.Friend;
import com.pelveno.lqz.bean.User;
import com.pelveno.lqz.db.dao.FriendDao;
import com.pelveno.lqz.lh.Base;
import com.pelveno.lqz.ui.MainActivity;
import com.pelveno.lqz.ui.base.CoreManager;

import org.junit.Test;

import java.net.InetAddress;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTest {

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the same preference that agreeing writes, so the splash goes straight to loading the
     * config.
     */
    private void agreementAlreadyAccepted() {
        context().getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
    }

    /**
     * Runs with no stored "isFirstIn" flag, so the splash treats this as a first start and shows
     * the dialog.
     */
    @Test
    public void firstStartShowsTheAgreementAndAgreeingLoadsTheConfigAndOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.getWindow().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().startsWith("1．释义"));

        dialog.getWindow().findViewById(R.id.tv_agree).performClick();

        // The login screen opens only after agreeing, and only once the config request has
        // finished, hence the wait.
        assertStarted(LoginActivity.class, waitForStarted(splash));
        assertFalse(context().getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
        ConfigBean saved = new CoreManager(context()).readConfigBean();
        // Shows that the config fetched from the fake server was saved through CoreManager.
        assertEquals("http://platform.school.example:8088/", saved.getApiUrl());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Saves a known config first, so the fallback can be told apart from the server's config by
     * its API URL.
     */
    @Test
    public void aFailedConfigLoadFallsBackToTheSavedConfig() {
        agreementAlreadyAccepted();
        ConfigBean saved = new ConfigBean();
        saved.setApiUrl("http://imapi.demo-server.example:8092/");
        new CoreManager(context()).saveConfigBean(saved);
        JSONObject config = server.store().object("config");
        // The flag goes into the store's own config object; removing it in finally gives later
        // tests the normal config back.
        config.put("unavailable", true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertStarted(LoginActivity.class, waitForStarted(splash));
        } finally {
            config.remove("unavailable");
        }
        assertEquals("http://imapi.demo-server.example:8092/user/login",
                new CoreManager(context()).getConfig().USER_LOGIN);
    }

    @Test
    public void aDisabledVersionIsRefused() {
        agreementAlreadyAccepted();
        JSONObject config = server.store().object("config");
        // The original value is kept so finally can put it back, even if an assertion fails.
        String disabled = config.getString("androidDisable");
        config.put("androidDisable", "2.0.1");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The refusal dialog appears only after the config answer arrives, so the test waits
            // for it.
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(context().getString(R.string.tip_version_disabled),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // A refused version starts no other screen.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            config.put("androidDisable", disabled);
        }
    }

    /**
     * Three routes: a stored user and token open MainActivity; after logout the splash opens
     * LoginHistoryActivity; MainActivity opened directly without a login sends the user to
     * LoginActivity.
     */
    @Test
    public void theStartRoutesByLoginState() {
        agreementAlreadyAccepted();
        CoreManager coreManager = new CoreManager(context());
        User user = new User();
        user.setUserId("10001");
        user.setTelephone(TEACHER_PHONE);

        // Stores user "10001" with a token, so the splash sees a logged-in user.
        coreManager.setSelf(user, "token");
        SplashActivity loggedIn = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(MainActivity.class, waitForStarted(loggedIn));

        coreManager.logout();
        SplashActivity expired = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertStarted(LoginHistoryActivity.class, waitForStarted(expired));

        // Built after logout, so MainActivity finds no logged-in user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStarted(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * The work id and department come from the fake server's teacher profile and are kept both in
     * CoreManager and in the "myPref" preferences.
     */
    @Test
    public void loggingInWithAStoredUserSavesItDownloadsTheAddressBookAndGoesOnToTheMainScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(activity, TEACHER_PHONE, TEACHER_PASSWORD);

        assertStarted(DataDownloadActivity.class, waitForStarted(activity));
        // The login screen finishes as it hands over, so pressing back does not return to it.
        assertTrue(activity.isFinishing());
        CoreManager coreManager = new CoreManager(context());
        assertTrue(coreManager.isLogin());
        assertEquals("T2001", coreManager.getSelf().getWorkId());
        SharedPreferences pref = context().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        assertEquals("T2001", pref.getString("workId", null));
        assertEquals("信息工程学院", pref.getString("departmentName", null));

        // Built as its own activity, because only the intent to it was recorded and the screen
        // itself was not started.
        DataDownloadActivity download = Robolectric.buildActivity(DataDownloadActivity.class).setup().get();
        assertStarted(MainActivity.class, waitForStarted(download));
        // Friends are read for the user id "10001"; the first is expected to be the student the
        // server lists.
        List<Friend> friends = FriendDao.getInstance().getFriendsGroupChat("10001");
        assertEquals("李同学", friends.get(0).getNickName());
        // Base.person4map maps the nickname to a key, and Base.department4map maps that key to the
        // department name, so the lookup goes through both.
        assertEquals("信息工程学院", Base.department4map.get(Base.person4map.get("李同学")));
    }

    @Test
    public void onTheCampusLanTheLoginReportsTheDeviceMacAndIp() throws Exception {
        WifiManager wifi = (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[]{(byte) 192, (byte) 168, 1, 5}));
        shadowOf(wifi).setConnectionInfo(info);
        // Counts earlier reports for T2001, so reports left by other tests or earlier logins do
        // not affect the result.
        int before = server.store().where("macReports", "workid", "T2001").size();

        login(TEACHER_PHONE, TEACHER_PASSWORD);

        waitUntil(() -> server.store().where("macReports", "workid", "T2001").size() == before + 1);
        // Index "before" is the first report added by this login, because reports are appended.
        JSONObject report = server.store().where("macReports", "workid", "T2001").get(before);
        assertEquals("192.168.1.5", report.getString("ip"));
    }

    /**
     * Three failures on one screen: a wrong password gets the server's incomplete-information
     * message, an empty password is refused before any request, and an unchecked privacy box is
     * refused too.
     */
    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheMessageAndStaysOnTheLoginScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        submitLogin(activity, TEACHER_PHONE, "wrong");
        waitForToast(context().getString(R.string.tip_incomplete_information));

        submitLogin(activity, TEACHER_PHONE, "");
        // Read at once, without waiting, because the empty field is checked locally.
        assertEquals("请输入密码", latestToast());

        ((EditText) activity.findViewById(R.id.password_edit)).setText(TEACHER_PASSWORD);
        ((CheckBox) activity.findViewById(R.id.cb_scerct)).setChecked(false);
        // The password is valid this time, so only the cleared privacy checkbox can cause the
        // refusal.
        click(activity, R.id.login_btn);
        assertEquals("请阅读并勾选隐私政策", latestToast());

        assertFalse(activity.isFinishing());
        // No attempt may leave a stored login behind.
        assertFalse(new CoreManager(context()).isLogin());
    }
}
