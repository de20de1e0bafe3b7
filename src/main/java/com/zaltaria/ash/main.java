/*
 * Entry screen. It warns with a toast when no network is active or connecting, then offers three
 * buttons. Each button stores a tab index in TabWidget.selectedTab and starts the tab screen by
 * action string, so that screen opens on the continent, country or search tab.
 */
package com.zaltaria.ash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class main extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null result means there is no active network; the toast is only a warning, and setup
        // continues.
        if (netInfo == null || !netInfo.isConnectedOrConnecting()) {
            Toast.makeText(getApplicationContext(), "Please connect to Internet for better user experience(for viewing images)", Toast.LENGTH_LONG).show();
        }
        
        Button bConti = this.findViewById(R.id.bConti);
        Button bCountry = this.findViewById(R.id.bCountry);
        Button bSearch = this.findViewById(R.id.bSearch);
        
        bConti.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		// This must be set before startActivity, because TabWidget.onCreate reads it to
        		// pick the first tab; 0 is the continent tab.
        		TabWidget.selectedTab = 0;
        		// The target is resolved by action name, so it depends on an activity declaring
        		// this action in the manifest.
        		startActivity(new Intent("example.android.ex.tabwidget"));
        	}
		});
        
        bCountry.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		TabWidget.selectedTab = 1;
        		startActivity(new Intent("example.android.ex.tabwidget"));
        	}
		});
        
        bSearch.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		TabWidget.selectedTab = 2;
        		startActivity(new Intent("example.android.ex.tabwidget"));
        	}
		});
    }
}
