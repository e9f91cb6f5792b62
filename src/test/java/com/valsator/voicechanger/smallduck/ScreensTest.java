/*
 * Robolectric tests that drive the screens after the splash by clicking their views and reading
 * the intents each activity started from its shadow. Runtime permissions are granted through the
 * application shadow and write-settings through the AppOpsManager mode that
 * Settings.System.canWrite reads. Robolectric resets preferences and grants between tests, so each
 * test builds its own state.
 */
package com.valsator.voicechanger.smallduck;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.e3games.voicechanger.MainActivity;
import com.valsator.voicechanger.R;
import com.valsator.voicechanger.utils.MySettingsss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The screens after the splash: permissions, main, and the close-app and rate dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** CL_RA itself, telling finishing the whole task (finishAffinity) from finishing the dialog. */
    public static class TaskCL_RA extends CL_RA {
        /**
         * finish alone leaves this false, which lets the tests tell closing the dialog from
         * closing the task.
         */
        boolean taskFinished;

        @Override
        public void finishAffinity() {
            taskFinished = true;
            super.finishAffinity();
        }
    }

    /**
     * Null leaves CLOSE_APP out of the intent, a case MainActivity's Back never produces.
     */
    private TaskCL_RA open(Integer mode) {
        Intent intent = new Intent(app, CL_RA.class);
        if (mode != null) intent.putExtra(CL_RA.CLOSE_APP, mode);
        return Robolectric.buildActivity(TaskCL_RA.class, intent).setup().get();
    }

    private void setWriteSettings(int mode) {
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void allowAsksForWhatIsMissingThenMainActivityOpens() {
        // Denied first, so the onResume run by setup cannot leave for MainActivity before the
        // clicks.
        setWriteSettings(AppOpsManager.MODE_ERRORED);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btAllowPermission).performClick();
        // The order follows listPermission, since the request is built by walking that array.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both runtime permissions now granted, the same button falls through to the
        // write-settings screen.
        activity.findViewById(R.id.btAllowPermission).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        setWriteSettings(AppOpsManager.MODE_ALLOWED);
        // Pausing and resuming re-runs onResume, the only place the activity checks for a full
        // grant.
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnMainAsksForARatingThatHighStarsTakeToTheStoreThenToClose() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(CL_RA.class.getName(), rate.getComponent().getClassName());

        // The intent Back produced is reused, so the dialog gets CLOSE_APP 1, as on a fresh
        // install with no rating.
        TaskCL_RA dialog = Robolectric.buildActivity(TaskCL_RA.class, rate).setup().get();
        dialog.findViewById(R.id.imgStar4Rate).performClick();
        assertEquals(4, MySettingsss.getRateApp(dialog));
        assertEquals("market://details?id=com.valsator.voicechanger",
                shadowOf(dialog).getNextStartedActivity().getDataString());
        assertTrue(dialog.taskFinished); // mode 1

        main.onBackPressed();
        // After the stored 4, getRateApp is nonzero so Back sends 0; the -1 default makes a
        // missing extra fail instead of passing.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra(CL_RA.CLOSE_APP, -1));
        // Back only starts the next activity and leaves MainActivity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void closeDialogYesClosesTheTaskAndNoOnlyTheDialog() {
        TaskCL_RA dialog = open(null);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lnDialogCloseApp).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lnDialogRateApp).getVisibility());
        dialog.findViewById(R.id.btNoCloseApp).performClick();
        // No is expected to finish the dialog alone, without finishAffinity.
        assertTrue(dialog.isFinishing());
        assertFalse(dialog.taskFinished);

        // 0 is the value Back sends once a rating exists.
        TaskCL_RA yes = open(0);
        yes.findViewById(R.id.btYesCloseApp).performClick();
        assertTrue(yes.taskFinished);
    }

    @Test
    public void rateDialogShowsTheStoredRatingAndLowStarsOpenAMailDraft() {
        MySettingsss.putRateApp(app, 3);
        // Mode 2 differs from what Back sends; the test expects it to hide the close dialog.
        TaskCL_RA dialog = open(2);
        assertEquals(View.GONE, dialog.findViewById(R.id.lnDialogCloseApp).getVisibility());
        int[] stars = {R.id.imgStar1Rate, R.id.imgStar2Rate, R.id.imgStar3Rate, R.id.imgStar4Rate, R.id.imgStar5Rate};
        for (int i = 0; i < 5; i++) {
            ImageView star = dialog.findViewById(stars[i]);
            // Star i counts from 0, so with a stored 3, stars 0 to 2 show selected and 3 and 4
            // unselected.
            assertEquals(i < 3 ? R.drawable.star_selected : R.drawable.star_un_selected,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }

        // Unlike the 4 stars in the Back test, 2 stars is expected to open a mail draft rather
        // than the store and to close only the dialog.
        dialog.findViewById(R.id.imgStar2Rate).performClick();
        assertEquals(2, MySettingsss.getRateApp(dialog));
        Intent mail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertTrue(dialog.isFinishing());
        assertFalse(dialog.taskFinished);
    }
}
