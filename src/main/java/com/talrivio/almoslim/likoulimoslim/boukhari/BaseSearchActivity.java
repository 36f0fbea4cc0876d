/*
 * Subclasses supply the items through getList and show a filtered list through notifyItems.
 * onCreate takes one snapshot of the items. Each change to the query filters that whole snapshot,
 * not the last result, so deleting characters widens the list again.
 */
package com.talrivio.almoslim.likoulimoslim.boukhari;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.talrivio.almoslim.likoulimoslim.other.ContentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the list once and filters it with the search on the action bar.
 */
public abstract class BaseSearchActivity<T extends BaseSearch> extends AppCompatActivity {
    // The rows on screen. The loaded items are kept apart, because notifyItems refills this list.
    protected final List<T> fItems = new ArrayList<>();
    private List<T> allItems;

    public abstract List<T> getList();

    public abstract void notifyItems(List<T> items);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getList is called inside super.onCreate, so a subclass must be able to answer it before
        // any views it sets up after calling super.
        allItems = getList();
        fItems.addAll(allItems);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Assumes the theme provides a support action bar; without one this call throws a
        // NullPointerException.
        SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
        menu.add(android.R.string.search_go).setActionView(searchView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView do its default submit, because filtering already
                // happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // isSame gets the normalized key, so items must compare it against normalized text
                // of their own.
                String key = ContentUtil.normalize(newText);
                List<T> items = new ArrayList<>();
                for (T item : allItems) {
                    if (item.isSame(key)) items.add(item);
                }
                notifyItems(items);
                return true;
            }
        });
        return true;
    }
}
