/*
 * Runs the snow level: update converts taps and elapsed time into flags, draw paints the snow
 * background plus the catcher and box sprites those flags allow, and render calls them in that
 * order each frame. Tapping catch after bait makes a catch, while tapping catch without bait
 * queues monster2Sound for one time unit later. Back returns to MainScreen once time exceeds 1,
 * and the next area, open after a catch, leads to Level3Screen.
 */
package com.obnetra.monstercatching;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Level2Screen implements Screen, ApplicationListener {
	float time = 0;
	float catcherTime = 0;
	float monsterTime = 0;
	
	Game game;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle catchBounds, baitBounds, backBounds, nextBounds;
	Vector3 touchPoint;

	MonsterCatching.DialogListener callback;

	Random rand;
	boolean exit;
		
	boolean catcher;
	boolean bait;
	boolean caught;
	/**
	 * Set by a successful catch and never cleared on this screen; it blocks further catch and bait
	 * taps and enables the next area.
	 */
	boolean caughtShow;

	boolean monsterSound;

	public Level2Screen (Game game, MonsterCatching.DialogListener callback) {
		this.game = game;

		guiCam = new OrthographicCamera(576, 1024);
		guiCam.position.set(576 / 2.0f, 1024 / 2.0f, 0);
		batcher = new SpriteBatch();

		catchBounds = new Rectangle(0, 0, 190, 190);
		baitBounds = new Rectangle(392, 0, 184, 184);
		backBounds = new Rectangle(408, 754, 154, 160);

		nextBounds = new Rectangle(200, 290, 170, 170);
		
		touchPoint = new Vector3();


		this.callback = callback;
		// Lets the Android back key reach handleInput instead of closing the app.
		Gdx.input.setCatchBackKey(true);

		rand = new Random();
		exit = false;
		
		catcher = false;
		bait = false;
		caught = false;
		caughtShow = false;

		monsterSound = false;

	}

	public void update(float deltaTime) {
		if(monsterSound){
			if(monsterTime > 1){
				Assets.monster2Sound.play();
				monsterSound = false;
			}
		}
		
		// While a catch is pending the catcher flag is forced on, but the check below still clears
		// it once time passes 1; when catcherTime passes 2 the caught sound plays once, because
		// caught is cleared at the same moment.
		if(caught){
			catcher = true;
			if(catcherTime > 2){
				caught = false;
				Assets.caughtSound.play();
			}
		}
		
		if(catcher){
			if(time > 1){
				catcher = false;
			}
		}
		
		
		handleInput(deltaTime);

		// justTouched is true only on the frame a touch starts, so one tap acts once.
		if (Gdx.input.justTouched()) {
			// Converts screen pixels, with y down, to world units with y up, so taps compare with
			// the rectangles at any window size.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(catchBounds, touchPoint.x,
					touchPoint.y) && !caughtShow) {
				if(!catcher){
					Assets.throwSound.play();
					catcher = true;			
					time = 0;
				}
				
				// Bait is never cleared here, so the first catch tap after it succeeds; without
				// bait the throw still happens and monster2Sound is queued for when monsterTime
				// passes 1.
				if(bait){
					caught = true;
					catcherTime = 0;
					caughtShow = true;
				} else{
					monsterTime = 0;
					monsterSound = true;
				}
			}

			if (OverlapTester.pointInRectangle(baitBounds, touchPoint.x,
					touchPoint.y) && !caughtShow) {
				if(!bait){
					Assets.baitSound.play();
					bait = true;			
				}
			}

			if (OverlapTester.pointInRectangle(backBounds, touchPoint.x,
					touchPoint.y)) {
				if(time > 1){
					if (callback != null) {
						callback.interstitial2Back();
					}
	
					game.setScreen(new MainScreen(game, callback));
				}
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				if(caughtShow){
					if (callback != null) {
						callback.interstitial2Next();
					}
					game.setScreen(new Level3Screen(game, callback));
				}
			}

		}
	}
	


	
	private void handleInput (float delta) {
		time += delta;
		catcherTime += delta;
		monsterTime += delta;
		if(time > 1){
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				callback.interstitial2Back();
				game.setScreen(new MainScreen(game, callback));
			}
		}
		
	}

	
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		
		time+= delta;
		catcherTime += delta;
		monsterTime += delta;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		batcher.disableBlending();
		batcher.begin();
		

		batcher.draw(Assets.snowRegion, 0, 0, 576, 1024);


		batcher.end();

		batcher.enableBlending();
		batcher.begin();

		if(catcher){
			batcher.draw(Assets.catcherRegion, 200, 250);
		}
		if(caughtShow && catcherTime > 2){
			batcher.draw(Assets.boxRegion, 70, 250);
		}
		batcher.end();

	}

	@Override
	public void render (float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void create() {
	}

	@Override
	public void render() {
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
	}

	@Override
	public void show () {
	}

	@Override
	public void hide () {
		// Every screen change makes a new screen, so a hidden one is done with its batch. Its
		// render is still drawing this frame, so the batch is freed at the start of the next.
		Gdx.app.postRunnable(batcher::dispose);
	}
}
