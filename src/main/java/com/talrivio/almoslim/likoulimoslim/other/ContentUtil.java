/*
 * normalize brings Arabic text and search keys to one form so they can be compared, and shareText
 * sends plain text through the system chooser.
 */
package com.talrivio.almoslim.likoulimoslim.other;

import android.app.Activity;
import android.content.Intent;

public class ContentUtil {
    /**
     * Drops the diacritics (tanwin, harakat, shadda, sukun) and tatweel and writes أ إ آ as ا, so
     * that a search matches however the text is written.
     */
    public static String normalize(String text) {
        // Diacritics are removed first, then the three hamza or madda alef forms become a bare
        // alef.
        return text.replaceAll("[\u064B-\u0652\u0640]", "").replaceAll("[أإآ]", "ا");
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title lets the system show its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
