/*
 * Shows a list of other apps in a ListView. onCreate builds one AppItem per app from string and
 * drawable resources plus a fixed identifier string, then hands the list to an AppAdapter that
 * renders the rows. Entries are added in a fixed order. Three of them are added only when the
 * device runs API level 23 or newer, so the list's length depends on the platform version.
 */
package com.pelteria.app.vibratebutton;

import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import common.apps.list.adapter.AppAdapter;
import common.apps.list.adapter.AppItem;

import java.util.ArrayList;
import java.util.Objects;

public class MyOtherAppsActivity extends AppCompatActivity {

    /**
     * Null until the first onCreate runs. Each onCreate replaces it with a fresh list, so it
     * always holds the entries built by the most recently created activity.
     */
    public static ArrayList<AppItem> otherApps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleColor(getResources().getColor(R.color.colorPrimaryDark));
        // requireNonNull throws NullPointerException without an action bar, so the title call is
        // never silently skipped.
        Objects.requireNonNull(getSupportActionBar()).setTitle(this.getResources().getText(R.string.myOtherApps));
        // The layout must be set before findViewById below, otherwise listApp is not found and the
        // adapter call fails on null.
        setContentView(R.layout.activity_myotherapps);

        otherApps = new ArrayList<>();
        otherApps.add(new AppItem(this.getResources().getString(R.string.ClockTitle), R.drawable.clock_eng, this.getResources().getString(R.string.ClockDesc), "huge80sclock"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.ClockProTitle), R.drawable.clock_eng, this.getResources().getString(R.string.ClockProDesc), "huge80sclockPro"));
        // These three entries are added only on API level 23 (M) or newer, so newer devices list
        // 11 apps and older ones list 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            otherApps.add(new AppItem(this.getResources().getString(R.string.LockTitle), R.drawable.lock, this.getResources().getString(R.string.LockDesc), "hugelockscreenclock"));
            otherApps.add(new AppItem(this.getResources().getString(R.string.meteoTitle), R.drawable.meteo, this.getResources().getString(R.string.meteDesc), "hugedigitalmeteowidget"));
            otherApps.add(new AppItem(this.getResources().getString(R.string.tachyTitle), R.drawable.tachy, this.getResources().getString(R.string.tachyDesc), "digispeedometer"));
        }
        otherApps.add(new AppItem(this.getResources().getString(R.string.formularioTitle), R.drawable.formulario, this.getResources().getString(R.string.formularioDesc), "formulario"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.formularioProTitle), R.drawable.formulario_pro, this.getResources().getString(R.string.formularioProDesc), "formulariopro"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.PuzzleKTitle), R.drawable.puzzlek, this.getResources().getString(R.string.PuzzleKDesc), "misterkthetile"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.kkTitle), R.drawable.kk, this.getResources().getString(R.string.kkDesc), "plus2k48"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.teamsTitle), R.drawable.team, this.getResources().getString(R.string.teamsDesc), "TeamMaker"));
        otherApps.add(new AppItem(this.getResources().getString(R.string.UselessTitle), R.drawable.useless, this.getResources().getString(R.string.UselessDesc), "ultimateuselessbutton"));

        ListView appListView = findViewById(R.id.listApp);
        // The adapter receives the same list object stored in otherApps, not a copy made here.
        appListView.setAdapter(new AppAdapter(this, otherApps));
    }
}
