/*
 * Android activity that hosts the game. onCreate starts the StartApp and analytics SDKs, preloads
 * four AdMob interstitials, then builds a full-screen layout with the game view under a banner ad.
 * The activity also implements DialogListener and passes itself to MonsterCatching, so the game's
 * callbacks land here to show ads, open a share chooser or open the store page. The Back
 * interstitials are posted to the UI thread, while the Next and Exit calls use the StartApp ad
 * directly.
 */
package com.obnetra.monstercatching.android;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obnetra.monstercatching.MonsterCatching;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AndroidLauncher extends AndroidApplication implements MonsterCatching.DialogListener{

    private InterstitialAd interstitial1Back, interstitial2Back, interstitial3Back, interstitial4Back;
    /**
     * Built with the activity during construction, before onCreate runs; onCreate then starts its
     * first load.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Static so other classes can reach them; both stay null until onCreate assigns them.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;
    @Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
        startAppAd.loadAd();

        analytics = GoogleAnalytics.getInstance(this);
        // Hits are queued on the device and sent every 1800 seconds.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("YOUR_TRACKING_ID"); // Replace with actual tracker/property Id
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // Each Back interstitial is loaded once here; the methods below only show it and request
        // no new ad.
        interstitial1Back = new InterstitialAd(this);
        interstitial1Back.setAdUnitId("YOUR_INTERSTITIAL_1_AD_UNIT_ID");
        AdRequest adRequest1Back = new AdRequest.Builder().build();
        interstitial1Back.loadAd(adRequest1Back);

        interstitial2Back = new InterstitialAd(this);
        interstitial2Back.setAdUnitId("YOUR_INTERSTITIAL_2_AD_UNIT_ID");
        AdRequest adRequest2Back= new AdRequest.Builder().build();
        interstitial2Back.loadAd(adRequest2Back);

        interstitial3Back = new InterstitialAd(this);
        interstitial3Back.setAdUnitId("YOUR_INTERSTITIAL_3_AD_UNIT_ID");
        AdRequest adRequest3Back = new AdRequest.Builder().build();
        interstitial3Back.loadAd(adRequest3Back);

        interstitial4Back = new InterstitialAd(this);
        interstitial4Back.setAdUnitId("YOUR_INTERSTITIAL_4_AD_UNIT_ID");
        AdRequest adRequest4Back = new AdRequest.Builder().build();
        interstitial4Back.loadAd(adRequest4Back);

        RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView at the end of this method. The
        // flags hide the status bar so the game fills the screen.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // Passing this activity as the callback is what routes MainScreen's rate, share and exit
        // calls to the methods below.
        View gameView = initializeForView(new MonsterCatching(this));

        AdRequest adRequestBanner = new AdRequest.Builder().build();
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.loadAd(adRequestBanner);

        // The game view is added first, so the banner, added next and pinned to the top, is drawn
        // over it.
        layout.addView(gameView);

        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        layout.addView(adView, adParams);

        setContentView(layout);
	}

    @Override
    public void interstitial1Back(){
        // Libgdx runs screen code on its GL thread, while AdMob interstitials must be shown on the
        // main thread, so the show is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial1Back.show();
            };
        });
    }

    @Override
    public void interstitial2Back(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial2Back.show();
            };
        });
    }

    @Override
    public void interstitial3Back(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial3Back.show();
            };
        });
    }

    @Override
    public void interstitial4Back(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitial4Back.show();
            };
        });
    }

    @Override
    public void interstitial1Next(){
        startAppAd.showAd();
        // Shows the current StartApp ad, then starts loading the next one for the following call.
        startAppAd.loadAd();
    }

    @Override
    public void interstitial2Next(){
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    @Override
    public void interstitial3Next(){
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    @Override
    public void interstitial4Next(){
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    @Override
    public void interstitialExit(){
        // No reload follows, since MainScreen ends the app shortly after this call.
        startAppAd.showAd();
    }

    @Override
    public void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.obnetra.monstercatching.android");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.setType("text/plain");
        // The chooser lets the user pick any app that accepts plain text; the subject and the
        // chooser title are empty.
        startActivity(Intent.createChooser(sharingIntent, ""));
    }



    @Override
    public void rate() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The market scheme opens the store app; with no store app to handle it, the tap does
        // nothing.
        i.setData(Uri.parse("market://details?id=com.obnetra.monstercatching.android"));
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
        }
    }
}
