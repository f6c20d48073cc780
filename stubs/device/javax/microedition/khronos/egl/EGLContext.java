// Device stand-in: Android's EGLContext, ahead of android-all on the test classpath, whose EGL is
// native. This EGL reports one OpenGL ES 2 config and answers every other call with nothing.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL)Proxy.newProxyInstance(EGL10.class.getClassLoader(),
		new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) ((int[])args[4])[0] = 1;
			return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
		});

	public static EGL getEGL () {
		return EGL_INSTANCE;
	}

	public abstract GL getGL ();
}
