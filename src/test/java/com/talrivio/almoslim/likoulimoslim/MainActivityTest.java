/*
 * Checks the home screen's routing and its reminder. Taps are sent to the ListView and the started
 * Intent is read back from Robolectric. The reminder test fires the alarm that onCreate scheduled
 * and checks the notification it posts.
 */
package com.talrivio.almoslim.likoulimoslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.talrivio.almoslim.likoulimoslim.quran.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit creates a new test object for each test, so every test gets a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent tap(int position) {
        ((ListView) activity.findViewById(R.id.lv_main)).performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void typeOpensItsFatawy() {
        // Position 1 is the second entry in fatwa_types, which the test expects to be الصيام.
        Intent intent = tap(1);
        assertEquals(FatawyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("الصيام", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fatihaOpensTheTextScreen() {
        // Position 3 is the appended Fatiha entry, so these positions assume three fatwa types.
        Intent intent = tap(3);
        assertEquals(TextActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("سورة الفاتحة", intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(activity.getString(R.string.fatiha_text), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void alarmPostsTheReminderThatOpensMain() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Fires the alarm that onCreate scheduled, and the looper idle lets the receiver post its
        // notification under id 1.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("تذكير", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("لا تنسى ابدا ذكر الله", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
