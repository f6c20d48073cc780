// Device stand-in for the SoundPool's native part: each loaded asset gets an id of its own, and each
// play is recorded by the asset's file name, as a user would hear it.
package com.obnetra.monstercatching.android;

import android.content.res.AssetManager;
import android.media.SoundPool;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class DeviceSoundPool extends ShadowSoundPool {
	/** The file names of the sounds played, in order. */
	static final List<String> played = new ArrayList<>();

	private final List<String> loaded = new ArrayList<>();

	@Implementation
	protected int _load (FileDescriptor fd, long offset, long length, int priority) throws IOException {
		ByteBuffer bytes = ByteBuffer.allocate((int)length);
		new FileInputStream(fd).getChannel().read(bytes, offset);
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (String name : assets.list("")) {
			try (InputStream in = assets.open(name)) {
				if (Arrays.equals(in.readAllBytes(), bytes.array())) {
					loaded.add(name);
					return loaded.size();
				}
			}
		}
		return 0;
	}

	@Implementation
	protected int _play (int soundId, float left, float right, int priority, int loop, float rate, int playerIId) {
		if (soundId < 1 || soundId > loaded.size()) return 0;
		played.add(loaded.get(soundId - 1));
		return played.size();
	}
}
