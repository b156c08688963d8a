/*
 * Builds the drop-out sheet screen with a sheet picture address in the filePath extra and checks
 * its two taps. The head teacher's sign button opens the signature pad. The picture opens the
 * full-size viewer, which receives the same address in the dd extra.
 */
package com.pelveno.lqz.me;

import android.content.Intent;

import com.pelveno.lqz.AppTest;
import com.pelveno.lqz.R;
import com.pelveno.lqz.lhactivity.OutSchoolActivity;
import com.pelveno.lqz.lhactivity.bigPicActivity;
import com.pelveno.lqz.lhactivity.drawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drop-out approval sheet: the signature pad and the sheet's picture full size.
 */
public class DropOutSheetTest extends AppTest {

    @Test
    public void theSheetOpensTheSignaturePadAndItsPictureFullSize() {
        String sheet = "http://platform.school.example:8088/platform/dl/outschool.png";
        OutSchoolActivity activity = Robolectric.buildActivity(OutSchoolActivity.class,
                new Intent().putExtra("filePath", sheet)).setup().get();

        click(activity, R.id.Sx_Btn_zhuren);
        assertStarted(drawActivity.class, shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.pic4zhuren);
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertStarted(bigPicActivity.class, picture);
        // The address is passed on unchanged from filePath to dd.
        assertEquals(sheet, picture.getStringExtra("dd"));
    }
}
