/*
 * Shows a title and a block of text passed in by the caller, and lets the user share that text by
 * tapping it. newIntent packs the title and text into the standard EXTRA_TITLE and EXTRA_TEXT
 * extras and starts the screen; onCreate reads both back from the intent and keeps the text for
 * onClick, which hands it to ContentUtil.shareText.
 */
package com.talrivio.almoslim.likoulimoslim.quran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrivio.almoslim.likoulimoslim.R;
import com.talrivio.almoslim.likoulimoslim.other.ActivityUtils;
import com.talrivio.almoslim.likoulimoslim.other.ContentUtil;

/**
 * Description: Screen that shows a longer piece of text.
 */

public class TextActivity extends AppCompatActivity implements View.OnClickListener{

    //region Members
    private TextView tvText;

    /**
     * Kept from onCreate so onClick can share the same text without reading the intent again.
     */
    private String stringExtra;
    //endregion

    //region Navigation
    public static void newIntent(Activity activity, String msg, String title) {
        Intent intent = new Intent(activity, TextActivity.class);
        // These keys must match the ones onCreate reads, or the screen gets null for them.
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        activity.startActivity(intent);
    }
    //endregion

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);

        // The title is read straight from the launching intent, so a screen started without
        // EXTRA_TITLE passes null here.
        ActivityUtils.setupToolbar(this, getIntent().getStringExtra(Intent.EXTRA_TITLE));

        // Initialize UI
        tvText = findViewById(R.id.tv_text);
        // The activity is its own listener, so a tap anywhere on the text view runs onClick.
        tvText.setOnClickListener(this);

        // Get data for this screen
        stringExtra = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        tvText.setText(stringExtra);
    }
    //endregion

    @Override
    public void onClick(View v) {
        // Shares whatever onCreate stored, which is null if the intent had no EXTRA_TEXT.
        ContentUtil.shareText(this, stringExtra);
    }
}
