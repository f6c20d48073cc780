/*
 * Runs the jungle level, last in the chain: next, open after a catch, starts again at
 * Level1Screen, and back returns to MainScreen. Each frame render calls update, which advances the
 * timers, handles the back key and turns taps into flag changes. It then calls draw, which
 * advances the timers again and paints the jungle background with the sprites the flags allow.
 * Bait must be tapped before catch for a catch to count.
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

public class Level4Screen implements Screen, ApplicationListener {
	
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
	/**
	 * A catch whose sound has not played yet; cleared once catcherTime passes 2.
	 */
	boolean caught;
	boolean caughtShow;

	boolean monsterSound;

	public Level4Screen (Game game, MonsterCatching.DialogListener callback) {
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
			// Delayed monster sound: it plays once, one time unit after a throw without bait.
			if(monsterTime > 1){
				Assets.monster4Sound.play();
				monsterSound = false;
			}
		}
		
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

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (OverlapTester.pointInRectangle(catchBounds, touchPoint.x,
					touchPoint.y) && !caughtShow) {
				// A new throw only starts while the sprite is hidden, and resetting time keeps it
				// shown until time passes 1 again.
				if(!catcher){
					Assets.throwSound.play();
					catcher = true;			
					time = 0;
				}
				
				if(bait){
					caught = true;
					catcherTime = 0;
					caughtShow = true;
				} else{
					monsterTime = 0;
					monsterSound = true;
				}
			}

			// The bait and catch areas cover x 392 to 576 and x 0 to 190, so one tap never hits
			// both; both stop responding after a catch.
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
						callback.interstitial4Back();
					}
	
					game.setScreen(new MainScreen(game, callback));
				}
			}
			
			if (OverlapTester.pointInRectangle(nextBounds, touchPoint.x,
					touchPoint.y)) {
				if(caughtShow){
					if (callback != null) {
						callback.interstitial4Next();
					}
					game.setScreen(new Level1Screen(game, callback));
				}
			}

		}
	}
	


	
	private void handleInput (float delta) {
		time += delta;
		catcherTime += delta;
		monsterTime += delta;
		if(time > 1){
			// isKeyPressed reports a held key, so holding back from screen start acts as soon as
			// time passes 1.
			if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
				callback.interstitial4Back();
				game.setScreen(new MainScreen(game, callback));
			}
		}
		
	}

	
	public void draw (float delta) {
		GL20 gl = Gdx.gl;
		
		// This is the second advance of the timers this frame, after the one in handleInput; at 60
		// frames per second each timer grows about 0.033 per frame.
		time += delta;
		catcherTime += delta;
		monsterTime += delta;
		
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);



		guiCam.update();

		batcher.setProjectionMatrix(guiCam.combined);

		batcher.disableBlending();
		batcher.begin();
		

		batcher.draw(Assets.jungleRegion, 0, 0, 576, 1024);


		batcher.end();

		batcher.enableBlending();
		batcher.begin();

		if(catcher){
			batcher.draw(Assets.catcherRegion, 200, 250);
		}
		// The box region is 438x392, so from (70, 250) it spans x 70 to 508 and y 250 to 642,
		// around the next area.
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
