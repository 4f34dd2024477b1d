/*
 * Collects the settings for one GIF load: the source (resource id, file or asset string), the
 * target view, size, loop count, bitmap config, listeners and frame renderer. The builder then
 * hands itself to a new GifLoader. Fluent setters return this for chaining, and into or start end
 * the chain. The fields are public and are read back through getters. The value -1 marks an unset
 * resource id, size or loop count.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import pl.droidsonroids.gif.GifTextureView;

public class GifRequestBuilder {

        /**
         * The string constructors leave this at -1, and the resource constructor leaves source
         * null and isAsset false.
         */
        public int resourceId = -1;
        public int width = -1;
        public int height = -1;
        public int loopCount = -1;
        public String source;
        public boolean autoPlay = false;

        /**
         * gifView, options, frameInfo, listener and errorListener have getters but no builder
         * method here, so they change only by direct field assignment.
         */
        public GifTextureView gifView;
        public ImageView imageView;
        public boolean isAsset;
        public Bitmap.Config config;
        public Context context;
        public DiskCacheStrategy options;
        public GifFrameInfo frameInfo;
        public GifLoadListener listener;
        public ResultCallback errorListener;
        public GifFrameRenderer frameRenderer;

        public GifRequestBuilder(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
        }

        public GifRequestBuilder(Context context, String source) {
            this(context, source, false);
        }

        public GifRequestBuilder(Context context, String source, boolean isAsset) {
            this.context = context;
            this.source = source;
            this.isAsset = isAsset;
        }

        public Context getContext() {
            return context;
        }

        public int getResourceId() {
            return resourceId;
        }

        public String getSource() {
            return source;
        }

        public GifFrameInfo getFrameInfo() {
            return frameInfo;
        }

        public int getLoopCount() {
            return loopCount;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public GifTextureView getGifView() {
            return gifView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public Bitmap.Config getConfig() {
            return config;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isAsset() {
            return isAsset;
        }

        public GifLoadListener getListener() {
            return listener;
        }

        public ResultCallback getErrorListener() {
            return errorListener;
        }

        public GifFrameRenderer getFrameRenderer() {
            return frameRenderer;
        }

        public DiskCacheStrategy getOptions() {
            return options;
        }

        /**
         * Stored as given with no checks; the value stays -1 when this is not called.
         */
        public GifRequestBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public GifRequestBuilder loopCount(int loopCount) {
            this.loopCount = loopCount;
            return this;
        }

        public GifRequestBuilder setConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public GifRequestBuilder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Sets the target and starts loading at once. Calling it again starts another load.
         */
        public void into(ImageView imageView) {
            this.imageView = imageView;
            start();
        }

        /**
         * Each call makes a new GifLoader, so separate starts share no loader instance.
         */
        public void start() {
            new GifLoader().load(this);
        }

        public GifRequestBuilder frameRenderer(GifFrameRenderer frameRenderer) {
            this.frameRenderer = frameRenderer;
            return this;
        }
}
