/*
 * Holds the shadow classes that let the tab screen build its tabs under Robolectric.
 */
package com.zaltaria.ash;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host set-up for the tab screen, listed in robolectric.properties: the real TabHost, TabSpec and
 * TabActivity run in place of Robolectric's built-in shadows, and the activity manager starts a
 * tab's activity with Robolectric, as Android would.
 */
public class HostShadows {

    /**
     * An empty shadow body replaces no method, so calls on TabHost go through to the framework's
     * own code.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class TabActivityManager {

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // The activity class is found by name from the intent's component, so the intent a tab
            // passes must name its class explicitly.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Runs the activity through create, start and resume, then hands its window to the
            // TabHost to show as the tab's content.
            return Robolectric.buildActivity(type, intent).create().start().resume().get().getWindow();
        }
    }
}
