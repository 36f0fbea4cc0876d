/*
 * Starts TextActivity with a title and a text and checks that the title is on the action bar and
 * the text is in tv_text. It then checks that a tap on the text opens a chooser whose wrapped
 * intent carries that same text.
 */
package com.talrivio.almoslim.likoulimoslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.talrivio.almoslim.likoulimoslim.quran.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
    @Test
    public void showsTheTextAndATapSharesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class)
                .putExtra(Intent.EXTRA_TITLE, "العنوان").putExtra(Intent.EXTRA_TEXT, "النص");
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tv_text);
        assertEquals("العنوان", activity.getSupportActionBar().getTitle());
        assertEquals("النص", text.getText().toString());

        text.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the text is read from that
        // inner intent.
        assertEquals("النص", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
