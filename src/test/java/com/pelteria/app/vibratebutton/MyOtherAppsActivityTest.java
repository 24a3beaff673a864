/*
 * Starts MyOtherAppsActivity and checks its list of 11 apps. It reads the text of the rows at
 * positions 0 and 2, then checks the store link that a tap on the third row starts, which
 * AppAdapter builds from that item's id.
 */
package com.pelteria.app.vibratebutton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOtherAppsActivityTest {

    @Test
    public void listsTheOtherAppsAndOpensTheStorePageOfATappedOne() {
        MyOtherAppsActivity activity = Robolectric.buildActivity(MyOtherAppsActivity.class).setup().get();
        // This is the framework action bar. Unlike on MainActivity, a title bar is present here
        // and shows the screen's title.
        assertEquals("My other apps", activity.getActionBar().getTitle().toString());

        ListView list = activity.findViewById(R.id.listApp);
        assertEquals(11, list.getCount());
        // A child index equals the list position only while the list sits at its top, as it does
        // right after setup.
        View first = list.getChildAt(0);
        assertEquals("Clock", ((TextView) first.findViewById(R.id.appTitle)).getText().toString());
        View third = list.getChildAt(2);
        assertEquals("Lock screen clock", ((TextView) third.findViewById(R.id.appTitle)).getText().toString());
        assertEquals("A big clock on the lock screen.", ((TextView) third.findViewById(R.id.appDesc)).getText().toString());

        // performClick runs the listener that AppAdapter set on the row itself, not the ListView's
        // item-click path.
        third.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.pelteria.app.hugelockscreenclock", store.getDataString());
    }
}
