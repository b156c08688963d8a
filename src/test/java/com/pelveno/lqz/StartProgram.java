/*
 * Drives a first app start under Robolectric with native graphics. The splash screen is built, and
 * the agreement dialog it shows is captured and accepted. The screen the splash then starts is
 * resolved by class name and built in turn. Each screen passes through show, which walks its view
 * tree printing the visible texts and draws the decor view into a bitmap written out as a PNG.
 */
package com.pelveno.lqz;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almerel.weichat.ui.SplashActivity;
import com.pelveno.lqz.ui.account.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server replacement, launches the launcher activity as on a
 * first start, prints what each screen shows and saves it as a PNG under target/screens. It is not
 * part of the test run (its name does not end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends AppTest {

    @Test
    public void start() throws IOException {
        // setup() runs create, start and resume, so the agreement dialog shown on a first start is
        // already up when the latest dialog is read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        show("1-agreement", agreement.getWindow().getDecorView());

        // Agreeing makes the splash start its next screen. waitForStarted returns that intent, and
        // its component class name picks the activity to build.
        agreement.getWindow().findViewById(R.id.tv_agree).performClick();
        Class<? extends Activity> next = activityClass(waitForStarted(splash).getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(next).setup().get();
        show("2-" + next.getSimpleName(), screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return LoginActivity.class;
        }
    }

    private static void show(String name, View root) throws IOException {
        System.out.println("== " + name + " ==");
        printTexts(root);
        // A view that has not been laid out reports a size of 0. A 1080 by 1920 bitmap is used
        // instead, so createBitmap never gets a zero dimension.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. mkdirs creates it with any
        // parents on the first run and leaves an existing directory as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with its whole subtree, because the recursion
        // below is never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint. Newlines become spaces, and a line over 80 characters is cut: a
            // 100-character text prints its first 80 followed by an ellipsis.
            if (text.length() > 0) {
                String line = text.toString().replace('\n', ' ');
                System.out.println("  " + (line.length() > 80 ? line.substring(0, 80) + "…" : line));
            } else if (hint != null) {
                System.out.println("  [" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
