/*
 * Main menu that draws a full-screen background and checks taps against six button rectangles in a
 * fixed 576 by 1024 world. Game calls render(delta) each frame, which runs update for input and
 * then draw. A tap on a level rectangle replaces this screen with a new level screen, while rate
 * and share go to the platform callback. Back asks the callback for the exit ad, and update ends
 * the app once time passes 2.
 */
package com.obnetra.monstercatching;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class MainScreen implements Screen, ApplicationListener {

	/**
	 * Seconds counter that both handleInput and draw advance, so it gains twice the frame delta
	 * each frame. Because it restarts at 0 when Back is pressed, the time > 2 exit check comes
	 * about one wall-clock second later.
	 */
	float time = 0f;
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle playswampBounds;
	Rectangle playsnowBounds;
	Rectangle playdesertBounds;
	Rectangle playjungleBounds;
	Rectangle shareBounds;
	Rectangle rateBounds;
	Vector3 touchPoint;
	MonsterCatching.DialogListener callback;
    Random rand;
    boolean exit;

	public MainScreen(Game game, MonsterCatching.DialogListener callback) {
		this.game = game;
		// The viewport matches the background art, and centring at (288, 512) puts world (0, 0) at
		// the bottom-left corner, so the button rectangles use y-up coordinates.
		guiCam = new OrthographicCamera(576, 1024);
		guiCam.position.set(576 / 2, 1024 / 2, 0);
		batcher = new SpriteBatch();
		// Each rectangle is the x and y of its lower-left corner, then width and height. The six
		// do not overlap, so a tap hits at most one.
		playswampBounds = new Rectangle(24, 606, 254, 254);
		playsnowBounds  = new Rectangle(298, 606, 254, 254);
		playdesertBounds = new Rectangle(24, 324, 254, 254);
		playjungleBounds = new Rectangle(298, 324, 254, 254);
		shareBounds = new Rectangle(308, 14, 248, 104);
		rateBounds = new Rectangle(20, 15, 248, 104);
		touchPoint = new Vector3();
		this.callback = callback;
		// Back goes to the game instead of closing the activity, which lets handleInput turn it
		// into the exit ad.
		Gdx.input.setCatchBackKey(true);
        rand = new Random();
        exit = false;
	}

	public void update(float deltaTime) {
        // Leave the app a short while after the exit ad was requested
        if(time > 2 && exit)
            Gdx.app.exit();
		handleInput(deltaTime);
		if (Gdx.input.justTouched()) {
			// Screen y grows downward, and unproject flips it into the y-up world, so a touch at
			// the screen's bottom-left lands near (0, 0).
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(playswampBounds, touchPoint.x, touchPoint.y)) {
				game.setScreen(new Level1Screen(game, callback));
			}
            if (OverlapTester.pointInRectangle(playsnowBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Level2Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(playdesertBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Level3Screen(game, callback));
            }
            if (OverlapTester.pointInRectangle(playjungleBounds, touchPoint.x, touchPoint.y)) {
                game.setScreen(new Level4Screen(game, callback));
            }
			if (OverlapTester.pointInRectangle(rateBounds, touchPoint.x, touchPoint.y)) {
				if (callback != null)
					callback.rate();
			}
			if (OverlapTester.pointInRectangle(shareBounds, touchPoint.x, touchPoint.y)) {
				if (callback != null)
					callback.share();
			}

		}
	}

	private void handleInput(float delta) {
        time += delta;
        // isKeyPressed reports a held key, so the time > 1 guard stops one press from firing on
        // every frame. Resetting time also starts the delay that update checks before exiting.
        if(time > 1 && Gdx.input.isKeyPressed(com.badlogic.gdx.Input.Keys.BACK)){
            callback.interstitialExit();
            time = 0;
            exit = true;
        }
	}

	public void draw(float delta) {
		GL20 gl = Gdx.gl;
		time += delta;

		// Clear the screen, then update the camera and set
		// the SpriteBatch to be drawn onto the camera.
		gl.glClearColor(1f, 0f, 0f, 1);

		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.mainRegion, 0, 0, 576, 1024);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		batcher.end();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {
		// Every screen change makes a new screen, so a hidden one is done with its batch. Its
		// render is still drawing this frame, so the batch is freed at the start of the next.
		Gdx.app.postRunnable(batcher::dispose);
	}

	@Override
	public void show() {
	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

}
