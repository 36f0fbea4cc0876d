/*
 * Builds the home list from the fatwa_types string array with one Fatiha entry added at the end,
 * and sends each tap either to FatawyActivity with the tapped type as EXTRA_TEXT or to
 * TextActivity with the surah text and title. Each onCreate also schedules the AlertReceiver
 * broadcast through AlarmManager, so the reminder is set again whenever this screen is created.
 */
package com.talrivio.almoslim.likoulimoslim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrivio.almoslim.likoulimoslim.quran.TextActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: the fatwa types, then Surat al-Fatiha. Starting it sets the repeating reminder.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The array is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the add below would throw UnsupportedOperationException on it.
        final List<String> entries = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fatwa_types)));
        entries.add(getString(R.string.fatiha_title));
        ListView listView = findViewById(R.id.lv_main);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Fatiha entry is always last because it was added last. With three types the
                // size is 4, so position 3 opens the surah and positions 0 to 2 open fatawy.
                if (position == entries.size() - 1) {
                    TextActivity.newIntent(MainActivity.this, getString(R.string.fatiha_text), getString(R.string.fatiha_title));
                } else {
                    // The label itself goes out as the type, so it must be exactly the text stored
                    // for that type.
                    startActivity(new Intent(MainActivity.this, FatawyActivity.class)
                            .putExtra(Intent.EXTRA_TEXT, entries.get(position)));
                }
            }
        });

        // Every onCreate builds the same request code and an equal Intent, so this PendingIntent
        // matches the previous one and the alarm set below replaces the earlier one instead of
        // adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, AlertReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The first alarm is about twelve hours from now, then roughly every twelve hours after
        // that. Because it is inexact the system may batch it, and RTC_WAKEUP wakes the device for
        // it.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_DAY,
                AlarmManager.INTERVAL_HALF_DAY, pendingIntent);
    }
}
