/*
 * Copies the bundled tourism.db asset onto the app's database path and opens that file read-only.
 * openDataBase only finds the file at that path, so createDataBase must have run first. close
 * releases the database most recently opened through this helper.
 */
package com.zaltaria.ash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs the place database bundled in the assets and opens it for the tabs.
 */
public class DataHelper {

    private static final String DB_NAME = "tourism.db";

    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DataHelper(Context context) {
        myContext = context;
    }

    /** Copies the bundled database over the app's database file, replacing an older copy. */
    public void createDataBase() throws IOException {
        // Creates the databases folder, so the output stream below can create the file on a first
        // install.
        myContext.getDatabasePath(DB_NAME).getParentFile().mkdirs();
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        OutputStream myOutput = new FileOutputStream(myContext.getDatabasePath(DB_NAME));
        try {
            byte[] buffer = new byte[1024];
            int length;
            // Copies 1024 bytes at a time until read returns -1 at the end of the asset.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        } finally {
            myInput.close();
            myOutput.close();
        }
    }

    public SQLiteDatabase openDataBase() {
        // Opened read-only, so any write through the returned database fails.
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return myDataBase;
    }

    public void close() {
        // The null check lets close run even when openDataBase was never called.
        if (myDataBase != null) {
            myDataBase.close();
        }
    }
}
