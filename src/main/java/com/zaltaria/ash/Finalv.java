/*
 * Looks up the description and image URL of the place named by the intent extra. It shows the name
 * and description in text views and loads the URL in the WebView, then closes the cursor and the
 * database before onCreate returns.
 */
package com.zaltaria.ash;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Place view: the name, description and picture of the place passed under
 * "com.zaltaria.ash.conticlick".
 */
public class Finalv extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.finalv);

        String place = getIntent().getStringExtra("com.zaltaria.ash.conticlick");
        DataHelper myDbHelper = new DataHelper(this);
        // The name is passed as a bound argument to place=?, and only the first matching row is
        // read.
        Cursor cursor = myDbHelper.openDataBase().query("tourism",
                new String[] { "description", "image" }, "place=?", new String[] { place },
                null, null, null);
        ((TextView) findViewById(R.id.tvPlace)).setText(place);
        cursor.moveToFirst();
        ((TextView) findViewById(R.id.tvDescription)).setText(cursor.getString(0));
        // The picture comes from the web, hence main's notice to connect to the Internet.
        ((WebView) findViewById(R.id.wvImage)).loadUrl(cursor.getString(1));
        cursor.close();
        // Closing here leaves no database open once the view is built.
        myDbHelper.close();
    }
}
