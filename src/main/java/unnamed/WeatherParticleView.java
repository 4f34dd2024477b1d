/*
 * Shows weather particle effects inside a container view. For the built-in styles it posts a task
 * that builds a particle system from the colour resource and config file name found in the static
 * tables. For the custom style it downloads a config file and then an image into the app's files
 * directory, and builds the system from those two files. Each start stops the previous system
 * first, and onActivityDestroy nulls the container so pending tasks and download callbacks start
 * nothing. Particles are only shown when the device score is above 600.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.weather.Weather;
import com.ralrelio.xiaodupi.utils.DPParticleSystem;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WeatherParticleView extends ContextBoundObject {
    /**
     * NORMAL and FINE map to 0 here and to an empty file name in particleFiles.
     */
    public static Map<Weather.ParticleStyle, Integer> particleColors = new HashMap();
    public static Map<Weather.ParticleStyle, String> particleFiles = new HashMap();
    /**
     * Holds the running system; each new one stops the previous one first, so only one runs at a
     * time.
     */
    public DPParticleSystem particleSystem;
    /**
     * Cleared in onActivityDestroy; every callback checks it again, so nothing starts after the
     * activity is gone.
     */
    public ViewGroup container;

    static {
        Map<Weather.ParticleStyle, Integer> map = particleColors;
        Weather.ParticleStyle particleStyle = Weather.ParticleStyle.NORMAL;
        map.put(particleStyle, 0);
        Map<Weather.ParticleStyle, Integer> map2 = particleColors;
        Weather.ParticleStyle particleStyle2 = Weather.ParticleStyle.FINE;
        map2.put(particleStyle2, 0);
        particleColors.put(Weather.ParticleStyle.WIND, Integer.valueOf(ParticleRes.particleWind));
        particleColors.put(Weather.ParticleStyle.RAIN, Integer.valueOf(ParticleRes.particleRain));
        particleColors.put(Weather.ParticleStyle.SNOW, Integer.valueOf(ParticleRes.particleSnow));
        particleColors.put(Weather.ParticleStyle.CLOUD, Integer.valueOf(ParticleRes.particleCloud));
        particleFiles.put(particleStyle, "");
        particleFiles.put(particleStyle2, "");
        particleFiles.put(Weather.ParticleStyle.WIND, "weather_wind.xml");
        particleFiles.put(Weather.ParticleStyle.RAIN, "weather_rain.xml");
        particleFiles.put(Weather.ParticleStyle.SNOW, "weather_snow.xml");
        particleFiles.put(Weather.ParticleStyle.CLOUD, "weather_cloud.xml");
    }

    public WeatherParticleView(Context context) {
        super(context);
    }

    public void show(final Weather weather, ViewGroup viewGroup) {
        this.container = viewGroup;
        // App-private files directory built from the package name; the custom-style downloads are
        // saved here.
        final String str = "/data/data/" + SampleApplicationLike.getAppContext().getPackageName() + "/files";
        if (weather.getParticleStyle().equals(Weather.ParticleStyle.CUSTOM)) {
            // Both file names come from the weather's particle type, e.g. type "leaf" gives
            // leaf.xml and leaf.png.
            final File xmlFile = new File(str, weather.getparticleType() + ".xml");
            final File file2 = new File(str, weather.getparticleType() + ".png");
            File baseDir = new File(str);
            // Comparing canonical paths rejects a particle type that leads outside the directory,
            // such as one containing "../"; nothing is downloaded then.
            if (!isInsideDir(baseDir, xmlFile) || !isInsideDir(baseDir, file2)) {
                return;
            }
            RequestParams requestParams = new RequestParams(weather.getparticleXml());
            requestParams.setAutoRename(true);
            requestParams.setSaveFilePath(xmlFile.getAbsolutePath());
            // Download the particle description first, then its image, then start the particles.
            org.xutils.x.http().get(requestParams, new Callback.CommonCallback<File>() {
                @Override
                public void onSuccess(File file) {
                    // The image is requested only after the config file has downloaded, so both
                    // files are on disk before the system is built.
                    RequestParams requestParams = new RequestParams(weather.getparticleUrl());
                    requestParams.setAutoRename(true);
                    requestParams.setSaveFilePath(file2.getAbsolutePath());
                    org.xutils.x.http().get(requestParams, new Callback.CommonCallback<File>() {
                        @Override
                        public void onSuccess(File file) {
                            // Skipped on devices scoring 600 or less, or when the container was
                            // cleared while the downloads ran.
                            if (DeviceUtils.getDeviceScore() > 600 && WeatherParticleView.this.container != null) {
                                // Queued on the container; the container is checked again in the
                                // task, as it may have been cleared in between.
                                WeatherParticleView.this.container.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (WeatherParticleView.this.container != null) {
                                            try {
                                                if (WeatherParticleView.this.particleSystem != null) {
                                                    WeatherParticleView.this.particleSystem.stop();
                                                }
                                                File file = new File(xmlFile.getAbsolutePath());
                                                // Casting the container's context to Activity throws
                                                // if it is not one; the catch prints it and no
                                                // system is started.
                                                WeatherParticleView.this.particleSystem = new DPParticleSystem((Activity) WeatherParticleView.this.container.getContext(), file2.getAbsolutePath(), WeatherParticleView.this.container, file);
                                                // The emit range uses the container's current width
                                                // and 0.
                                                WeatherParticleView.this.particleSystem.setEmitRange(WeatherParticleView.this.container.getWidth(), 0);
                                                WeatherParticleView.this.particleSystem.start();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable th, boolean z) {
                            // Failures and cancels of either download are only logged, and no
                            // particle system is started.
                            Logger.log("onError");
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cancelledException) {
                            Logger.log("onCancelled");
                        }

                        @Override
                        public void onFinished() {
                            Logger.log("onFinished");
                        }
                    });
                }

                @Override
                public void onError(Throwable th, boolean z) {
                    Logger.log("onError");
                }

                @Override
                public void onCancelled(Callback.CancelledException cancelledException) {
                    Logger.log("onCancelled");
                }

                @Override
                public void onFinished() {
                    Logger.log("onFinished");
                }
            });
            return;
        }
        // Built-in styles need no download, only the same device-score check.
        if (DeviceUtils.getDeviceScore() > 600) {
            ViewGroup viewGroup2 = this.container;
            if (viewGroup2 != null) {
                viewGroup2.post(new Runnable() {
                    @Override
                    public void run() {
                        if (WeatherParticleView.this.container == null) {
                            return;
                        }
                        if (WeatherParticleView.this.particleSystem != null) {
                            WeatherParticleView.this.particleSystem.stop();
                        }
                        // Colour and config file name both come from the static tables, keyed by
                        // the weather's style.
                        WeatherParticleView.this.particleSystem = new DPParticleSystem((Activity) WeatherParticleView.this.container.getContext(), ((Integer) WeatherParticleView.particleColors.get(weather.getParticleStyle())).intValue(), WeatherParticleView.this.container, (String) WeatherParticleView.particleFiles.get(weather.getParticleStyle()));
                        WeatherParticleView.this.particleSystem.setEmitRange(WeatherParticleView.this.container.getWidth(), 0);
                        WeatherParticleView.this.particleSystem.start();
                    }
                });
            }
        }
    }

    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            // Appending the separator keeps a sibling such as files2 from matching files, and a
            // path equal to the directory itself fails; an IOException also gives false.
            return file.getCanonicalPath().startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onActivityDestroy() {
        // Cleared first so pending tasks and downloads see null and start nothing; the current
        // system is then stopped.
        this.container = null;
        if (this.particleSystem != null) {
            this.particleSystem.stop();
        }
    }
}
