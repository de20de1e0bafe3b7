/*
 * Runs the app under Robolectric from launch through the splash, home screen, tab screen and place
 * view, checking against the bundled database's rows. start builds the activity that an intent
 * resolves to, and started takes the next intent the app launched. tabs chains these from launch
 * to the tab screen, and tap clicks a list row and returns what that click started. The tests
 * assume each one begins with no database file and empty preferences.
 */
package com.zaltaria.ash;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TravelGuideTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private String resolve(Intent intent) {
        // Maps an action-only intent, such as "com.zaltaria.ash.main", to the class name of the
        // manifest activity that handles it.
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private Activity start(Intent intent) throws Exception {
        // setup takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(resolve(intent)).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private Intent started() {
        // Each call removes the intent it returns from the queue, and returns null when no
        // activity was started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the launcher's activity and waits out the splash. */
    private Activity launch() throws Exception {
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Polls up to 100 times at 100 ms, so it waits about 10 seconds at most for the splash to
        // finish.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        return splash;
    }

    /** The app from its launch through the home screen's button to the tab screen. */
    private TabHost tabs(int button) throws Exception {
        launch();
        // The first started intent is the splash's jump to the home screen; the next comes from
        // the button click.
        start(started()).findViewById(button).performClick();
        return ((TabWidget) start(started())).getTabHost();
    }

    private static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows;
    }

    private Intent tap(ListView list, String text) {
        // The text must be among the rows: indexOf gives -1 otherwise.
        int i = rows(list).indexOf(text);
        // Passes the row's own view, because ContinentActivity reads the tapped text from that
        // view.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        return started();
    }

    private static void assertOpens(Intent intent, String place) {
        assertEquals(Finalv.class.getName(), intent.getComponent().getClassName());
        assertEquals(place, intent.getStringExtra("com.zaltaria.ash.conticlick"));
    }

    @Test
    public void startReplacesDatabaseAndOpensMain() throws Exception {
        // An empty tourism.db stands in the way, so the 11-row count below shows that the launch
        // copied the asset over it.
        app.getDatabasePath("tourism.db").getParentFile().mkdirs();
        new FileOutputStream(app.getDatabasePath("tourism.db")).close();

        Activity splash = launch();

        assertEquals(splashMenu.class, splash.getClass());
        assertTrue(splash.isFinishing());
        // After the copy, the splash records 15 as the installed version.
        assertEquals(15, PreferenceManager.getDefaultSharedPreferences(app).getInt("com.zaltaria.ash.vers", 0));
        assertEquals(11, new DataHelper(app).openDataBase().rawQuery("SELECT place FROM tourism", null).getCount());
        assertEquals(main.class.getName(), resolve(started()));
    }

    @Test
    public void startWithCurrentVersionCopiesNothing() throws Exception {
        // With version 15 already stored, the splash copies nothing, so no database file exists
        // afterwards.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("com.zaltaria.ash.vers", 15).commit();
        launch();
        assertFalse(app.getDatabasePath("tourism.db").exists());
        assertEquals(main.class.getName(), resolve(started()));
    }

    @Test
    public void homeButtonsChooseTab() throws Exception {
        // With no active network, the home screen shows its connect notice.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity home = start(new Intent("com.zaltaria.ash.main"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please connect to Internet"));

        int[] buttons = { R.id.bConti, R.id.bCountry, R.id.bSearch };
        // Buttons 0, 1 and 2 set TabWidget.selectedTab to their own index and each start the tab
        // screen.
        for (int tab = 0; tab < 3; tab++) {
            home.findViewById(buttons[tab]).performClick();
            assertEquals(tab, TabWidget.selectedTab);
            assertEquals(TabWidget.class.getName(), resolve(started()));
        }
    }

    @Test
    public void tabScreenHighlightsCurrentTab() throws Exception {
        TabHost host = tabs(R.id.bCountry);
        List<Object> labels = asList("Continent Tour", "Country Tour", "Search");
        for (int i = 0; i < 3; i++) {
            View tab = host.getTabWidget().getChildAt(i);
            assertEquals(labels.get(i), ((TextView) tab.findViewById(android.R.id.title)).getText());
            assertEquals(View.VISIBLE, tab.findViewById(android.R.id.icon).getVisibility());
        }
        // The country button makes tab 1 current, so only tab 1 has 0xFF663300 and the others have
        // 0xFF330000; moving to tab 2 moves the colour with it.
        assertEquals(asList(0xFF330000, 0xFF663300, 0xFF330000), colors(host));
        host.setCurrentTab(2);
        assertEquals(asList(0xFF330000, 0xFF330000, 0xFF663300), colors(host));
    }

    private static List<Object> colors(TabHost host) {
        List<Object> colors = new ArrayList<Object>();
        for (int i = 0; i < 3; i++) {
            colors.add(((ColorDrawable) host.getTabWidget().getChildAt(i).getBackground()).getColor());
        }
        return colors;
    }

    @Test
    public void searchNarrowsPlaces() throws Exception {
        View tab = tabs(R.id.bSearch).getCurrentView();
        ListView list = tab.findViewById(R.id.ListView01);
        EditText field = tab.findViewById(R.id.EditText01);
        List<Object> all = rows(list);
        assertEquals(asList("Colosseum", "Eiffel Tower", "Grand Canyon"), all.subList(0, 3));
        assertEquals(11, all.size());

        // "tOWER" still matches "Eiffel Tower" and "Leaning Tower of Pisa", so the filter ignores
        // case and matches inside names.
        field.setText("tOWER");
        assertEquals(asList("Eiffel Tower", "Leaning Tower of Pisa"), rows(list));
        assertOpens(tap(list, "Leaning Tower of Pisa"), "Leaning Tower of Pisa");
        // Emptying the field brings back all 11 rows in their first order.
        field.setText("");
        assertEquals(all, rows(list));
    }

    /** Lists a tour's groups, chooses one, then its first place. */
    private void tour(int button, List<Object> groups, String group, List<Object> places) throws Exception {
        ListView list = tabs(button).getCurrentView().findViewById(android.R.id.list);
        assertEquals(groups, rows(list));
        // A group tap starts nothing, so started returns null and the same list now holds that
        // group's places.
        assertNull(tap(list, group));
        assertEquals(places, rows(list));
        // The "" + turns the list's Object into the String that tap and the extra check compare
        // against.
        assertOpens(tap(list, "" + places.get(0)), "" + places.get(0));
    }

    @Test
    public void continentTour() throws Exception {
        tour(R.id.bConti, asList("Africa", "Asia", "Europe", "North America", "South America"), "Europe",
                asList("Colosseum", "Eiffel Tower", "Leaning Tower of Pisa", "Louvre Museum"));
    }

    @Test
    public void countryTour() throws Exception {
        tour(R.id.bCountry, asList("China", "Egypt", "France", "India", "Italy", "Peru", "United States"), "India",
                asList("Red Fort", "Taj Mahal"));
    }

    @Test
    public void placeViewShowsPlace() throws Exception {
        launch();
        Activity place = start(new Intent(app, Finalv.class).putExtra("com.zaltaria.ash.conticlick", "Taj Mahal"));
        assertEquals("Taj Mahal", ((TextView) place.findViewById(R.id.tvPlace)).getText().toString());
        assertTrue(((TextView) place.findViewById(R.id.tvDescription)).getText().toString().contains("Agra"));
        // The shadow records the URL last passed to loadUrl, which is the image column of the Taj
        // Mahal row.
        assertEquals("https://commons.wikimedia.org/wiki/Special:FilePath/Taj_Mahal_(Edited).jpeg",
                shadowOf((WebView) place.findViewById(R.id.wvImage)).getLastLoadedUrl());
    }
}
