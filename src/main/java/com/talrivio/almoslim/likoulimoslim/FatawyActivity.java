/*
 * Shows the fatwas of one type, given in the starting intent, as a one-column list.
 * BaseSearchActivity owns the fItems list and calls getList to load it and notifyItems to push
 * results. The adapter is handed that same list, so a tapped position indexes straight into
 * fItems. Tapping a row puts its question and answer into two text views and hides the list. Back
 * shows the list again before the activity is left.
 */
package com.talrivio.almoslim.likoulimoslim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrivio.almoslim.likoulimoslim.boukhari.BaseSearchActivity;
import com.talrivio.almoslim.likoulimoslim.boukhari.DBManager;
import com.talrivio.almoslim.likoulimoslim.boukhari.OnItemClickListener;
import com.talrivio.almoslim.likoulimoslim.other.ActivityUtils;

import java.util.List;

public class FatawyActivity extends BaseSearchActivity<Fatwa> implements OnItemClickListener {
    private Context context = FatawyActivity.this;
    private RecyclerView fatawyRecycler;
    private FatawyAdapter fatawyAdapter;
    private String fatwaType;
    private TextView question, answer;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //Get the fatwa type sent with the intent; needed before the base class loads the list
        Intent intent = getIntent();
        fatwaType = intent.getStringExtra(Intent.EXTRA_TEXT);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fatwa);
        //Sets the Toolbar with action bar
        ActivityUtils.setupToolbar(this, R.string.cat_fatawy);
        //Recycler Setup
        View view = findViewById(R.id.lay_index_container);
        view.setBackgroundColor(getResources().getColor(R.color.screen_bg));

        fatawyRecycler = findViewById(R.id.rec_index);
        fatawyRecycler.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));

        // The adapter gets the fItems list itself, not a copy, so notifyItems refilling it keeps
        // adapter rows and fItems indexes in step.
        fatawyAdapter = new FatawyAdapter(context, fItems, fatawyRecycler);
        fatawyRecycler.setAdapter(fatawyAdapter);
        fatawyAdapter.setOnItemClickListener(this);

        question = findViewById(R.id.tv_question);
        answer = findViewById(R.id.tv_answer);
    }

    @Override
    public List<Fatwa> getList() {
        // Queries by fatwaType, which is why that field has to be set before super.onCreate runs.
        return DBManager.getInstance(context).getFatawyList(fatwaType);
    }

    @Override
    public void notifyItems(List<Fatwa> items) {
        fatawyAdapter.notifyItems(items);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter's getChildAdapterPosition, which is never
        // NO_POSITION here, so it is a valid index into fItems.
        Fatwa fatwa = fItems.get(position);

        question.setText(fatwa.getQuestion());
        answer.setText(fatwa.getAnswer());

        // GONE doubles as the marker that a fatwa is open, and onBackPressed tests for it.
        fatawyRecycler.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // With a fatwa open, the first back press only restores the list, and a second one leaves
        // the activity.
        if (fatawyRecycler.getVisibility() == View.GONE )
            fatawyRecycler.setVisibility(View.VISIBLE);
        else
            super.onBackPressed();
    }
}
