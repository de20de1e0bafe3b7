/*
 * Shows a two-level list over the read-only "tourism" table: first each distinct value of one
 * column, then the places whose column equals the tapped value; a tap on a place starts Finalv
 * with its name. The field group switches the tap handler between the two levels. The database
 * opened in onCreate stays open for both queries until onDestroy.
 */
package com.zaltaria.ash;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Continent tab: lists the continents, then the places of the chosen one. CountryActivity reuses
 * it with the country column.
 */
public class ContinentActivity extends ListActivity {

    /**
     * Read in onCreate and on every group tap, so a subclass must set it in its constructor,
     * before onCreate runs.
     */
    String column = "continent";
    /** The continent (or country) whose places are listed; null while the groups are listed. */
    String group;
    SQLiteDatabase database;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        database = new DataHelper(this).openDataBase();
        // The leading true makes the query distinct, so each group appears once, sorted by the
        // same column.
        show(database.query(true, "tourism", new String[] { column },
                null, null, null, null, column, null));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        String name = ((TextView) v).getText().toString();
        // Nothing sets group back to null, so after the first tap every later tap opens a place.
        if (group == null) {
            group = name;
            show(database.query("tourism", new String[] { "place" },
                    column + "=?", new String[] { group }, null, null, "place"));
        } else {
            Intent i = new Intent(this, Finalv.class);
            i.putExtra("com.zaltaria.ash.conticlick", name);
            startActivity(i);
        }
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    /** Lists the first column of every row, then closes the cursor. */
    private void show(Cursor cursor) {
        ArrayList<String> items = new ArrayList<String>();
        while (cursor.moveToNext()) {
            items.add(cursor.getString(0));
        }
        cursor.close();
        // The tap handler casts the tapped row to TextView, so this layout's root view must be a
        // TextView.
        setListAdapter(new ArrayAdapter<String>(this, R.layout.searchlistcolor, items));
    }
}
