/*
 * Picks an EGL framebuffer configuration for a GL view. chooseConfig asks EGL how many configs
 * match a fixed attribute list, fetches them, and passes the array to selectBestConfig. That
 * method filters by the depth and stencil minimums given to the constructor. It then prefers, in
 * order, a multisampled or coverage-sampled config with the exact requested colour sizes, then any
 * exact colour match, then an RGB565 config. Attribute reads go through getConfigAttrib, which
 * reuses one shared output array.
 */
package unnamed;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class ConfigChooser implements GLRenderView.EglConfigChooser {

    /**
     * Attribute list passed unchanged to both eglChooseConfig calls; it is built from constants
     * only, so the constructor arguments steer selectBestConfig but not which configs EGL returns.
     */
    public final int[] configSpec;
    public int redSize;
    public int greenSize;
    public int blueSize;
    public int alphaSize;
    public int depthSize;
    public int stencilSize;
    public int sampleCount;


    public ConfigChooser(int r, int g, int b, int a, int depth, int stencil, int sampleCount) {
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.depthSize = depth;
        this.stencilSize = stencil;
        this.sampleCount = sampleCount;

        this.configSpec = new int[]{
                12324, 4,
                12323, 4,
                12322, 4,
                12352, 4,
                12344};
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // EGL is called twice: first with a null array just to learn the match count, then with an
        // array of that size to receive the configs.
        int[] num_config = new int[1];
        egl.eglChooseConfig(display, configSpec, null, 0, num_config);

        int numConfigs = num_config[0];

        // Zero matches throws instead of returning null, so selectBestConfig is never handed an
        // empty array.
        if (numConfigs <= 0) {
            throw new IllegalArgumentException(
                    "No configs match configSpec");
        }

        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglChooseConfig(display, configSpec, configs, numConfigs,
                num_config);
        return selectBestConfig(egl, display, configs);
    }


    public EGLConfig selectBestConfig(EGL10 egl, EGLDisplay display,
                                      EGLConfig[] configs) {
        EGLConfig candidateConfig16bit = null; // RGB565
        EGLConfig candidateConfignbit = null; // The right configuration
        EGLConfig candidateConfigmsaaxbit = null; // MSAAx configuration

        // Only the first config of each kind is kept, so EGL's ordering decides ties; if nothing
        // qualifies the method returns null.
        for (EGLConfig config : configs) {
            int d = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int s = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

            // Depth and stencil are minimums (a 24-bit depth config passes a request for 16),
            // while the colour sizes below must match exactly; an attribute EGL cannot report
            // counts as 0.
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if (candidateConfig16bit == null && r==5 && g == 6 && b == 5 && a == 0) {
                     candidateConfig16bit = config;
                }

                if (candidateConfignbit == null && (r == redSize && g == greenSize && b == blueSize && a == alphaSize)) {
                    candidateConfignbit = config;
                    // With sampleCount 0 the loop stops at the first exact colour match, and
                    // because a multisample candidate also needs exact colour, that match is what
                    // gets returned.
                    if (sampleCount == 0){
                        break;
                    }
                }

                int sample_buffers = getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS, 0);
                int samples = getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES, 0);
                // Example, sampleCount 4 and requested 8/8/8/8: config A (8888, no sample buffer)
                // becomes the exact match, a later config B (8888, one sample buffer, 4 samples)
                // becomes the multisample candidate, and B is returned.
                if (candidateConfigmsaaxbit == null && (sample_buffers == 1) && (samples >= sampleCount) &&
                        (r == redSize && g == greenSize && b == blueSize && a == alphaSize)) {
                    candidateConfigmsaaxbit = config;
                } else {
                    // EGL_COVERAGE_BUFFERS_NV and EGL_COVERAGE_SAMPLES_NV
                    int sample_buffers2 = getConfigAttrib(egl, display, config, 12512, 0);
                    int samples2 = getConfigAttrib(egl, display, config, 12513, 0);
                    if (candidateConfigmsaaxbit == null && (sample_buffers2 == 1) && (samples2 >= sampleCount) &&
                            (r == redSize && g == greenSize && b == blueSize && a == alphaSize)) {
                        candidateConfigmsaaxbit = config;
                    }
                }
            }
        }

        if (candidateConfigmsaaxbit != null) {
            return candidateConfigmsaaxbit;
        }

        if (candidateConfignbit != null) {
            return candidateConfignbit;
        } else {
            return candidateConfig16bit;
        }
    }

    public final int getConfigAttrib(EGL10 egl,
                               EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {

        // Writes into the shared mValue array, so each call overwrites the previous result;
        // defaultValue comes back when EGL reports failure.
        if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
            return mValue[0];
        }
        return defaultValue;
    }

    public int[] mValue = new int[1];
}
