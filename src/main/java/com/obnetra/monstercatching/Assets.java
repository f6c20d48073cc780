/*
 * Loads every texture and sound the game uses into public static fields, which the level screens
 * read directly without owning them. Each full-screen background is a 576x1024 region at the
 * top-left of its own image. Three sprite regions are cut from the right part of the desert image.
 * load has to run before any level screen draws or plays a sound, since these fields stay null
 * until it does.
 */
package com.obnetra.monstercatching;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {
	public static Texture desert;
	public static TextureRegion desertRegion;

	/**
	 * These are cut from the desert texture rather than their own files, so they become usable
	 * once desert is loaded and share its lifetime.
	 */
	public static TextureRegion shaderRegion;
	public static TextureRegion boxRegion;
	public static TextureRegion catcherRegion;
	
	public static Texture jungle;
	public static TextureRegion jungleRegion;
	
	public static Texture snow;
	public static TextureRegion snowRegion;
	
	public static Texture swamp;
	public static TextureRegion swampRegion;

	public static Texture main;
	public static TextureRegion mainRegion;

	public static Sound baitSound;
	public static Sound caughtSound;
	public static Sound monster1Sound;
	public static Sound monster2Sound;
	public static Sound monster3Sound;
	public static Sound monster4Sound;
	public static Sound throwSound;

	/**
	 * Reads from the internal file area packaged with the app; the returned texture holds GPU
	 * memory until it is disposed.
	 */
	public static Texture loadTexture (String file) {
		return new Texture(Gdx.files.internal(file));
	}
	
	public static void load () {
		main = loadTexture("main.png");
		// Linear filtering for both shrinking and enlarging smooths the image when the 576x1024
		// world is scaled to a screen of another size.
		main.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		mainRegion = new TextureRegion(main, 0, 0, 576, 1024);

        
        desert = loadTexture("desert.png");
        desert.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        desertRegion = new TextureRegion(desert, 0, 0, 576, 1024);
        
        // Region arguments are x, y, width and height in texture pixels from the top-left corner;
        // every sprite starts at x 584 or beyond, right of the 576-wide background.
        shaderRegion = new TextureRegion(desert, 605, 20, 128, 116);
        
        boxRegion = new TextureRegion(desert, 584, 156, 438, 392);

        catcherRegion = new TextureRegion(desert, 598, 550, 195, 192);
        
        
        jungle = loadTexture("jungle.png");
        jungle.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        jungleRegion = new TextureRegion(jungle, 0, 0, 576, 1024);
        
        
        snow = loadTexture("snow.png");
        snow.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        snowRegion = new TextureRegion(snow, 0, 0, 576, 1024);
        
        
        swamp = loadTexture("swamp.png");
        swamp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        swampRegion = new TextureRegion(swamp, 0, 0, 576, 1024);


		baitSound = Gdx.audio.newSound(Gdx.files.internal("bait.mp3"));
		caughtSound = Gdx.audio.newSound(Gdx.files.internal("caught.ogg"));
		monster1Sound = Gdx.audio.newSound(Gdx.files.internal("monster1.mp3"));
		monster2Sound = Gdx.audio.newSound(Gdx.files.internal("monster2.mp3"));
		monster3Sound = Gdx.audio.newSound(Gdx.files.internal("monster3.mp3"));
		monster4Sound = Gdx.audio.newSound(Gdx.files.internal("monster4.mp3"));
		throwSound = Gdx.audio.newSound(Gdx.files.internal("throw.mp3"));
	}


}
