/*
 * Robolectric tests that open MainActivity's gear menu by clicking the view with id pref, choose
 * entries the way a user would, and check the dialogs, stored preferences, views and started
 * activities that follow. Each test starts a fresh activity. openMenu returns the latest popup
 * that Robolectric recorded. choose runs one entry and returns the latest alert dialog, which is
 * the one that entry opened. The image test writes a real PNG into a temporary folder and serves
 * its path through a fake cursor, so the gallery path runs end to end.
 */
package com.pelteria.app.vibratebutton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;

/** The gear's popup menu, each entry used as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    MainActivity activity;

    @Before
    public void start() {
        activity = controller.setup().get();
    }

    Menu openMenu() {
        // Every click shows a new popup, so the returned menu reflects the current state. The
        // one-shot and advanced-settings tests rely on this.
        activity.findViewById(R.id.pref).performClick();
        return ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    AlertDialog choose(int entry) {
        // A flags value of 0 fires the item as a tap would, through the popup's item listener.
        openMenu().performIdentifierAction(entry, 0);
        // This result is meaningful only for entries that open a dialog; for any other entry it is
        // an earlier dialog or null.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backgroundDialogAppliesAndStoresTheChoice() {
        AlertDialog dialog = choose(R.id.back);
        assertEquals("Background", shadowOf(dialog).getTitle().toString());
        assertEquals(6, dialog.getListView().getCount());
        // Position 3 is checked because "back" starts at 3, as MainActivityTest also expects.
        assertEquals(3, dialog.getListView().getCheckedItemPosition());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Choosing item 0 takes effect without pressing OK. It stores 0, removes the pattern
        // background and makes the root and the circle white.
        shadowOf(dialog).clickOnItem(0);
        assertEquals(0, activity.preferences.getInt("back", -1));
        assertNull(activity.patternBackView.getBackground());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertEquals(Color.WHITE, MainActivityTest.centerColor((BitmapDrawable) activity.circle2View.getDrawable()));
    }

    @Test
    public void galleryWithoutPermissionOnlyAsksForIt() {
        // Item 5 is the gallery entry. With READ_EXTERNAL_STORAGE not granted, it should only
        // request the permission.
        shadowOf(choose(R.id.back)).clickOnItem(5);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(26, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The one activity started for result carries code 26, the same code as the permission
        // request, and none follows it. So the picker, with code 5 as the next test shows, was not
        // started.
        assertEquals(26, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPickedImageBecomesTheBackgroundAndIsRestored() throws Exception {
        // With the permission granted up front, item 5 goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(choose(R.id.back)).clickOnItem(5);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(5, pick.requestCode);

        // A cancelled pick leaves "back" at its previous value of 3.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, activity.preferences.getInt("back", -1));

        // The image is a real 200×100 PNG on disk, because the activity receives a file path from
        // the cursor, not pixels.
        final File image = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.parse("content://gallery/images/7");
        // A one-row cursor: moveToFirst succeeds, only the DATA column exists (at index 0), and it
        // yields the file's path. Every BaseCursor method that is not overridden throws, so close
        // is overridden to do nothing. The same cursor also serves the recreated activity.
        BaseCursor cursor = new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? image.getPath() : null;
            }

            @Override
            public void close() {
            }
        };
        shadowOf(activity.getContentResolver()).setCursor(picked, cursor);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(5, activity.preferences.getInt("back", -1));
        assertEquals(image.getPath(), activity.preferences.getString("backGallery", null));
        // The screen is portrait. The 200×100 image is fitted to the screen width, so a width of
        // 1080 would give a height of 1080 * 100 / 200 = 540.
        int width = activity.screenSize.x;
        assertTrue(width < activity.screenSize.y);
        assertEquals(width, activity.patternBackView.getLayoutParams().width);
        assertEquals(width / 2, activity.patternBackView.getLayoutParams().height);

        // Going through pause and resume reloads the stored path. An intrinsic height of 100 is
        // the PNG's own height, and backLayoutParams keeps the scaled height.
        controller.pause().resume();
        assertEquals(100, activity.patternBackView.getBackground().getIntrinsicHeight());
        assertEquals(width / 2, activity.backLayoutParams.height);

        // Recreated while the picker was open, the activity gets the result before onResume.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).create().start().get();
        shadowOf(recreated.getContentResolver()).setCursor(picked, cursor);
        recreated.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(width / 2, recreated.patternBackView.getLayoutParams().height);
    }

    @Test
    public void patternDialogStoresTheChoiceForTheNextPress() {
        AlertDialog dialog = choose(R.id.vibration);
        assertEquals("Vibration pattern", shadowOf(dialog).getTitle().toString());
        // Position 1 is checked by default, which matches the {0, 500, 500} pattern that
        // MainActivityTest sees on a first press.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        assertEquals("Crazy", dialog.getListView().getAdapter().getItem(5).toString());

        // Item 3 is stored as soon as it is tapped. The next press plays 10 s on and 10 ms off.
        shadowOf(dialog).clickOnItem(3);
        assertEquals(3, activity.preferences.getInt("length", -1));
        MainActivityTest.press(activity.buttonView);
        assertArrayEquals(new long[]{0, 10000, 10}, shadowOf(activity.vibrator).getPattern());
    }

    @Test
    public void oneShotEntryFlipsTheModeAndItsTitle() {
        Menu menu = openMenu();
        assertEquals("One-shot: disabled", menu.findItem(R.id.oneShot).getTitle().toString());

        // The title changes on the tapped menu, and a freshly opened menu shows the new title too.
        // The reopened check proves the title is derived again on each opening.
        menu.performIdentifierAction(R.id.oneShot, 0);
        // 0 is only this call's default. The test expects -1, the value written for "enabled".
        assertEquals(-1, activity.preferences.getInt("oneShot", 0));
        assertEquals("One-shot: enabled", menu.findItem(R.id.oneShot).getTitle().toString());
        assertEquals("One-shot: enabled", openMenu().findItem(R.id.oneShot).getTitle().toString());
    }

    @Test
    public void advancedSettingsNeedAmplitudeControlAndToggleTheSlider() {
        assertFalse(openMenu().findItem(R.id.advanced_settings).isVisible());

        // The entry's visibility is worked out again on each opening, so the next menu shows it
        // once amplitude control is reported.
        shadowOf(activity.vibrator).setHasAmplitudeControl(true);
        Menu menu = openMenu();
        assertTrue(menu.findItem(R.id.advanced_settings).isVisible());
        // The panel starts as INVISIBLE. The first toggle shows it, and the second sets it to GONE
        // rather than back to INVISIBLE.
        assertEquals(View.INVISIBLE, activity.settingsLayout.getVisibility());
        menu.performIdentifierAction(R.id.advanced_settings, 0);
        assertEquals(View.VISIBLE, activity.settingsLayout.getVisibility());

        SeekBar seek = activity.findViewById(R.id.amplitudeSeek);
        // The label follows the bar at once. "amplitude" still reads as 255, the getInt default,
        // until onStopTrackingTouch stores it; setProgress never calls that, so the test calls it
        // directly.
        seek.setProgress(100);
        assertEquals("Amplitude: 100", activity.amplitudeText.getText().toString());
        assertEquals(255, activity.preferences.getInt("amplitude", 255));
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(100, activity.preferences.getInt("amplitude", 255));

        openMenu().performIdentifierAction(R.id.advanced_settings, 0);
        assertEquals(View.GONE, activity.settingsLayout.getVisibility());
    }

    @Test
    public void otherAppsAndPolicyEntriesStartTheirScreens() {
        // getNextStartedActivity takes intents off the queue in order, so each check sees only the
        // activity that entry just started.
        openMenu().performIdentifierAction(R.id.otherApp, 0);
        assertEquals(MyOtherAppsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        openMenu().performIdentifierAction(R.id.Privacy, 0);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.iubenda.com/privacy-policy/POLICY_ID", privacy.getDataString());

        openMenu().performIdentifierAction(R.id.Cookie, 0);
        Intent cookie = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, cookie.getAction());
        assertEquals("https://www.iubenda.com/privacy-policy/POLICY_ID/cookie-policy", cookie.getDataString());
    }

    @Test
    public void creditsShowTheirTextWithClickableLinks() {
        AlertDialog dialog = choose(R.id.credits);
        TextView text = (TextView) shadowOf(dialog).getView();
        assertEquals(activity.getText(R.string.creditsText).toString(), text.getText().toString());
        // LinkMovementMethod makes the URLSpan respond to taps. The credits text is expected to
        // contain exactly one link.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void withoutAVibratorTheReleaseShowsTheProblemDialog() {
        // With no vibrator reported, a press must show this dialog instead of vibrating.
        shadowOf(activity.vibrator).setHasVibrator(false);
        MainActivityTest.press(activity.buttonView);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Problem", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.sorry), shadowOf(dialog).getMessage().toString());
        // The dialog cannot be cancelled, so only its button closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(activity.vibrator).isVibrating());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's dismissal goes through the main looper, so the looper is idled before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
