/*
 * Loads every "place" value from the "tourism" table, sorted by that column, into a static array
 * and shows it in a list that narrows as the user types. Each text change rebuilds a filtered list
 * of the entries that contain the typed text, ignoring case, and sets a new adapter on the list.
 * Tapping a row starts Finalv with that row's text as an extra, and pausing hides the soft
 * keyboard.
 */
package com.zaltaria.ash;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchActivity extends Activity{

/**
 * Static, so it is reassigned on every onCreate and read by the text listener; its order matches
 * the query's sort on place.
 */
public static String[] lv_arr;

    private EditText searchField;
    private ListView listView;       
    /**
     * Reused result buffer: it is cleared before each filter pass, and the adapter set in
     * onTextChanged wraps this same list object.
     */
    private ArrayList<String> arr_sort = new ArrayList<String>();
    int textlength = 0;
    
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.lsearch);
        
        DataHelper myDbHelper = new DataHelper(this);
        SQLiteDatabase database = myDbHelper.openDataBase();
        String[] columns = { "place" };//table column name

        Cursor cursor = database.query("tourism", columns, null, null,null, null, "place");//table name

        // With zero rows the loop below does not run and the array stays empty.
        cursor.moveToFirst();
        lv_arr=new String[cursor.getCount()];
       
        // Reads one row per pass and then advances the cursor; for example, 3 rows fill indexes 0,
        // 1 and 2.
        for(int i = 0; i < cursor.getCount(); i++){
            lv_arr[i] = cursor.getString(cursor.getColumnIndex("place"));
            cursor.moveToNext();
        }
        
        cursor.close();
        myDbHelper.close();
        
        listView = findViewById(R.id.ListView01);                     
        searchField = findViewById(R.id.EditText01);

        // pass the Array to the ListviewAdapter 
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.searchlistcolor, lv_arr));


      
        searchField.addTextChangedListener(new TextWatcher() {                          // filters the list as the user types

        	@Override
            public void afterTextChanged(final Editable s) {

                }

               @Override
                public void beforeTextChanged(final CharSequence s, final int start,
                                final int count, final int after) {

                }

               @Override
                public void onTextChanged(final CharSequence s, final int start,
                                final int before, final int count) {
                        
                       textlength = searchField.getText().length();            // textlength = EditText length
                        arr_sort.clear();
                      
                       
                        for (int i = 0; i < lv_arr.length; i++) {
                             // Entries shorter than the query cannot contain it, so they skip the
                             // substring test; for example, a 5-letter query skips a 4-letter
                             // place.
                             if (textlength <= lv_arr[i].length()) {
                             String query = searchField.getText().toString();

                      // Both sides are uppercased, so "par" matches "Paris". An empty query
                      // matches every entry, which restores the full list.
                      if (lv_arr[i].toUpperCase().indexOf(query.toUpperCase())!=-1) {                              // case-insensitive match
                           arr_sort.add(lv_arr[i]);                                 //add item to arr_sort
                             }
                                 }
                       }
                        // Matches keep lv_arr's sorted order because the loop walks it from the
                        // start.
                        listView.setAdapter(new ArrayAdapter<String>(SearchActivity.this, R.layout.searchlistcolor, arr_sort));
                       
                       
                }
                
    });
         
    
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    
	    @Override
	    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	     // Takes the place name from the clicked row's text, relying on each row view being a
	     // TextView.
	     String place = ((TextView) view).getText().toString();
	        
	       Intent i = new Intent(SearchActivity.this, Finalv.class);
	       // The receiving activity looks up the chosen place under this extra key.
	       i.putExtra("com.zaltaria.ash.conticlick", place);
	       startActivity(i);
	    }
	});
 
        cursor.close();
    }
    
	@Override
    protected void onPause() {
            super.onPause();
            
            // Closes the soft keyboard tied to the search field's window when this screen loses
            // the foreground.
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }    
	
}
