/*
 * Sets up EGL on the default display with an OpenGL ES 2 context, then lets callers create 256x256
 * offscreen pbuffer surfaces and bind that context to them. The constructor initializes the
 * display, gets a config from chooseConfig, creates the context, and stores config and context in
 * the public fields. createPbufferSurface and makeCurrent read those fields, so they belong
 * between construction and release. Setup failures raise RuntimeException, either directly or
 * through checkEglError, which turns a pending EGL error code into one. release tears the objects
 * down and puts the fields back to their empty values.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

public final class EglCore {
    /**
     * All methods share these three fields. The constructor replaces these nulls with the
     * EGL_NO_DISPLAY and EGL_NO_CONTEXT sentinels straight away. release restores those sentinels
     * and nulls config.
     */
    public EGLDisplay display = null;
    public EGLContext context = null;
    public EGLConfig config = null;

    public EglCore() {
        // Starting from the sentinels means the context check further down finds no context, so a
        // new one is created.
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;

        // A failed lookup returns EGL_NO_DISPLAY, which is tested next. Nothing has been
        // initialized yet, so that branch has nothing to terminate before it throws.
        EGLDisplay tempDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        this.display = tempDisplay;

        if (tempDisplay == EGL14.EGL_NO_DISPLAY) {
            // messages are assembled at run time from xor-chained characters
            char[] chars = new char[27];
            chars[5] = (char) (0x6b6a ^ 0x6b0e);
            chars[19] = (char) (chars[5] ^ 0x44);
            chars[12] = (char) (chars[19] ^ 0x54);
            chars[25] = (char) (chars[5] ^ 5);
            chars[3] = (char) (chars[19] ^ 0x4c);
            chars[15] = (char) (chars[19] ^ 0x67);
            chars[26] = (char) (chars[12] ^ 0xd);
            chars[2] = (char) (chars[19] ^ 0x49);
            chars[7] = (char) (chars[26] ^ 0xd);
            chars[16] = (char) (chars[2] ^ 0x25);
            chars[17] = (char) (chars[3] ^ 0x5d);
            chars[1] = (char) (chars[17] ^ 0x50);
            chars[0] = (char) (chars[7] ^ 0x12);
            chars[22] = (char) (chars[26] ^ 0xa);
            chars[9] = (char) (chars[25] ^ 0x41);
            chars[20] = (char) (chars[12] ^ 0x10);
            chars[23] = (char) (chars[12] ^ 4);
            chars[8] = (char) (chars[15] ^ 0x28);
            chars[13] = (char) (chars[3] ^ 0x4c);
            chars[6] = (char) (chars[5] ^ 0x44);
            chars[14] = (char) (chars[7] ^ 0x31);
            chars[4] = (char) (chars[26] ^ 0x1c);
            chars[18] = (char) (chars[20] ^ 0x50);
            chars[10] = (char) (chars[6] ^ 0x47);
            chars[11] = (char) (chars[25] ^ 4);
            chars[21] = (char) (chars[9] ^ 0x49);
            chars[24] = (char) (chars[9] ^ 0x4c);
            throw new RuntimeException(new String(chars).intern());
        } else {
            // eglInitialize writes the major version into index 0 and the minor into index 1 of
            // this one array. Neither value is read afterwards.
            int[] version = new int[2];
            if (!EGL14.eglInitialize(tempDisplay, version, 0, version, 1)) {
                // On failure the display field is cleared to null before the exception is thrown.
                this.display = null;
                char[] chars = new char[26];
                chars[2] = (char) (0xffffe804 ^ 0xffffe86d);
                chars[25] = (char) (chars[2] ^ 0x5d);
                chars[3] = (char) (chars[25] ^ 0x58);
                chars[22] = (char) (chars[25] ^ 0x73);
                chars[4] = (char) (chars[3] ^ 9);
                chars[8] = (char) (chars[25] ^ 0x5b);
                chars[5] = (char) (chars[25] ^ 0x50);
                chars[21] = (char) (chars[22] ^ 2);
                chars[23] = (char) (chars[3] ^ 0x20);
                chars[18] = (char) (chars[4] ^ 0x1f);
                chars[10] = (char) (chars[18] ^ 0x13);
                chars[11] = (char) (chars[2] ^ 7);
                chars[20] = (char) (chars[2] ^ 0x49);
                chars[13] = (char) (chars[25] ^ 0x40);
                chars[24] = (char) (chars[13] ^ 0x45);
                chars[12] = (char) (chars[11] ^ 7);
                chars[17] = (char) (chars[2] ^ 0);
                chars[7] = (char) (chars[12] ^ 0x1d);
                chars[15] = (char) (chars[4] ^ 4);
                chars[16] = (char) (chars[25] ^ 0x58);
                chars[6] = (char) (chars[17] ^ 0x49);
                chars[1] = (char) (chars[11] ^ 0xf);
                chars[14] = (char) (chars[22] ^ 0x2e);
                chars[19] = (char) (chars[17] ^ 0xc);
                chars[0] = (char) (chars[8] ^ 9);
                chars[9] = (char) (chars[0] ^ 0x46);
                throw new RuntimeException(new String(chars).intern());
            } else {
                // Always true in the constructor, because context was set to EGL_NO_CONTEXT above.
                if (this.context == EGL14.EGL_NO_CONTEXT) {
                    EGLConfig config = chooseConfig();
                    // A null config means the choose call failed or matched nothing. The display
                    // is terminated before throwing so the initialized display is not left open.
                    if (config == null) {
                        EGL14.eglTerminate(this.display);
                        char[] chars = new char[35];
                        chars[17] = (char) (0xffffc7ba ^ 0xffffc7c9);
                        chars[30] = (char) (chars[17] ^ 0x1c);
                        chars[20] = (char) (chars[30] ^ 0x1b);
                        chars[24] = (char) (chars[17] ^ 0x16);
                        chars[7] = (char) (chars[24] ^ 0x11);
                        chars[9] = (char) (chars[17] ^ 0x53);
                        chars[14] = (char) (chars[17] ^ 0x53);
                        chars[21] = (char) (chars[30] ^ 0xe);
                        chars[33] = (char) (chars[7] ^ 0x1d);
                        chars[3] = (char) (chars[17] ^ 0x1f);
                        chars[25] = (char) (chars[14] ^ 0);
                        chars[34] = (char) (chars[21] ^ 6);
                        chars[13] = (char) (chars[9] ^ 0x44);
                        chars[12] = (char) (chars[3] ^ 2);
                        chars[29] = (char) (chars[21] ^ 0x22);
                        chars[18] = (char) (chars[20] ^ 1);
                        chars[1] = (char) (chars[30] ^ 0xe);
                        chars[19] = (char) (chars[3] ^ 5);
                        chars[32] = (char) (chars[29] ^ 0x25);
                        chars[6] = (char) (chars[30] ^ 0x4f);
                        chars[2] = (char) (chars[6] ^ 0x49);
                        chars[15] = (char) (chars[19] ^ 8);
                        chars[28] = (char) (chars[7] ^ 0x38);
                        chars[31] = (char) (chars[24] ^ 0xb);
                        chars[22] = (char) (chars[20] ^ 0x16);
                        chars[26] = (char) (chars[34] ^ 0x22);
                        chars[16] = (char) (chars[7] ^ 0x54);
                        chars[5] = (char) (chars[20] ^ 0x10);
                        chars[27] = (char) (chars[31] ^ 0x29);
                        chars[4] = (char) (chars[12] ^ 0xb);
                        chars[0] = (char) (chars[1] ^ 7);
                        chars[8] = (char) (chars[9] ^ 0x4f);
                        chars[23] = (char) (chars[13] ^ 8);
                        chars[10] = (char) (chars[22] ^ 4);
                        chars[11] = (char) (chars[31] ^ 7);
                        throw new RuntimeException(new String(chars).intern());
                    }

                    // The attribute list is EGL_CONTEXT_CLIENT_VERSION (12440) set to 2 and ended
                    // by EGL_NONE (12344), which requests an OpenGL ES 2 context sharing with no
                    // other context. The returned handle is not compared with EGL_NO_CONTEXT;
                    // failure is detected by the error check that follows.
                    EGLContext newContext = EGL14.eglCreateContext(this.display, config, EGL14.EGL_NO_CONTEXT, new int[]{
                            12440,
                            2,
                            12344
                    }, 0);
                    char[] chars = new char[16];
                    chars[9] = (char) (0x7b5f ^ 0x7b1c);
                    chars[3] = (char) (chars[9] ^ 0);
                    chars[14] = (char) (chars[3] ^ 0x3b);
                    chars[8] = (char) (chars[9] ^ 0x26);
                    chars[4] = (char) (chars[3] ^ 0x31);
                    chars[5] = (char) (chars[4] ^ 0x17);
                    chars[13] = (char) (chars[3] ^ 0x26);
                    chars[11] = (char) (chars[8] ^ 0xb);
                    chars[10] = (char) (chars[14] ^ 0x17);
                    chars[15] = (char) (chars[13] ^ 0x11);
                    chars[6] = (char) (chars[5] ^ 4);
                    chars[1] = (char) (chars[6] ^ 6);
                    chars[12] = (char) (chars[6] ^ 0x15);
                    chars[2] = (char) (chars[1] ^ 0xb);
                    chars[7] = (char) (chars[12] ^ 0);
                    chars[0] = (char) (chars[12] ^ 0x11);
                    // If the check throws, the display is terminated and the same exception is
                    // rethrown, so the caller still sees the EGL error code in its message.
                    try {
                        checkEglError(new String(chars).intern());
                    } catch (RuntimeException e) {
                        EGL14.eglTerminate(this.display);
                        throw e;
                    }
                    // The fields are assigned only after the check passes, so a constructor that
                    // throws never leaves config or context half set.
                    this.config = config;
                    this.context = newContext;
                }
            }
        }
    }

    public final EGLSurface createPbufferSurface() {
        // The attributes are EGL_WIDTH (12375) = 256 and EGL_HEIGHT (12374) = 256, ended by
        // EGL_NONE. They use the config chosen in the constructor, so this must not run after
        // release has nulled it.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(this.display, this.config, new int[]{12375, 256, 12374, 256, 12344}, 0);
        char[] chars = new char[25];
        chars[4] = (char) (0x77f7 ^ 0x7785);
        chars[10] = (char) (chars[4] ^ 0x10);
        chars[24] = (char) (chars[10] ^ 0x4b);
        chars[16] = (char) (chars[10] ^ 0x31);
        chars[22] = (char) (chars[10] ^ 7);
        chars[20] = (char) (chars[10] ^ 3);
        chars[13] = (char) (chars[20] ^ 7);
        chars[17] = (char) (chars[4] ^ 7);
        chars[1] = (char) (chars[24] ^ 0x4e);
        chars[3] = (char) (chars[13] ^ 0x25);
        chars[2] = (char) (chars[13] ^ 0xa);
        chars[6] = (char) (chars[1] ^ 6);
        chars[15] = (char) (chars[13] ^ 0x14);
        chars[8] = (char) (chars[10] ^ 7);
        chars[14] = (char) (chars[13] ^ 3);
        chars[0] = (char) (chars[15] ^ 0x17);
        chars[23] = (char) (chars[24] ^ 1);
        chars[11] = (char) (chars[15] ^ 7);
        chars[9] = (char) (chars[1] ^ 0x37);
        chars[19] = (char) (chars[17] ^ 0x13);
        chars[7] = (char) (chars[16] ^ 0x27);
        chars[12] = (char) (chars[7] ^ 0x12);
        chars[5] = (char) (chars[10] ^ 7);
        chars[18] = (char) (chars[12] ^ 0x14);
        chars[21] = (char) (chars[22] ^ 6);
        // The error check runs before the null test. An EGL failure throws here with the operation
        // label, so the branch below only handles a null return with no EGL error pending.
        checkEglError(new String(chars).intern());
        if (surface != null) {
            return surface;
        } else {
            char[] message = new char[16];
            message[10] = (char) (0x1a6f ^ 0x1a1c);
            message[1] = (char) (message[10] ^ 6);
            message[3] = (char) (message[1] ^ 0x13);
            message[4] = (char) (message[1] ^ 0x14);
            message[9] = (char) (message[4] ^ 0);
            message[15] = (char) (message[3] ^ 0xa);
            message[7] = (char) (message[9] ^ 0x41);
            message[0] = (char) (message[9] ^ 0x12);
            message[12] = (char) (message[0] ^ 0x1d);
            message[6] = (char) (message[3] ^ 3);
            message[11] = (char) (message[3] ^ 0x46);
            message[8] = (char) (message[1] ^ 2);
            message[14] = (char) (message[1] ^ 0x19);
            message[13] = (char) (message[12] ^ 0x1b);
            message[2] = (char) (message[14] ^ 0x1e);
            message[5] = (char) (message[11] ^ 0x43);
            throw new RuntimeException(new String(message).intern());
        }
    }

    /**
     * Requests at most one config with 8 bits each of red, green, blue and alpha (12324, 12323,
     * 12322, 12321). It also sets EGL_RENDERABLE_TYPE (12352) to EGL_OPENGL_ES2_BIT (4). Returns
     * null when the call fails. If the call succeeds with no match, numConfigs[0] is 0 and
     * configs[0] keeps its null, so null comes back then too.
     */
    public final EGLConfig chooseConfig() {
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(this.display, new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344, 0, 12344}, 0, configs, 0, 1, numConfigs, 0)) {
            return null;
        } else {
            return configs[0];
        }
    }

    /**
     * The boolean result of eglDestroySurface is ignored, so a failed destroy is not reported.
     */
    public final void destroySurface(EGLSurface surface) {
        EGL14.eglDestroySurface(this.display, surface);
    }

    /**
     * Binds the single context to the given surface for both drawing and reading, on the calling
     * thread only. A false return throws, and the EGL error code is not included in the message.
     */
    public final void makeCurrent(EGLSurface surface) {
        if (!EGL14.eglMakeCurrent(this.display, surface, surface, this.context)) {
            char[] chars = new char[26];
            chars[1] = (char) (0xffff867d ^ 0xffff861c);
            chars[6] = (char) (chars[1] ^ 0x41);
            chars[25] = (char) (chars[1] ^ 0x48);
            chars[2] = (char) (chars[6] ^ 0x49);
            chars[7] = (char) (chars[1] ^ 0x15);
            chars[24] = (char) (chars[7] ^ 0x5c);
            chars[9] = (char) (chars[25] ^ 9);
            chars[11] = (char) (chars[25] ^ 0x4e);
            chars[10] = (char) (chars[2] ^ 0xc);
            chars[22] = (char) (chars[11] ^ 9);
            chars[15] = (char) (chars[24] ^ 0x43);
            chars[16] = (char) (chars[10] ^ 0);
            chars[23] = (char) (chars[9] ^ 0x54);
            chars[14] = (char) (chars[9] ^ 0x41);
            chars[19] = (char) (chars[7] ^ 6);
            chars[13] = (char) (chars[1] ^ 0x2c);
            chars[5] = (char) (chars[2] ^ 0xd);
            chars[8] = (char) (chars[24] ^ 0x47);
            chars[20] = (char) (chars[2] ^ 0x1b);
            chars[12] = (char) (chars[24] ^ 0x44);
            chars[4] = (char) (chars[1] ^ 4);
            chars[18] = (char) (chars[5] ^ 0x11);
            chars[3] = (char) (chars[25] ^ 0x45);
            chars[21] = (char) (chars[14] ^ 4);
            chars[17] = (char) (chars[14] ^ 0x22);
            chars[0] = (char) (chars[20] ^ 0x14);
            throw new RuntimeException(new String(chars).intern());
        }
    }

    /**
     * eglGetError returns the calling thread's last EGL error and resets it to 12288
     * (EGL_SUCCESS). Any other code throws with the operation label, fixed text and the code in
     * hex; for example, 12291 appears as "3003".
     */
    public static void checkEglError(String operation) {
        int error = EGL14.eglGetError();
        if (error != 12288) {
            char[] chars = new char[15];
            chars[2] = (char) (0xffffb574 ^ 0xffffb531);
            chars[8] = (char) (chars[2] ^ 0x37);
            chars[1] = (char) (chars[2] ^ 0x65);
            chars[13] = (char) (chars[1] ^ 0x10);
            chars[12] = (char) (chars[8] ^ 0x52);
            chars[0] = (char) (chars[2] ^ 0x7f);
            chars[10] = (char) (chars[2] ^ 0x37);
            chars[9] = (char) (chars[0] ^ 0x55);
            chars[6] = (char) (chars[13] ^ 0x55);
            chars[7] = (char) (chars[10] ^ 0);
            chars[4] = (char) (chars[10] ^ 0x3e);
            chars[14] = (char) (chars[13] ^ 0x48);
            chars[3] = (char) (chars[0] ^ 0x7d);
            chars[5] = (char) (chars[13] ^ 0x10);
            chars[11] = (char) (chars[0] ^ 0);
            throw new RuntimeException(operation + new String(chars).intern() + Integer.toHexString(error));
        }
    }

    /**
     * When the display is already EGL_NO_DISPLAY, for example on a second call, all EGL calls are
     * skipped. Otherwise the context is unbound from this thread before it is destroyed, and then
     * the thread state is released and the display terminated.
     */
    public final void release() {
        EGLDisplay currentDisplay = this.display;
        if (currentDisplay != EGL14.EGL_NO_DISPLAY) {
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(currentDisplay, noSurface, noSurface, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(this.display, this.context);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }
        // The fields are reset whether or not the EGL calls ran, so repeated release calls do
        // nothing further.
        this.display = EGL14.EGL_NO_DISPLAY;
        this.context = EGL14.EGL_NO_CONTEXT;
        this.config = null;
    }
}
