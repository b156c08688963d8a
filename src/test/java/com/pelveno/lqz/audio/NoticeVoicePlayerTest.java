/*
 * Checks that the notice player plays its tone on every start but vibrates only for a user whose
 * stored settings turn vibration on. The same singleton is started twice, and a login in between
 * switches which user's settings it reads.
 */
package com.pelveno.lqz.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.pelveno.lqz.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeVoicePlayerTest extends AppTest {

    @Test
    public void aNewMessagePlaysTheToneAndVibratesOnlyWhenTheUserTurnedVibrationOn() {
        Context context = RuntimeEnvironment.getApplication();
        // The student's stored settings have vibration off (isVibration 0).
        login(STUDENT_PHONE, STUDENT_PASSWORD);
        // The tone is the app's raw resource under the id the player names.
        assertEquals("com.pelveno.lqz:raw/notice_voice", context.getResources().getResourceName(2131755010));
        Uri tone = Uri.parse("android.resource://com.pelveno.lqz/2131755010");
        // ShadowMediaPlayer can only prepare a data source that has media info registered. Here it
        // gets a 250 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), new ShadowMediaPlayer.MediaInfo(250, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        final MediaPlayer[] players = new MediaPlayer[1];
        // The create listener records each MediaPlayer the shadow sees created. The one-element
        // array lets the lambda write to it, and each later creation overwrites it, so players[0]
        // is always the newest.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players[0] = player);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Both starts use the same instance, so the second start vibrates only because the
        // teacher's login replaced the stored settings.
        NoticeVoicePlayer player = NoticeVoicePlayer.getInstance();
        player.start();
        assertTrue(players[0].isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());

        // The teacher's stored settings have vibration on; the login saves them.
        login(TEACHER_PHONE, TEACHER_PASSWORD);
        player.start();
        assertTrue(players[0].isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The pattern reads as wait 100 ms, vibrate 400 ms, pause 100 ms, vibrate 400 ms.
        assertArrayEquals(new long[]{100, 400, 100, 400}, shadowOf(vibrator).getPattern());
    }
}
