/*
 * Robolectric tests that drive MainActivity through its full start-up and check what it shows and
 * how it vibrates. Each test instance builds its own controller, and start brings the activity to
 * the visible state. press sends a down event and then an up event, so the button receives one
 * complete tap. centerColor samples a drawn bitmap, so the tests can check colours rather than
 * drawable types. Vibration is read back through Robolectric's ShadowVibrator, which records the
 * last pattern, the repeat index and whether the vibration was cancelled.
 */
package com.pelteria.app.vibratebutton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.os.vibrator.StepSegment;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** The main screen, started as its host starts it: `mvn -B test -Dtest=MainActivityTest` launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * stopAndDestroyCancelARunningVibration later moves this same controller through pause, stop
     * and destroy.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    MainActivity start() {
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // can take touches.
        return controller.setup().get();
    }

    static void press(View view) {
        // Both events are sent at (10, 10) inside the view and stamped with the current uptime, so
        // the up ends the down as one press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        }
    }

    static int centerColor(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        // Integer halving picks the middle pixel as ARGB, for example (50, 50) in a 100×100 bitmap
        // or (2, 2) in a 5×5 one.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void opensWithNoTitleBarOnTheStoredBackground() {
        MainActivity activity = start();

        assertNull(activity.getSupportActionBar());
        // On a first launch with empty preferences the test expects "back" to hold 3. The
        // repeating tile and the green centre are checked as what that choice shows.
        assertEquals(3, activity.preferences.getInt("back", -1));
        BitmapDrawable back = (BitmapDrawable) activity.patternBackView.getBackground();
        assertEquals(Shader.TileMode.REPEAT, back.getTileModeX());
        assertEquals(0xFF66BB6A, centerColor(back));
        assertEquals(activity.getColor(R.color.colorPrimaryDark),
                ((ColorDrawable) activity.rootLayout.getBackground()).getColor());
        assertEquals(0xFF000000, centerColor((BitmapDrawable) activity.circle2View.getDrawable()));
    }

    @Test
    public void pressAndReleaseRepeatsTheStoredPatternUntilTheNextOne() {
        MainActivity activity = start();
        ShadowVibrator vibrator = shadowOf(activity.vibrator);

        press(activity.buttonView);
        // The pattern reads as no delay, 500 ms on, then 500 ms off. A repeat index of 0 loops
        // back to the start, so the vibration runs until the second press cancels it.
        assertArrayEquals(new long[]{0, 500, 500}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        assertTrue(vibrator.isVibrating());

        press(activity.buttonView);
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void oneShotModePlaysThePatternOnce() {
        MainActivity activity = start();
        // oneShot -1 is the value the menu stores for "enabled" (see MainMenuTest). apply updates
        // the in-memory map at once, so the next press already sees both values.
        activity.preferences.edit().putInt("oneShot", -1).putInt("length", 0).apply();

        press(activity.buttonView);
        assertArrayEquals(new long[]{0, 250, 250}, shadowOf(activity.vibrator).getPattern());
        // A repeat index of -1 plays the pattern once and then stops.
        assertEquals(-1, shadowOf(activity.vibrator).getRepeat());
    }

    @Test
    public void withAmplitudeControlThePulsesCarryTheStoredAmplitudeAndThePausesStayOff() {
        MainActivity activity = start();
        shadowOf(activity.vibrator).setHasAmplitudeControl(true);
        // 51 of 255 is 0.2 of full strength, which is the pulse amplitude expected below.
        activity.preferences.edit().putInt("amplitude", 51).apply();

        press(activity.buttonView);
        // The segments of the last waveform are read by reflection from a static field of
        // ShadowVibrator, one StepSegment for each pattern entry.
        List<?> segments = ReflectionHelpers.getStaticField(ShadowVibrator.class, "vibrationEffectSegments");
        assertEquals(3, segments.size());
        // The default {0, 500, 500} pattern alternates: the delay entry stays at amplitude 0, the
        // pulse carries 0.2, and the pause stays at 0.
        float[] amplitudes = {0f, 0.2f, 0f};
        for (int i = 0; i < amplitudes.length; i++) {
            assertEquals(amplitudes[i], ((StepSegment) segments.get(i)).getAmplitude(), 0.001f);
        }
    }

    @Test
    public void theBannerListenerHearsThatNoAdWasLoaded() {
        // System.out is swapped for a buffer so the activity's printed line can be searched. The
        // finally block restores it even if start-up throws; otherwise later output would land in
        // this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            start();
            // AdView posts its failure to the main looper. Idling the looper runs the listener,
            // which is expected to print "mAdView error 2"; the 2 is
            // AdRequest.ERROR_CODE_NETWORK_ERROR.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        // The printed text serves as the assertion message, so a failure shows what was actually
        // written.
        assertTrue(printed.toString(), printed.toString().contains("mAdView error 2"));
    }

    @Test
    public void stopAndDestroyCancelARunningVibration() {
        MainActivity activity = start();
        ShadowVibrator vibrator = shadowOf(activity.vibrator);

        press(activity.buttonView);
        // pause and then stop is the order Android follows when the screen is left. A pattern with
        // repeat 0 would otherwise keep running.
        controller.pause().stop();
        assertTrue(vibrator.isCancelled());

        press(activity.buttonView);
        press(activity.buttonView);
        assertTrue(vibrator.isVibrating());
        // destroy must cancel as well, because a repeating vibration lasts until something cancels
        // it.
        controller.destroy();
        assertTrue(vibrator.isCancelled());
    }
}
