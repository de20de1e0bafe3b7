/*
 * Hosts three tabs (continent, country and search), each running its own activity, and colors the
 * tab indicators so the current one stands out. The static selectedTab, set by the caller before
 * launch, picks the tab that opens first. onStart then installs a listener that recolors the
 * indicators on every tab change.
 */
package com.zaltaria.ash;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;

public class TabWidget extends TabActivity {
	
	TabHost tabHost;
	/**
	 * Static so another activity can set it before starting this one; it must be 0, 1 or 2, the
	 * indexes of the tabs in the order they are added below.
	 */
	static int selectedTab;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);
        
        

        Resources res = getResources(); // Resource object to get Drawables
        tabHost = getTabHost(); // The activity TabHost
        TabHost.TabSpec spec; // Reusable TabSpec for each tab
        Intent intent; // Reusable Intent for each tab

// Initialize a TabSpec for each tab and add it to the TabHost
       
       
       intent = new Intent().setClass(this, ContinentActivity.class);
        spec = tabHost.newTabSpec("continent").setIndicator("Continent Tour",
                          res.getDrawable(R.drawable.continenpic))
                      .setContent(intent);
        tabHost.addTab(spec);

             

        // Do the same for the other tabs
        intent = new Intent().setClass(this, CountryActivity.class);
        spec = tabHost.newTabSpec("country").setIndicator("Country Tour",
                          res.getDrawable(R.drawable.countrpic))
                      .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, SearchActivity.class);
        spec = tabHost.newTabSpec("search").setIndicator("Search",
                          res.getDrawable(R.drawable.searchpic))
                      .setContent(intent);
        tabHost.addTab(spec);
        tabHost.getTabWidget();
        
        // Paints all indicators in the unselected dark color; the count 3 must match the number of
        // addTab calls.
        for(int i=0; i<3; i++)
        tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.rgb(51,0,0));
       
        // Highlights the starting tab by hand, because the change listener is not registered until
        // onStart and so does not react to setCurrentTab here.
        tabHost.getTabWidget().getChildAt(selectedTab).setBackgroundColor(Color.rgb(102,51,0));  // selected tab color
        tabHost.setCurrentTab(selectedTab);
    }
    
    

    @Override
    protected void onStart(){
   	 super.onStart();
   	 
   	// onStart runs after onCreate and again on each restart, and every run replaces the listener.
   	tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
		@Override
		public void onTabChanged(String tabId) {
	// Highlights the new tab first, then the loop darkens the rest; for example, switching to tab
	// 2 leaves tabs 0 and 1 dark.
	tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.rgb(102,51,0));  // selected tab color

	for(int i=0; i<3; i++)
	{
		if(i!=tabHost.getCurrentTab()){
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor((Color.rgb(51,0,0) ));
		}
	}
		}
	});
   	 
    }
}
