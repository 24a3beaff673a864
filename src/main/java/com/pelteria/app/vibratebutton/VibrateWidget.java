/*
 * Home-screen widget whose image button toggles a looping vibration. onUpdate draws the released
 * button and attaches a broadcast PendingIntent with a custom action aimed back at this provider.
 * onReceive handles that action: it either cancels the vibration and shows the released image, or
 * starts a pattern chosen by the "length" preference and shows the pressed image. The on/off state
 * lives in the static vibrating field shared by both methods, so it exists only in process memory
 * and each onUpdate resets it to false.
 */
package com.pelteria.app.vibratebutton;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

public class VibrateWidget extends AppWidgetProvider {

    public static boolean vibrating;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            RemoteViews view = new RemoteViews(context.getPackageName(),R.layout.vibrate_widget);
            Bitmap button = BitmapFactory.decodeResource(context.getResources(),R.drawable.button_up_red);
            view.setImageViewBitmap(R.id.buttonWidget, button);
            ComponentName componentName = new ComponentName(context,VibrateWidget.class);
            Intent intent = new Intent(context, VibrateWidget.class);
            intent.setAction("automaticWidgetSyncButtonClick");
            // Request code 0 with the same action yields an equal PendingIntent for every widget
            // id, so every button sends an identical broadcast.
            PendingIntent pendingIntent=PendingIntent.getBroadcast(context,0,intent,0);
            view.setOnClickPendingIntent(R.id.buttonWidget,pendingIntent);
            appWidgetManager.updateAppWidget(componentName, view);
            // The released button is shown, so the next click starts the vibration.
            vibrating=false;
            appWidgetManager.updateAppWidget(widgetId,view);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass dispatches standard widget broadcasts such as updates to onUpdate; the
        // custom click action is handled below.
        super.onReceive(context, intent);
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Each row alternates wait and vibrate durations in milliseconds and starts with a 0 ms
        // delay. The default row 1 is {0,500,500}: vibrate 500 ms, then pause 500 ms.
        long[][] patterns = {
                {0, 250, 250},
                {0, 500, 500},
                {0, 1000, 1000},
                {0, 10000, 10},
                {0, 250, 250, 200, 50, 200, 50, 250, 250, 250, 750, 250, 250, 1000, 1000},
                {0, 250, 250, 250, 250, 200, 50, 200, 60, 210, 70, 100, 100, 2000, 50, 1000, 100, 100, 100}
        };
        if ("automaticWidgetSyncButtonClick".equals(intent.getAction())) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            RemoteViews view = new RemoteViews(context.getPackageName(),R.layout.vibrate_widget);
            ComponentName componentName = new ComponentName(context,VibrateWidget.class);
            Bitmap button;
            if (vibrating) {
                button = BitmapFactory.decodeResource(context.getResources(),R.drawable.button_up_red);
                vibrator.cancel();
            }
            else {
                button = BitmapFactory.decodeResource(context.getResources(),R.drawable.button_down_red);
                // Repeat index 0 loops the pattern from its start until cancel() on the next
                // click. A stored "length" outside 0..5 throws ArrayIndexOutOfBoundsException
                // here.
                vibrator.vibrate(patterns[preferences.getInt("length", 1)], 0);
            }
            view.setImageViewBitmap(R.id.buttonWidget,button);
            appWidgetManager.updateAppWidget(componentName, view);
            // The flag flips after the image and vibration change, so the next click takes the
            // other branch.
            vibrating= !vibrating;
        }
    }

    @Override
    public void onEnabled(Context context) {//This method is only executed when the first widget is created and placed
    }

    @Override
    public void onDisabled(Context context) {//This method will be executed when all the widgets are deleted
    }
}
