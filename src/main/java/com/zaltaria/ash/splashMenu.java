/*
 * Splash screen that stays up for about three seconds, then opens the main screen. When the number
 * stored in default preferences differs from 15, onCreate has DataHelper create the database.
 * After the delay, the background thread closes the helper and saves 15, so later launches skip
 * creation.
 */
package com.zaltaria.ash;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.tapfortap.TapForTap;

import java.io.IOException;

public class splashMenu extends Activity{
	
	SharedPreferences mPreferences;
	    int version;
	    int new_version;

	   DataHelper myDbHelper;
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.splash);
	        
	        // Changing this number makes the next launch recreate the database, because the stored
	        // value no longer matches.
	        new_version = 15;
	        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	        // Defaults to 0 when nothing is stored yet, so creation runs on first launch.
	        version = mPreferences.getInt("com.zaltaria.ash.vers", 0);
	        if (version != new_version) {
	        loadDatabaseActivity();
	        }   
	        	
		        TapForTap.initialize(this, "YOUR_TAPFORTAP_APP_ID");
	    final Thread logotimer = new Thread() { 
	            @Override
	            public void run() {
	                try {
	                    int timer = 0;
	                    // 30 sleeps of 100 ms give about 3 seconds; an interrupt is only logged,
	                    // and the loop keeps counting to the full total.
	                    while (timer < 3000) {
	                        try {
	                            sleep(100);
	                            timer = timer +100;
	                        } catch(InterruptedException e) {
	                            e.printStackTrace();   
	                        }
	                    } 
	                    // myDbHelper is set here, because the same condition made onCreate call
	                    // loadDatabaseActivity.
	                    if (version != new_version) {
	                    myDbHelper.close();
	                    SharedPreferences.Editor editor = mPreferences.edit();
	                    editor.putInt("com.zaltaria.ash.vers", new_version);
	                    editor.commit();
	                    }
	            
	                    startActivity(new Intent("com.zaltaria.ash.main"));
	                } finally {
	                    // Runs in finally, so the splash closes even if saving or startActivity
	                    // throws.
	                    finish();
	                }
	            }
	          };
	        setContentView(R.layout.splash);
	        logotimer.start();
	    }
	    private void loadDatabaseActivity() {

		        myDbHelper = new DataHelper(this);
		        try {

		                myDbHelper.createDataBase();

		        } catch(IOException ioe) {

		                // Turns the IOException into an Error, which halts startup rather than
		                // continuing without a database.
		                throw new Error("Unable to create database");

		        }
	    }
	
}
