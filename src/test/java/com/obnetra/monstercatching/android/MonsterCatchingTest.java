/*
 * Each test drives the game only through Device: taps at screen pixels, BACK key presses and waits
 * made of real-time frames. The tests then read what the player would notice: the current screen's
 * class, the sound file names in play order, and the ads shown as taken from "Ads" log lines.
 * Timed steps wait GUARD or DELAY seconds first, so the screens' timers have run out before the
 * next tap, BACK or check.
 */
package com.obnetra.monstercatching.android;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.google.android.gms.ads.AdView;
import com.obnetra.monstercatching.Assets;
import com.obnetra.monstercatching.Level1Screen;
import com.obnetra.monstercatching.Level2Screen;
import com.obnetra.monstercatching.Level3Screen;
import com.obnetra.monstercatching.Level4Screen;
import com.obnetra.monstercatching.MainScreen;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * What a player does, each started from AndroidLauncher on the device stand-in and driven by taps
 * and BACK, then the rules of the levels that it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class MonsterCatchingTest {
	// Screen pixels (x, y from the top-left) inside the screens' rectangles.
	static final int[] SWAMP = {151, 291}, SNOW = {425, 291}, DESERT = {151, 573}, JUNGLE = {425, 573};
	static final int[] RATE = {144, 957}, SHARE = {432, 958};
	static final int[] THROW = {95, 929}, BAIT = {484, 932}, BACK = {485, 190}, NEXT = {285, 649};
	/**
	 * Same order as LEVELS, so index i pairs a menu button with the level screen it opens.
	 */
	static final int[][] LEVEL_BUTTONS = {SWAMP, SNOW, DESERT, JUNGLE};
	static final List<Class<? extends Screen>> LEVELS = asList(Level1Screen.class, Level2Screen.class,
		Level3Screen.class, Level4Screen.class);
	// Long enough for the screens' guards and delays, which their doubled timers halve.
	static final double GUARD = 0.8, DELAY = 1.5;
	/**
	 * Matches what adsShown reports for a StartApp show, because Device strips the "show " prefix
	 * from each log message.
	 */
	static final String START_APP = "StartApp";

	Device device;

	@Before
	public void start () {
		// A new Device clears the recorded sounds and the log, so sounds() and adsShown() hold
		// only this test's events.
		device = new Device();
	}

	void tap (int[] at) {
		device.tap(at[0], at[1]);
	}

	void assertScreen (Class<? extends Screen> expected) {
		assertEquals(expected, device.screen().getClass());
	}

	/**
	 * The interstitial unit id for the given level, built the same way the ads' load lines name
	 * it.
	 */
	static String back (int level) {
		return "YOUR_INTERSTITIAL_" + level + "_AD_UNIT_ID";
	}

	/**
	 * Bait has to come before the throw, and the DELAY wait lets the catch sound play before the
	 * caller checks anything.
	 */
	void catchWithBait () throws InterruptedException {
		tap(BAIT);
		tap(THROW);
		device.waitSeconds(DELAY);
	}

	@Test
	public void launchShowsTheMenuFullScreenUnderTheBanner () {
		assertScreen(MainScreen.class);
		assertEquals(576, Assets.mainRegion.getRegionWidth());
		List<String> loads = new ArrayList<>();
		// Loads are kept in log order: StartApp, then the four level interstitials, then the
		// banner.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) loads.add(item.msg);
		assertEquals(asList("load StartApp", "load " + back(1), "load " + back(2), "load " + back(3), "load " + back(4),
			"load YOUR_BANNER_AD_UNIT_ID"), loads);
		assertTrue((device.launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The content view's first child holds the game view at index 0 and the banner at index 1.
		ViewGroup layout = (ViewGroup)((ViewGroup)device.launcher.findViewById(android.R.id.content)).getChildAt(0);
		View banner = layout.getChildAt(1);
		assertSame(((AndroidGraphics)device.launcher.getGraphics()).getView(), layout.getChildAt(0));
		assertTrue(banner instanceof AdView);
		assertEquals(RelativeLayout.TRUE,
			((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
	}

	@Test
	public void eachMenuButtonOpensItsLevel () throws InterruptedException {
		for (int i = 0; i < 4; i++) {
			tap(LEVEL_BUTTONS[i]);
			assertScreen(LEVELS.get(i));
			// BACK is pressed only after the GUARD wait on each level.
			device.waitSeconds(GUARD);
			device.back();
			assertScreen(MainScreen.class);
		}
		// The screens left behind have freed their batches: only the menu's is held.
		assertEquals(1, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void aThrowWithBaitCatches () throws InterruptedException {
		tap(SWAMP);
		tap(BAIT);
		// The bait sound is heard at once, with no wait.
		assertEquals(asList("bait.mp3"), device.sounds());
		tap(THROW);
		device.waitSeconds(DELAY);
		assertEquals(asList("bait.mp3", "throw.mp3", "caught.ogg"), device.sounds());
	}

	@Test
	public void aThrowWithoutBaitLetsTheMonsterCallAndNextDoesNothing () throws InterruptedException {
		tap(SWAMP);
		tap(THROW);
		device.waitSeconds(DELAY);
		// Without bait, the throw is followed by the level's monster sound rather than the catch
		// sound.
		assertEquals(asList("throw.mp3", "monster1.mp3"), device.sounds());
		tap(NEXT);
		assertScreen(Level1Screen.class);
		assertEquals(emptyList(), device.adsShown());
	}

	@Test
	public void nextAfterACatchShowsTheStartAppAdAndOpensTheNextLevel () throws InterruptedException {
		tap(SWAMP);
		catchWithBait();
		tap(NEXT);
		assertScreen(Level2Screen.class);
		assertEquals(asList(START_APP), device.adsShown());
		catchWithBait();
		tap(NEXT);
		assertScreen(Level3Screen.class);
		assertEquals(asList(START_APP, START_APP), device.adsShown());
	}

	@Test
	public void backShowsTheLevelsInterstitialOnceAndReturnsToTheMenu () throws InterruptedException {
		tap(SWAMP);
		device.waitSeconds(GUARD);
		tap(BACK);
		assertScreen(MainScreen.class);
		// The second BACK from the same level adds no show, so the list still holds only one
		// entry.
		assertEquals(asList(back(1)), device.adsShown());
		tap(SWAMP);
		device.waitSeconds(GUARD);
		device.back();
		assertScreen(MainScreen.class);
		assertEquals(asList(back(1)), device.adsShown());
	}

	@Test
	public void shareOpensAChooserForTheStoreLink () {
		tap(SHARE);
		Intent chooser = device.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.obnetra.monstercatching.android",
			send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensTheStorePage () {
		tap(RATE);
		Intent view = device.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=com.obnetra.monstercatching.android", view.getDataString());
		// With no store app to open the link, the tap does nothing and the game goes on.
		shadowOf(device.launcher.getApplication()).checkActivities(true);
		tap(RATE);
		assertScreen(MainScreen.class);
	}

	@Test
	public void backOnTheMenuShowsTheStartAppAdThenFinishes () throws InterruptedException {
		device.waitSeconds(GUARD);
		device.back();
		// The ad is shown on the BACK itself, and finishing is checked only after DELAY.
		assertEquals(asList(START_APP), device.adsShown());
		device.waitSeconds(DELAY);
		assertTrue(device.launcher.isFinishing());
	}

	@Test
	public void afterACatchThrowAndBaitDoNothing () throws InterruptedException {
		tap(SWAMP);
		catchWithBait();
		tap(THROW);
		tap(BAIT);
		device.waitSeconds(DELAY);
		// After the catch, neither tap adds a sound, even after a full DELAY.
		assertEquals(asList("bait.mp3", "throw.mp3", "caught.ogg"), device.sounds());
	}

	@Test
	public void nextDoesNothingBeforeACatch () {
		tap(SWAMP);
		tap(NEXT);
		tap(BAIT);
		tap(NEXT);
		assertScreen(Level1Screen.class);
		assertEquals(emptyList(), device.adsShown());
	}

	@Test
	public void eachLevelHasItsOwnMonsterNextAndBack () throws InterruptedException {
		tap(SWAMP);
		for (int level = 1; level <= 4; level++) {
			tap(THROW);
			device.waitSeconds(DELAY);
			List<String> sounds = device.sounds();
			assertEquals("monster" + level + ".mp3", sounds.get(sounds.size() - 1));
			catchWithBait();
			tap(NEXT);
			// LEVELS is zero-based, so catching on level 1 leads to index 1, which is
			// Level2Screen. After level 4, the index 4 % 4 = 0 wraps back to Level1Screen.
			assertScreen(LEVELS.get(level % 4));
			// Each NEXT after a catch adds one StartApp show, so after N levels the count is N.
			assertEquals(level, device.adsShown().size());
		}
		for (int level = 1; level <= 4; level++) {
			// The first pass ends on Level1Screen because of that wrap, so level 1 needs no menu
			// tap.
			if (level > 1) tap(LEVEL_BUTTONS[level - 1]);
			assertScreen(LEVELS.get(level - 1));
			device.waitSeconds(GUARD);
			tap(BACK);
			assertScreen(MainScreen.class);
		}
		// The four StartApp shows from NEXT come first, then one interstitial for each level's
		// BACK, in level order.
		assertEquals(asList(START_APP, START_APP, START_APP, START_APP, back(1), back(2), back(3), back(4)),
			device.adsShown());
	}
}
