/*
 * A single SQLiteOpenHelper holds the fatawy table. It loads every row from the asset the first
 * time the database file is created, then answers queries by type. getInstance must be used
 * instead of the private constructor, and getFatawyList is the read path the rest of the code goes
 * through.
 */
package com.talrivio.almoslim.likoulimoslim.boukhari;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talrivio.almoslim.likoulimoslim.Fatwa;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The fatawy database, filled on creation from assets/fatawy.tsv (type, mofty name, question and
 * answer, tab-separated, one fatwa a line).
 */
public class DBManager extends SQLiteOpenHelper {
    private static DBManager instance;
    private final Context context;

    private DBManager(Context context) {
        // Version 1 with an empty onUpgrade means onCreate runs only when the file is missing. A
        // changed asset is therefore not reloaded into an existing database.
        super(context, "fatawy.db", null, 1);
        this.context = context;
    }

    public static synchronized DBManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the singleton never holds the activity that
            // first asked for it.
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE fatawy (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, mofty_name TEXT, question TEXT, answer TEXT)");
        // SQLiteOpenHelper runs onCreate inside a transaction, so an exception here rolls back the
        // table and the inserts, and the next open tries again.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("fatawy.tsv"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must split into exactly four fields to match the four placeholders.
                // split drops trailing empty strings, so a line whose answer is empty gives three
                // arguments and fails to bind.
                db.execSQL("INSERT INTO fatawy (type, mofty_name, question, answer) VALUES (?, ?, ?, ?)", line.split("\t"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Fatwa> getFatawyList(String type) {
        // A null type returns every row. Any other value must equal the stored type exactly, with
        // no normalizing.
        Cursor cursor = type == null
                ? getReadableDatabase().rawQuery("SELECT * FROM fatawy", null)
                : getReadableDatabase().rawQuery("SELECT * FROM fatawy WHERE type = ?", new String[]{type});
        List<Fatwa> fatawy = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The column indexes follow the CREATE TABLE order, because the query is SELECT *: 0
            // id, 1 type, 2 mofty_name, 3 question, 4 answer.
            fatawy.add(new Fatwa().setFatwaId(cursor.getInt(0)).setFatwyType(cursor.getString(1))
                    .setMoftyName(cursor.getString(2)).setQuestion(cursor.getString(3)).setAnswer(cursor.getString(4)));
        }
        cursor.close();
        return fatawy;
    }
}
