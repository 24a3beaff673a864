/*
 * Places a VibrateWidget with Robolectric's widget manager, taps its button twice, and checks the
 * vibration that each tap starts or stops along with the button's colour. ProviderUpdates replaces
 * the manager's shadow so that an update sent for the whole provider reaches the placed widget.
 * After each tap the main looper is idled, and the view is fetched again with getViewFor before it
 * is read.
 */
package com.pelteria.app.vibratebutton;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = VibrateWidgetTest.ProviderUpdates.class)
public class VibrateWidgetTest {

    /** A host applies an update for the provider to each of its widgets; Robolectric's drops it. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds returns every placed id for the provider, so each widget receives
            // the views. When nothing is placed, the array is empty and nothing is updated.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    static int buttonColor(ImageView button) {
        Bitmap bitmap = ((BitmapDrawable) button.getDrawable()).getBitmap();
        // Samples the pixel at half width and a quarter of the height, for example (50, 25) in a
        // 100×100 bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    @Test
    public void aPlacedWidgetStartsThenStopsTheStoredPattern() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates vibrate_widget for a new id, so the button exists before the first
        // tap.
        int id = widgets.createWidget(VibrateWidget.class, R.layout.vibrate_widget);
        ImageView button = (ImageView) widgets.getViewFor(id);
        // The widget uses the same system Vibrator that this context returns, so its shadow
        // records the widget's calls.
        ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
        int up = buttonColor(button);
        assertEquals(0xFFE53935, up);

        button.performClick();
        // The tap's work runs through the main looper, so the looper is idled before the vibrator
        // and the view are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vibrator.isVibrating());
        assertArrayEquals(new long[]{0, 500, 500}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        // While vibrating, the button is drawn dark red. The second tap must bring back the
        // starting colour.
        assertEquals(0xFF7F0000, buttonColor((ImageView) widgets.getViewFor(id)));

        widgets.getViewFor(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vibrator.isCancelled());
        assertEquals(up, buttonColor((ImageView) widgets.getViewFor(id)));
    }
}
