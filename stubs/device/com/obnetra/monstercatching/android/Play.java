// Device stand-in's start: runs the app under Robolectric with the user's steps from the system
// property play ("tap X Y", "back", "wait S", separated by commas), and prints after starting and
// after each step the screen shown and what happened.
package com.obnetra.monstercatching.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play () throws InterruptedException {
		Device device = new Device();
		tell("start", device);
		for (String step : System.getProperty("play", "").split(",")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].equals("tap")) device.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			else if (words[0].equals("back")) device.back();
			else if (words[0].equals("wait")) device.waitSeconds(Double.parseDouble(words[1]));
			else if (words[0].isEmpty()) continue;
			else throw new IllegalArgumentException("unknown step: " + step);
			tell(step.trim(), device);
		}
	}

	private static void tell (String step, Device device) {
		System.out.println("> " + step + " | " + device.screen().getClass().getSimpleName() + " | " + device.happened());
	}
}
