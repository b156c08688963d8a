/*
 * Serves as the base for the app's Robolectric tests. It provides a shared in-JVM school server, a
 * JVM-wide URL handler that percent-encodes HTTP requests, and helpers that act like a user.
 * Server answers are delivered on the main looper, so every helper that waits idles that looper
 * between checks. Tests usually log in first, then build screens and use click, waitUntil and the
 * text helpers.
 */
package com.pelveno.lqz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelveno.lqz.ui.account.DataDownloadActivity;
import com.pelveno.lqz.ui.account.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in the app's Robolectric host with the server replacement started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** Seeded users (stubs/server/seed/account.json). */
    public static final String TEACHER_PHONE = "13800000001";
    public static final String TEACHER_PASSWORD = "123456";
    public static final String STUDENT_PHONE = "13800000002";
    public static final String STUDENT_PASSWORD = "654321";

    protected SchoolServer server;

    static {
        // Android's HttpURLConnection percent-encodes what the app puts unencoded in a URL (Chinese
        // text in a path); the JVM's sends it raw, which servers refuse. Encode as Android does.
        try {
            // The JVM's own http handler, made by reflection, does the actual connecting. URLs
            // built with it bypass the factory below, so opening them never recurses.
            final URLStreamHandler jdk = (URLStreamHandler) Class.forName("sun.net.www.protocol.http.Handler")
                    .getConstructor().newInstance();
            // Only http is taken over; for any other protocol the factory returns null, which
            // leaves the default handler in place. The factory can be set once per JVM, and a
            // second call throws an Error.
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL(null, encodeNonAscii(url.toString()), jdk).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // an earlier sandbox of this JVM set it
        } catch (ReflectiveOperationException e) {
            // If the JDK handler cannot be found or built, class initialisation fails and no test
            // runs.
            throw new IllegalStateException(e);
        }
    }

    private static String encodeNonAscii(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Bytes 0x21 to 0x7e (printable ASCII other than space) are kept, so existing '%'
            // escapes pass unchanged. Every other byte becomes %XX, including space and each byte
            // of a multibyte character: 'é' (UTF-8 C3 A9) becomes %C3%A9 and a space becomes %20.
            // Java bytes are signed, so non-ASCII bytes are negative and fail the range test, and
            // b & 0xff prints them as 00 to FF.
            sb.append(b >= 0x21 && b < 0x7f ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
        }
        return sb.toString();
    }

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.shared();
    }

    /** Runs the main looper until the condition holds (answers arrive on it), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is real time, while idle() runs what is due on the main looper's clock; the
        // 20 ms sleep gives server threads time to answer.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The next activity the given one started, waiting for it. */
    public static Intent waitForStarted(Activity activity) {
        final Intent[] started = new Intent[1];
        // The array lets the lambda hand back the intent it saw. getNextStartedActivity also takes
        // that intent off the queue, so a later call sees the next one.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Taps the view until the activity starts another, 200 ms apart (what it opens may be handed over late). */
    public static Intent clickUntilStarted(Activity activity, int id) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            // Each round first moves the main looper's clock 200 ms and then taps again, so the
            // view is tapped once per round until a start is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            click(activity, id);
            return (started[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return started[0];
    }

    public static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Fills in the login screen and taps "login". */
    public static void submitLogin(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.phone_numer_edit)).setText(account);
        ((EditText) activity.findViewById(R.id.password_edit)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_scerct)).setChecked(true);
        activity.findViewById(R.id.login_btn).performClick();
    }

    /** Logs in through the login screen, as a user does, and returns once it goes on. */
    public static void login(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submitLogin(activity, account, password);
        // Returns once the login screen has started the data download screen; running the download
        // is left to the test if it needs it.
        assertStarted(DataDownloadActivity.class, waitForStarted(activity));
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idling after the tap runs the work the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text shown by the view of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the views of that id in the rows a list or grid's adapter makes, top to bottom. */
    public static List<String> texts(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        // Each row is made fresh with getView(i, null, list), and a list with no adapter gives an
        // empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    public static String latestToast() {
        // Returns null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast shows that text (toasts that answer a request come later). */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(latestToast()));
    }
}
