/*
 * Runs a single screen where pressing a large button drives the device vibrator with one of
 * several timing patterns, plus a popup menu for choosing the pattern, background, one-shot mode
 * and the visibility of an extra settings panel. Settings live in default shared preferences under
 * keys such as "length", "amplitude", "oneShot", "back" and "backGallery". The menu dialogs and
 * slider write them, and the touch listener and applyBackground read them when they run, so a
 * change takes effect on the next press or redraw. onCreate wires views and listeners, onResume
 * measures the screen and applies the stored background, and onActivityResult stores and shows a
 * picked gallery image. The pressed flag, shared by the touch listener, the one-shot toggle and
 * onResume, decides whether a release starts or cancels vibration, and vibration is cancelled on
 * resume, stop and destroy.
 */
package com.pelteria.app.vibratebutton;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.e.a.d0;
import c.c.b.a.e.a.eb;
import c.c.b.a.e.a.fk2;
import c.c.b.a.e.a.jl2;
import c.c.b.a.e.a.nm2;
import c.c.b.a.e.a.p;
import c.c.b.a.e.a.pm2;
import c.c.b.a.e.a.qm2;
import c.c.b.a.e.a.ya;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Fields hold views and services found once in onCreate so the listeners and lifecycle methods can
 * share them; screenSize is filled in later, before any code scales a gallery image with it.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * True while a press should vibrate on release. In repeating mode it flips on each
     * ACTION_DOWN, so it also records whether a loop is running; onResume and the one-shot menu
     * toggle reset it to false.
     */
    public boolean pressed;
    /**
     * Pixels per dp from the system display metrics, used to turn the credits dialog's 20dp
     * padding into pixels.
     */
    public final float density = Resources.getSystem().getDisplayMetrics().density;
    public Vibrator vibrator;
    /**
     * patternBackView carries the chosen background; circleView and circle2View are animated on a
     * starting press, and circle2View's image also follows the chosen background.
     */
    public ImageView circleView, circle2View, buttonView, patternBackView;
    public RelativeLayout rootLayout;
    /**
     * Display size in pixels, set in onResume and onActivityResult; applyBackground case 5 reads
     * it, so it must be measured before that case runs.
     */
    public Point screenSize;
    public TextView amplitudeText;
    /**
     * The patternBack view's own params object, resized in place by applyBackground: MATCH_PARENT
     * for colours and tiles, or a computed pixel size for a gallery image.
     */
    public ViewGroup.LayoutParams backLayoutParams;
    public SharedPreferences preferences;
    /**
     * Shown or hidden from the advanced settings menu entry, with its state kept under
     * "advanced_settings".
     */
    public LinearLayout settingsLayout;


    /**
     * Builds the screen and wires the slider, the settings popup and its dialogs, the button's
     * touch handling and the ad banner. The deprecation suppression covers calls such as
     * getColor(int), getDrawable(int) and Vibrator.vibrate(long[], int).
     */
    @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; the support action bar is
        // hidden as well so no title bar shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_main);

        //input reference
        circleView = findViewById(R.id.circle);
        circle2View = findViewById(R.id.circle2);
        // scale_red plays on circleView and scale_black on circle2View each time a press arms a
        // vibration.
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.scale_red);
        final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.scale_black);
        patternBackView = findViewById(R.id.patternBack);
        rootLayout = findViewById(R.id.layout);
        settingsLayout = findViewById(R.id.settingsLayout);
        amplitudeText = findViewById(R.id.amplitudeText);
        SeekBar amplitudeSeek = findViewById(R.id.amplitudeSeek);
        // Obtained once; every press, the menu's amplitude check and the lifecycle cancels go
        // through this same instance.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Each row is a Vibrator timing pattern: first the delay before starting, then alternating
        // on and off times in milliseconds. The stored "length" index picks the row, in the order
        // of the vibration dialog's items. With repeat index 0 a row loops, so {0, 250, 250}
        // buzzes 250ms, rests 250ms, and starts over; {0, 10000, 10} buzzes 10 seconds with a 10ms
        // gap.
        final long[][] pattern = {{0, 250, 250}, {0, 500, 500}, {0, 1000, 1000}
                , {0, 10000, 10}, {0, 250, 250, 200, 50, 200, 50, 250
                , 250, 250, 750, 250, 250, 1000, 1000}, {0, 250, 250, 250, 250
                , 200, 50, 200, 60, 210, 70, 100, 100, 2000, 50, 1000, 100, 100, 100}, {500}};

        //dark light mode pattern reference
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        final ImageView pref = findViewById(R.id.pref);
        buttonView = findViewById(R.id.button);
        // Taken once here; applyBackground writes width and height into this same object rather
        // than replacing it.
        backLayoutParams = patternBackView.getLayoutParams();

        //preferences animation
        final RotateAnimation rotate = new RotateAnimation(0, 60
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF
                , 0.5f);
        // A 60 degree turn about the icon's own center over 300ms, played each time the settings
        // icon is tapped.
        rotate.setDuration(300);
        rotate.setInterpolator(new LinearInterpolator());

        //if advanced settings on|off
        if (preferences.getBoolean("advanced_settings", false))
            settingsLayout.setVisibility(View.VISIBLE);
        else
            settingsLayout.setVisibility(View.INVISIBLE);

        //color seek bar
        amplitudeSeek.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary)
                , PorterDuff.Mode.SRC_IN);
        amplitudeSeek.getThumb().setColorFilter(getResources().getColor(R.color.colorPrimaryDark)
                , PorterDuff.Mode.SRC_IN);

        //apply amplitude value to amplitude seek bar
        amplitudeSeek.setProgress(preferences.getInt("amplitude", 255));
        // The label shows the stored amplitude, and with nothing saved the bar starts at 255.
        amplitudeText.setText(String.format(getResources().getString(R.string.amplitudeText)
                , amplitudeSeek.getProgress()));

        //set on seek bar change to change amplitude
        amplitudeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the label live while dragging; nothing is saved until the finger lifts.
                amplitudeText.setText(String.format(getResources().getString(R.string.amplitudeText)
                        , progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when dragging ends, so the touch listener, which reads "amplitude" at
                // each release, sees the final value.
                preferences.edit().putInt("amplitude", seekBar.getProgress()).apply();
            }
        });

        //prefButton onClick listener
        pref.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pref.startAnimation(rotate);

                //prefButton pop up menu
                final PopupMenu popup = new PopupMenu(getApplicationContext(), view);
                final MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_main, popup.getMenu());
                MenuItem menuItem = popup.getMenu().findItem(R.id.advanced_settings);
                // The entry that toggles settingsLayout appears only on API 26 and up where the
                // vibrator reports amplitude control, the same test the touch listener makes
                // before building a waveform with amplitudes.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    if (vibrator.hasAmplitudeControl())
                        menuItem.setVisible(true);
                    else
                        menuItem.setVisible(false);
                } else {
                    menuItem.setVisible(false);
                }

                popup.show();

                MenuItem menuItem3 = popup.getMenu().findItem(R.id.oneShot);
                // The one-shot title is rebuilt from the stored value each time the menu opens: -1
                // reads enabled, 0 (the default) reads disabled.
                if (preferences.getInt("oneShot", 0) == 0)
                    menuItem3.setTitle(getResources().getString(R.string.OneShot) + ": disabled");
                else
                    menuItem3.setTitle(getResources().getString(R.string.OneShot) + ": enabled");


                // Choices that act at once return inside the switch; the background and vibration
                // choices only fill a dialog builder and break out to the shared OK button and
                // show() after it.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Both branches that break set this to an empty listener, so OK only
                        // closes the dialog, which AlertDialog buttons do on click.
                        DialogInterface.OnClickListener dialogClickListener = null;
                        AlertDialog.Builder builder;
                        AlertController.AlertParams params;

                        switch (item.getItemId()) {
                            case R.id.back:

                                //dialog background selection
                                builder = new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme2);
                                // Dialog content is set straight on builder.P, the parameters the
                                // builder reads when create() is called.
                                builder.P.mTitle = getResources().getString(R.string.background);
                                // Positions 0 to 4 match applyBackground's cases 0 to 4 and
                                // position 5 is the gallery, so the clicked index can be passed
                                // straight through.
                                final CharSequence[] background = new CharSequence[]{getResources()
                                        .getString(R.string.white), getResources().getString(R.string.black)
                                        , getResources().getString(R.string.metal)
                                        , getResources().getString(R.string.Circuit)
                                        , getResources().getString(R.string.Electronic)
                                        , getResources().getString(R.string.gallery)};
                                // Highlights the stored choice. onResume stores 3 when nothing is
                                // saved, so the default 1 here applies only if no onResume has run
                                // yet.
                                int checkItem2 = preferences.getInt("back", 1);
                                DialogInterface.OnClickListener dialogClickListener2 =
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                Intent intent;

                                                // Single-choice clicks don't dismiss the dialog, so
                                                // each tap on positions 0 to 4 applies and saves
                                                // that background at once while the list stays open.
                                                if (i < 5)
                                                    applyBackground(i);
                                                else {
                                                    // Reading the file path of a picked image needs
                                                    // storage permission from API 23 on; without it the
                                                    // permission is requested with code 26 and no picker
                                                    // opens on this tap.
                                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                                        if (checkSelfPermission(Manifest.permission
                                                                .READ_EXTERNAL_STORAGE)
                                                                != PackageManager.PERMISSION_GRANTED) {
                                                            requestPermissions(
                                                                    new String[]{
                                                                            Manifest.permission
                                                                                    .READ_EXTERNAL_STORAGE
                                                                    },
                                                                    26);
                                                            // Leaving here is needed because intent is not
                                                            // assigned on this path, and startActivityForResult
                                                            // below would not compile without definite
                                                            // assignment.
                                                            return;
                                                        } else
                                                            intent = new Intent(Intent.ACTION_PICK,
                                                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                    } else
                                                        intent = new Intent(Intent.ACTION_PICK,
                                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                                    // Request code 5 is the one onActivityResult checks;
                                                    // it also matches the gallery position and the
                                                    // "back" value saved for a picked image.
                                                    startActivityForResult(intent, 5);

                                                }

                                            }
                                        };

                                params = builder.P;
                                params.mItems = background;
                                params.mOnClickListener = dialogClickListener2;
                                params.mCheckedItem = checkItem2;
                                // Single-choice mode shows the items with radio buttons,
                                // mCheckedItem selected.
                                params.mIsSingleChoice = true;

                                dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                };

                                break;
                            // Offers six patterns, rows 0 to 5 of pattern, and stores the tapped
                            // index as "length".
                            case R.id.vibration:

                                //dialog pattern selection
                                builder = new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme2);
                                builder.P.mTitle = getResources().getString(R.string.patternSelection);
                                final CharSequence[] patternVibration = new CharSequence[]{getResources()
                                        .getString(R.string.Short), getResources().getString(R.string.Medium)
                                        , getResources().getString(R.string.Long)
                                        , getResources().getString(R.string.Infinite)
                                        , getResources().getString(R.string.Shave)
                                        , getResources().getString(R.string.Crazy)};
                                // Defaults to 1, the same default the touch listener uses for
                                // "length", so the checked item is the row that would play.
                                final int checkItem3 = preferences
                                        .getInt("length", 1);
                                DialogInterface.OnClickListener dialogClickListener3 =
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int
                                                    i) {
                                                // Saved on each tap without closing the list. The
                                                // next release reads it, so a loop already running
                                                // keeps its old row until it is restarted.
                                                preferences.edit().putInt("length", i)
                                                        .apply();
                                            }
                                        };
                                params = builder.P;
                                params.mItems = patternVibration;
                                params.mOnClickListener = dialogClickListener3;
                                params.mCheckedItem = checkItem3;
                                params.mIsSingleChoice = true;

                                break;

                            case R.id.oneShot:

                                // Toggles between 0 and -1, which the vibrate calls take as the
                                // repeat index: 0 loops the pattern from its start, -1 plays it
                                // once.
                                if (preferences.getInt("oneShot", 0) == 0) {
                                    preferences.edit().putInt("oneShot", -1).apply();
                                    item.setTitle(getResources()
                                            .getString(R.string.OneShot) + ": enabled");
                                } else {
                                    preferences.edit().putInt("oneShot", 0).apply();
                                    item.setTitle(getResources()
                                            .getString(R.string.OneShot) + ": disabled");
                                }
                                // Clearing pressed makes the next press arm a vibration in the new
                                // mode instead of being taken as the stop press of a repeating
                                // loop.
                                pressed = false;
                                return true;

                            case R.id.advanced_settings:

                                if (preferences.getBoolean("advanced_settings", false)) {
                                    preferences.edit().putBoolean("advanced_settings"
                                            , false).apply();
                                    // GONE removes the panel from the layout, while onCreate hides
                                    // it with INVISIBLE, which keeps its space.
                                    settingsLayout.setVisibility(View.GONE);
                                } else {
                                    preferences.edit().putBoolean("advanced_settings"
                                            , true).apply();
                                    // The stored flag and the visibility change together, so
                                    // onCreate restores the same state on the next launch.
                                    settingsLayout.setVisibility(View.VISIBLE);
                                }
                                return true;

                            // Opens MyOtherAppsActivity on top of this one.
                            case R.id.otherApp:
                                Intent intent = new Intent(MainActivity.this
                                        , MyOtherAppsActivity.class);
                                startActivity(intent);
                                return true;

                            // Opens the privacy page in whichever app handles web links; the
                            // cookie case below works the same way.
                            case R.id.Privacy:
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW
                                        , Uri.parse(
                                        "https://www.iubenda.com/privacy-policy/POLICY_ID"));
                                startActivity(browserIntent);
                                return true;


                            case R.id.Cookie:
                                Intent browserIntent2 = new Intent(Intent.ACTION_VIEW
                                        , Uri.parse(
                                        "https://www.iubenda.com/privacy-policy/POLICY_ID/cookie-policy"));
                                startActivity(browserIntent2);
                                return true;

                            case R.id.credits:


                                final AlertDialog.Builder creditsBuilder =
                                        new AlertDialog.Builder(MainActivity.this, R.style.DialogTheme2);
                                final TextView text = new TextView(MainActivity.this);
                                text.setText(R.string.creditsText);
                                // LinkMovementMethod lets the links in the credits text respond to
                                // taps.
                                text.setMovementMethod(LinkMovementMethod.getInstance());
                                text.setLinkTextColor(getResources()
                                        .getColor(R.color.colorPrimaryDark));
                                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                // 20dp in pixels, truncated toward zero; at a density of 2.75 this
                                // gives 55.
                                int padding = (int) (20 * density);

                                text.setPadding(padding, padding, padding, 0);
                                dialogClickListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                };
                                creditsBuilder.P.mView = text;

                                creditsBuilder.P.mPositiveButtonText = "Ok";
                                creditsBuilder.P.mPositiveButtonListener = dialogClickListener;
                                final AlertDialog creditsDialog = creditsBuilder.create();
                                creditsDialog.show();

                                return true;

                            // Any other item is consumed with no action.
                            default:
                                return true;

                        }

                        // Only the back and vibration cases reach this point, because every other
                        // case returns first. That guarantees builder and params are assigned
                        // before this shared OK button and show().
                        params.mPositiveButtonText = "OK";
                        params.mPositiveButtonListener = dialogClickListener;
                        final AlertDialog alert = builder.create();
                        alert.show();
                        return true;

                    }
                });


            }
        });

        //button touch listener to start and stop the vibration
        buttonView.setOnTouchListener(new View.OnTouchListener() {
            // Returns true for every event so this view keeps the gesture and receives the
            // matching ACTION_UP. A press changes the image and may start the animations; a
            // release decides between starting and cancelling vibration.
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // In one-shot mode (-1) every press arms a vibration. In repeating mode
                    // presses alternate: the first arms one, the second clears pressed so its
                    // release cancels the running loop.
                    if (preferences.getInt("oneShot", 0) == -1) {
                        circleView.startAnimation(anim);
                        circle2View.startAnimation(anim2);
                        pressed = true;
                    } else {
                        //second press stops a repeating vibration
                        if (pressed) {
                            pressed = false;
                        } else {
                            circleView.startAnimation(anim);
                            circle2View.startAnimation(anim2);
                            pressed = true;
                        }
                    }
                    // The pressed image shows on every down, the stop press included.
                    buttonView.setImageDrawable(getResources().getDrawable(R.drawable.button_down_red));
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // In repeating mode, tap one sets pressed and its release starts the loop; tap
                    // two clears pressed and its release reaches vibrator.cancel() below.
                    if (pressed) {
                        buttonView.setImageDrawable(getResources().getDrawable(R.drawable.button_up_red));
                        if (vibrator.hasVibrator()) {
                            // VibrationEffect exists from API 26; older devices and those without
                            // amplitude control use the timing-only call with the same row and
                            // repeat index.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                if (vibrator.hasAmplitudeControl()) {
                                    // createWaveform needs one amplitude per timing entry, so this
                                    // array is sized from the chosen pattern. The odd entries are
                                    // the pulses and get the stored slider value, which defaults
                                    // to 255 when it has never been saved. The even entries, the
                                    // delay and the pauses, stay 0 so the motor rests.
                                    int[] amplitudes = new int[pattern[preferences.getInt("length", 1)].length];
                                    for (int i = 1; i < amplitudes.length; i += 2)
                                        amplitudes[i] = preferences.getInt("amplitude", 255);
                                    // With "length" 0 and amplitude 128, timings {0, 250, 250} get
                                    // amplitudes {0, 128, 0}, and repeat 0 loops them until
                                    // cancel() runs.
                                    VibrationEffect effect = VibrationEffect.createWaveform(
                                            pattern[preferences.getInt("length", 1)], amplitudes,
                                            preferences.getInt("oneShot", 0));
                                    vibrator.vibrate(effect);
                                } else {
                                    vibrator.vibrate(pattern[preferences.getInt("length", 1)],
                                            preferences.getInt("oneShot", 0));
                                }
                            } else {
                                vibrator.vibrate(pattern[preferences.getInt("length", 1)],
                                        preferences.getInt("oneShot", 0));
                            }
                        } else {
                            //device without vibrator
                            final AlertDialog.Builder problemBuilder = new AlertDialog.Builder(MainActivity.this);
                            // With no vibrator, the release shows a dialog that back and outside
                            // taps can't close; only its cancel button does.
                            problemBuilder.P.mTitle = getResources().getString(R.string.problem);
                            AlertController.AlertParams problemParams = problemBuilder.P;
                            problemParams.mMessage = getResources().getString(R.string.sorry);
                            problemParams.mCancelable = false;
                            DialogInterface.OnClickListener cancelListener =
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.cancel();
                                        }
                                    };
                            problemParams.mPositiveButtonText = problemParams.mContext.getText(android.R.string.cancel);
                            problemParams.mPositiveButtonListener = cancelListener;
                            problemBuilder.create().show();
                        }
                    } else {
                        // Only the stop press of repeating mode reaches here, since a one-shot
                        // press always sets pressed; cancel() ends the loop.
                        buttonView.setImageDrawable(getResources().getDrawable(R.drawable.button_up_red));
                        vibrator.cancel();
                    }
                }
                return true;
            }
        });

        //import view from xml
        AdView mAdView = findViewById(R.id.adView);
        //mobile ads initialization
        nm2 mobileAds = nm2.c();
        // Locks on mobileAds.b so the test and the setting of mobileAds.d happen as one step. The
        // body runs only while d and e are both false, and d is set first, so onCreate running
        // again, as after a rotation, skips it.
        synchronized (mobileAds.b) {
            if (!mobileAds.d && !mobileAds.e) {
                mobileAds.d = true;
                try {
                    if (ya.b == null) {
                        ya.b = new ya();
                    }
                    ya.b.a(this, null);
                    mobileAds.b(this);
                    mobileAds.c_4.m4(new eb());
                    mobileAds.c_4.t0();
                    jl2 adsManager = mobileAds.c_4;
                    pm2 initListener = new pm2(mobileAds, this);
                    adsManager.e6(null, new c.c.b.a.c.b_2<>(initListener));
                    d0.a(this);
                    p<Boolean> initFlag = d0.G2;
                    if (!fk2.j.f.a(initFlag).booleanValue() && !mobileAds.a().endsWith("0")) {
                        c.c.b.a.a.w.a_2
                                .p3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        mobileAds.h = new qm2(mobileAds);
                    }
                } catch (RemoteException ex) {
                    // A RemoteException is only logged; d is already true, so the block is not
                    // tried again.
                    c.c.b.a.a.w.a_2.c3("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }
        //load ad
        mAdView.loadAd(new AdRequest.Builder().build());
        //event responds to various events during the ad's lifecycle
        mAdView.setAdListener(new AdListener() {
            // These callbacks only print to standard output.
            @Override
            public void onAdLoaded() {
                //code to be executed when an ad finishes loading.
                System.out.println("tutto ok ad caricato");
            }

            @Override
            public void onAdOpened() {
                // code to be executed when an ad opens an overlay that covers the
                // screen.
                System.out.println("tutto ok ad aperto");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // code to be executed when an ad request fails
                System.out.println("mAdView error " + i);

            }

        });

    }


    /**
     * Handles the pick started with request code 5: finds the image's file path, saves it as
     * "backGallery" with "back" 5, decodes it and sizes the background view. onResume runs after
     * this result and calls applyBackground(5), which repeats the same steps from the saved path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 5 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // The DATA column holds a file path, which BitmapFactory.decodeFile needs; the content
            // Uri itself can't be passed to it.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver()
                    .query(selectedImage, filePathColumn, null, null, null);
            // Only the first row is read, the one the picked Uri points to.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            preferences.edit().putString("backGallery", picturePath).apply();
            Bitmap bp = BitmapFactory.decodeFile(picturePath);
            Drawable d = new BitmapDrawable(bp);
            preferences.edit().putInt("back", 5).apply();
            patternBackView = findViewById(R.id.patternBack);
            ViewGroup.LayoutParams backPatternLayout = patternBackView.getLayoutParams();
            // The screen is measured here too, because an activity recreated while the picker was
            // open gets this result before onResume. In portrait the image fills the screen width,
            // and the height keeps the aspect ratio.
            // For example, a 1080x1920 screen and a 2000x1500 image give a height of 1500 * 1080 /
            // 2000 = 810.
            screenSize = new Point();
            getWindowManager().getDefaultDisplay().getSize(screenSize);
            if (screenSize.x < screenSize.y) {
                backPatternLayout.width = screenSize.x;
                backPatternLayout.height = d.getIntrinsicHeight() * screenSize.x
                        / d.getIntrinsicWidth();
            } else {
                // In landscape the height fills the screen and the width keeps the ratio: a
                // 1920x1080 screen and a 1000x2000 image give 1000 * 1080 / 2000 = 540.
                backPatternLayout.height = screenSize.y;
                backPatternLayout.width = d.getIntrinsicWidth() * screenSize.y
                        / d.getIntrinsicHeight();
            }
            patternBackView.setBackground(d);
        }
    }


    /**
     * Stops any vibration so a looping pattern doesn't outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        vibrator.cancel();
        System.out.println("destroy");
    }

    /**
     * Runs after onCreate and each time the screen returns. It measures the display, reapplies the
     * stored background (3 when none is saved), and resets the image, pressed and the vibrator
     * together, so the first press afterwards always arms a vibration.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onResume() {
        super.onResume();

        // Measured before applyBackground, because its gallery case scales by screenSize.
        Display display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        applyBackground(preferences.getInt("back", 3));

        buttonView.setImageDrawable(getResources().getDrawable(R.drawable.button_up_red));
        pressed = false;
        vibrator.cancel();
        System.out.println("resume");
    }

    /**
     * Cancels vibration when the activity is hidden; pressed keeps its value until onResume clears
     * it.
     */
    @Override
    public void onStop() {
        super.onStop();
        vibrator.cancel();
        System.out.println("stop");
    }


    /**
     * Applies and saves background i. Every case writes "back" so onResume restores it. Case 0 is
     * colorWhite, case 1 colorPrimaryDark, cases 2 to 4 tile a bundled bitmap over
     * colorPrimaryDark, and case 5 shows the saved gallery image scaled to screenSize, leaving the
     * root colour and circle2View as they were. Any other value changes nothing.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void applyBackground(int i) {
        BitmapDrawable tiles;
        switch (i) {
            case 0:
                preferences.edit().putInt("back", 0).apply();
                patternBackView.setImageDrawable(null);
                patternBackView.setBackground(null);
                // MATCH_PARENT undoes any pixel size left behind by a gallery image.
                backLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                circle2View.setImageDrawable(getResources().getDrawable(R.drawable.circle_white));

                break;
            case 1:
                preferences.edit().putInt("back", 1).apply();
                patternBackView.setBackground(null);
                backLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                circle2View.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));

                break;
            case 2:
                preferences.edit().putInt("back", 2).apply();
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.back0);
                tiles = new BitmapDrawable(getResources(), bmp);
                // REPEAT on both axes tiles the bitmap at its own size instead of stretching it
                // over the view.
                tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                patternBackView.setImageDrawable(null);
                patternBackView.setBackground(tiles);
                backLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                circle2View.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
                break;
            case 3:
                preferences.edit().putInt("back", 3).apply();
                Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
                tiles = new BitmapDrawable(getResources(), bmp1);
                tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                patternBackView.setImageDrawable(null);
                patternBackView.setBackground(tiles);
                backLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                circle2View.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
                break;
            case 4:
                preferences.edit().putInt("back", 4).apply();
                Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.back2);
                tiles = new BitmapDrawable(getResources(), bmp2);
                tiles.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                patternBackView.setImageDrawable(null);
                patternBackView.setBackground(tiles);
                backLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                backLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                rootLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                circle2View.setImageDrawable(getResources().getDrawable(R.drawable.circle_black));
                break;
            case 5:
                preferences.edit().putInt("back", 5).apply();
                // Reads the path onActivityResult saved. In this code only onResume calls this
                // case, right after measuring screenSize.
                Bitmap bp = BitmapFactory.decodeFile(preferences
                        .getString("backGallery", ""));
                Drawable d = new BitmapDrawable(bp);
                // x < y counts as portrait, so a square screen takes the landscape branch.
                // Portrait example: a 1080x2340 screen and a 3000x4000 image give a height of 4000
                // * 1080 / 3000 = 1440; multiplying first keeps the division from truncating
                // early.
                if (screenSize.x < screenSize.y) {
                    backLayoutParams.width = screenSize.x;
                    backLayoutParams.height = d.getIntrinsicHeight() * screenSize.x
                            / d.getIntrinsicWidth();
                } else {
                    backLayoutParams.height = screenSize.y;
                    backLayoutParams.width = d.getIntrinsicWidth() * screenSize.y
                            / d.getIntrinsicHeight();
                }
                // Clears any image drawable so only the scaled background shows.
                patternBackView.setImageDrawable(null);
                patternBackView.setBackground(d);
                break;

        }
    }
}
