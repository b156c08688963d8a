/*
 * Drives the network-state service under Robolectric by faking connectivity changes, then checks
 * which online reports and heartbeats reached the test server's store. connect swaps the active
 * network and the Wi-Fi address and broadcasts the change. heartbeatsAfterTenMinutes moves the
 * main looper's clock forward and counts heartbeats for one fixed address. The second test depends
 * on call order: each Wi-Fi switch waits for its report before the next one, because heartbeats
 * are only ever counted for the last address, 10.0.7.15.
 */
package com.pelveno.lqz.me;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.lhservice.NetworkStateService;
import com.pelveno.lqz.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online-state service: on the campus Wi-Fi it reports the user online and sends a heartbeat
 * every ten minutes; on mobile data the heartbeat stops.
 */
public class OnlineServiceTest extends AppTest {

    @Test
    public void theMainScreenStartsTheService() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // setup() runs the activity through create, start and resume, so a service started in
        // those callbacks is queued on the shadow and can be read back as the next started
        // service.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NetworkStateService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void onCampusWifiItReportsOnlineAndOnMobileDataItStops() throws Exception {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // The service is built and started directly with no flags and start id 1, so the test does
        // not depend on the main activity to start it.
        Robolectric.buildService(NetworkStateService.class).create().startCommand(0, 1);

        // The test expects this first address to produce neither an online report nor any
        // heartbeat over ten minutes.
        connect(ConnectivityManager.TYPE_WIFI, "192.168.1.20");
        heartbeatsAfterTenMinutes(0);
        assertNull(server.store().find("onlineReports", "ip", "192.168.1.20"));

        // a second campus address: one heartbeat, from the new address
        connect(ConnectivityManager.TYPE_WIFI, "10.0.6.15");
        // The report reaches the store asynchronously, so the test waits for it before changing
        // the address again.
        waitUntil(() -> server.store().find("onlineReports", "ip", "10.0.6.15") != null);
        connect(ConnectivityManager.TYPE_WIFI, "10.0.7.15");
        waitUntil(() -> server.store().find("onlineReports", "ip", "10.0.7.15") != null);
        heartbeatsAfterTenMinutes(1);

        // After switching to mobile data the count must stay at 1, so ten more minutes must add no
        // heartbeat.
        connect(ConnectivityManager.TYPE_MOBILE, null);
        heartbeatsAfterTenMinutes(1);
    }

    /** Lets ten minutes pass and checks the number of heartbeats from 10.0.7.15 so far. */
    private void heartbeatsAfterTenMinutes(int expected) throws InterruptedException {
        // idleFor advances the main looper's clock by ten minutes and runs every task due by then,
        // so a heartbeat delayed by that interval fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES);
        // A heartbeat that is expected is waited for first. The sleep and the second idle then
        // give any extra heartbeat time to arrive, so the exact count is asserted rather than a
        // lower bound. With expected 0, only the sleep covers this.
        if (expected > 0) {
            waitUntil(() -> server.store().where("onlineHeartbeats", "ip", "10.0.7.15").size() >= expected);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, server.store().where("onlineHeartbeats", "ip", "10.0.7.15").size());
    }

    private static void connect(int type, String wifiAddress) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        // The type name is set to match the type, so code that reads getTypeName sees WIFI or
        // MOBILE.
        ReflectionHelpers.setField(network, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // A null address leaves the Wi-Fi manager's earlier connection info as it was and changes
        // only the active network.
        if (wifiAddress != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setInetAddress(InetAddress.getByName(wifiAddress));
            shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        }
        // Receivers learn of the change only through this broadcast. Idling then delivers it on
        // the main looper before connect returns.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
