/*
 * Exercises the profile edit screen and the avatar flow against the store's person record for work
 * id T2001. The avatar test answers each activity the screen starts for a result in turn, first
 * the pick and then the crop. It then checks that the avatar URL serves back the same bytes and
 * that the main screen hands this URL to the profile screen. Its finally block clears the person's
 * image URL and removes the stored avatar, so later tests see the record as seeded.
 */
package com.pelveno.lqz.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.lhactivity.BasiceditActivity;
import com.pelveno.lqz.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile page: the stored person, and a new avatar picked from the album, cropped, uploaded and
 * shown again on the "me" page.
 */
public class ProfileTest extends AppTest {

    @Test
    public void theProfileShowsTheStoredPerson() {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // An empty impic extra means no avatar URL is handed in.
        BasiceditActivity profile = Robolectric.buildActivity(BasiceditActivity.class,
                new Intent().putExtra("impic", "")).setup().get();
        // The fields fill only once the server answers, so the test waits for the name. The
        // remaining asserts rely on the other fields arriving in the same update.
        waitUntil(() -> "张老师".equals(text(profile, R.id.name_tv)));
        assertEquals("男", text(profile, R.id.sex_tv));
        assertEquals("教师", text(profile, R.id.sex_zhi));
        assertEquals("T2001", text(profile, R.id.workid_tv));
        // The view with id depart_tv is expected to hold the login phone number.
        assertEquals(TEACHER_PHONE, text(profile, R.id.depart_tv));
        assertEquals("信息工程学院", text(profile, R.id.bumen));
    }

    @Test
    public void aNewAvatarIsUploadedAndServedAsTheProfilePicture() throws Exception {
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        // The test keeps the store's own record object. It reads the image URL the upload writes
        // into it, and it resets that URL in finally, which changes the store itself.
        JSONObject person = server.store().find("persons", "workId", "T2001");
        try {
            BasiceditActivity profile = Robolectric.buildActivity(BasiceditActivity.class,
                    new Intent().putExtra("impic", "")).setup().get();
            click(profile, R.id.avatar_img1);
            // Item 1 of the chooser dialog starts an ACTION_PICK activity for result, which the
            // next lines answer.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

            File picked = new File(profile.getFilesDir(), "picked.png");
            // The same eight bytes serve as both the picked file and the cropped file, and are
            // later compared byte for byte with what the avatar URL serves.
            byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
            Files.write(picked.toPath(), image);
            Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

            // Answering the pick makes the screen start a crop on the picked Uri. No cropper runs,
            // so the test writes the image itself to the output Uri the crop intent names.
            Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
            assertEquals(Uri.fromFile(picked), crop.getData());
            Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.write(new File(cropped.getPath()).toPath(), image);
            // RESULT_OK with null data is enough, because the screen reads the cropped image from
            // the output path it chose.
            shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, null);

            waitForToast(profile.getString(R.string.upload_avatar_success));
            String avatarUrl = person.getString("imgUrl");
            assertEquals("http://platform.school.example:8088/avatar/o/10001.jpg", avatarUrl);
            try (InputStream in = new URL(avatarUrl).openStream()) {
                assertArrayEquals(image, in.readAllBytes());
            }

            // the "me" page shows it again and hands it to the profile page
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main, R.id.rb_tab_me);
            waitUntil(() -> "张老师".equals(text(main, R.id.tv_menew_name)));
            // Activities started during setup and the tab click are cleared, so the next started
            // activity is the one the name click opens.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            click(main, R.id.tv_menew_name);
            Intent edit = shadowOf(main).getNextStartedActivity();
            assertStarted(BasiceditActivity.class, edit);
            assertEquals(avatarUrl, edit.getStringExtra("impic"));
        } finally {
            person.put("imgUrl", "");
            server.store().remove("avatars", "userId", "10001");
        }
    }
}
