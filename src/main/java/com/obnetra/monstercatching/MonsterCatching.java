/*
 * Libgdx entry point that keeps the platform callback, loads assets once at startup and opens the
 * main menu, while Game forwards each frame to whichever screen is current. DialogListener is the
 * set of platform actions, such as ads, share and rate, that screens call back into.
 */
package com.obnetra.monstercatching;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;

public class MonsterCatching extends Game implements ApplicationListener {

    DialogListener callback;

	public MonsterCatching(DialogListener callback) {
        this.callback = callback;
    }

	@Override
	public void create() {
		// Assets must load before MainScreen, whose draw reads Assets.mainRegion.
		Assets.load();
		this.setScreen(new MainScreen(this, callback));

	}

    public interface DialogListener{

        public void share();

        public void rate();

        public void interstitial1Back();
        public void interstitial2Back();
        public void interstitial3Back();
        public void interstitial4Back();
        public void interstitialExit();

        public void interstitial1Next();
        public void interstitial2Next();
        public void interstitial3Next();
        public void interstitial4Next();
    }

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void dispose() {
	}
}
