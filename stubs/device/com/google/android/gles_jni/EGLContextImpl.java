// Device stand-in: Android's EGLContextImpl, ahead of android-all on the test classpath, without the
// native GLImpl; EGL10.EGL_NO_CONTEXT is built from it.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	public EGLContextImpl (long context) {
	}

	@Override
	public GL getGL () {
		return null;
	}
}
