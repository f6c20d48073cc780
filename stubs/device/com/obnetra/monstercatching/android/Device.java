// Device stand-in: the phone that Robolectric lacks. It plays the GL thread on the main thread with a
// GL that draws nothing, passes the user's taps and BACK key to the game view, and tells what each
// step did: the sounds played, the ads shown, the activities started and the app finishing.
package com.obnetra.monstercatching.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class Device {
	public static final int WIDTH = 576, HEIGHT = 1024;

	public final AndroidLauncher launcher;
	private final AndroidGraphics graphics;
	private final GL10 gl;
	private int soundsTold, adsTold;
	private boolean finishingTold;

	/** Starts AndroidLauncher as Android does, then gives the game its surface and first frame. */
	public Device () {
		DeviceSoundPool.played.clear();
		ShadowLog.clear();
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics)launcher.getGraphics();
		gl = newGL();
		graphics.setGL20((GL20)gl);
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		frame();
	}

	/** A GL that draws nothing and answers what libGDX reads back. */
	private static GL10 newGL () {
		AtomicInteger names = new AtomicInteger();
		return (GL10)Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
			(proxy, method, args) -> {
				String name = method.getName();
				if (name.equals("glGetString")) return "OpenGL ES 2.0";
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = (Integer)args[1];
					((IntBuffer)args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
				}
				if (name.startsWith("glCreate") || name.startsWith("glGen")) return names.incrementAndGet();
				Class<?> type = method.getReturnType();
				if (type == int.class) return 0;
				if (type == boolean.class) return false;
				return null;
			});
	}

	/** One frame of the GL thread, then what it posted to the main thread. */
	public void frame () {
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Frames for the given seconds of real time. */
	public void waitSeconds (double seconds) throws InterruptedException {
		long end = System.nanoTime() + (long)(seconds * 1e9);
		do {
			Thread.sleep(16);
			frame();
		} while (System.nanoTime() < end);
	}

	/** A touch at screen pixel (x, y) from the top-left: down for a frame, then up. */
	public void tap (int x, int y) {
		View view = graphics.getView();
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frame();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		frame();
	}

	/** BACK pressed for a frame, then released. */
	public void back () {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	public Screen screen () {
		return ((Game)launcher.getApplicationListener()).getScreen();
	}

	/** The file names of the sounds played so far. */
	public List<String> sounds () {
		return new ArrayList<>(DeviceSoundPool.played);
	}

	/** The ads shown so far, by unit id or StartApp. */
	public List<String> adsShown () {
		List<String> shown = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith("show ")) shown.add(item.msg.substring(5));
		return shown;
	}

	/** The next activity started that nobody has looked at, or null. */
	public Intent nextStarted () {
		return shadowOf(launcher).getNextStartedActivity();
	}

	/** What happened since the last time this was asked, in words. */
	public String happened () {
		List<String> told = new ArrayList<>();
		List<String> sounds = sounds(), ads = adsShown();
		for (; soundsTold < sounds.size(); soundsTold++) told.add("sound " + sounds.get(soundsTold));
		for (; adsTold < ads.size(); adsTold++) told.add("ad " + ads.get(adsTold));
		for (Intent intent; (intent = nextStarted()) != null;) {
			Intent chosen = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			String started = chosen != null ? "started a chooser for " : "started ";
			if (chosen != null) intent = chosen;
			told.add(started + intent.getAction() + " " + (intent.getData() != null ? intent.getData()
				: intent.getType() + " " + intent.getStringExtra(Intent.EXTRA_TEXT)));
		}
		if (launcher.isFinishing() && !finishingTold) told.add("finishing");
		finishingTold = launcher.isFinishing();
		return String.join(", ", told);
	}
}
