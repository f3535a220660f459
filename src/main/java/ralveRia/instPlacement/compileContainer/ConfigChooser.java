/*
 * Builds an EGL attribute list from six requested sizes and asks the display for a matching OpenGL
 * ES 2 config. It falls back to a looser query and throws only when both queries fail.
 */
package ralveRia.instPlacement.compileContainer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an OpenGL ES 2 config with the sizes {red, green, blue, alpha, depth, stencil};
 * when the display has none, any OpenGL ES 2 config.
 */
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * The EGL renderable-type bit for OpenGL ES 2, which EGL10 itself does not define.
     */
    private static final int EGL_OPENGL_ES2_BIT = 0x04;

    private final int[] configAttributes;

    /**
     * The attributes array must hold at least six entries, in the order red, green, blue, alpha,
     * depth, stencil; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public ConfigChooser(int[] attributes) {
        configAttributes = new int[]{
                EGL10.EGL_RED_SIZE, attributes[0],
                EGL10.EGL_GREEN_SIZE, attributes[1],
                EGL10.EGL_BLUE_SIZE, attributes[2],
                EGL10.EGL_ALPHA_SIZE, attributes[3],
                EGL10.EGL_DEPTH_SIZE, attributes[4],
                EGL10.EGL_STENCIL_SIZE, attributes[5],
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig config = choose(egl, display, configAttributes);
        if (config == null) {
            config = choose(egl, display, new int[]{EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE});
        }
        // This is reached only when neither query matched, and the exception then reaches whoever
        // set up the GL view.
        if (config == null) {
            throw new IllegalArgumentException("no EGL config matches");
        }
        return config;
    }

    private static EGLConfig choose(EGL10 egl, EGLDisplay display, int[] attributes) {
        int[] numConfigs = new int[1];
        // The first call passes no array and only counts the matches; the second fills an array of
        // that size. The first entry is returned, with no further ranking among the matches.
        if (egl.eglChooseConfig(display, attributes, null, 0, numConfigs) && numConfigs[0] > 0) {
            EGLConfig[] configs = new EGLConfig[numConfigs[0]];
            egl.eglChooseConfig(display, attributes, configs, numConfigs[0], numConfigs);
            return configs[0];
        }
        return null;
    }
}
