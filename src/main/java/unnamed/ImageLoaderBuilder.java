/*
 * Collects optional image-loading components and assembles an ImageLoader. build2 fills each
 * still-null component with a default, in an order that matters. The memory size estimate comes
 * first, because the bitmap pool, array store and resource cache take their sizes from it. The
 * engine comes after the caches and executors it is built from. Defaults are written back into the
 * fields, so a second build2 reuses the same engine, pools and executors.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 图片加载器的构建类
 */
public final class ImageLoaderBuilder {
    public final Map<Class<?>, ResultTranscoder<?, ?>> transcoderRegistry =
            new CompactArrayMap<>();
    public final ClassRegistry.Builder encoderBuilder =
            new ClassRegistry.Builder();

    /**
     * The default supplier returns a new ImageRequestOptions on every call, so requests never
     * share one options instance.
     */
    public ImageLoader.OptionsSupplier requestOptionsFactory =
            new ImageLoader.OptionsSupplier() {
                @Override
                public ImageRequestOptions build() {
                    return new ImageRequestOptions();
                }
            };

    public BitmapStore bitmapPool;
    public ArrayStore memoryCache;
    public int logLevel = 4;
    public LoadEngine engine;//加载引擎
    public TaskExecutor diskCacheExecutor;
    public TaskExecutor sourceExecutor;
    public TaskExecutor animationExecutor;
    public MemorySizeEstimator memorySizeCalculator;
    public ConnectivityMonitorProvider connectivityMonitorFactory;
    public DiskCacheStore.Factory diskCacheFactory;
    public ResourceCache diskCache;
    public boolean isActiveResourceEnabled;
    public RequestManagerLookup.RendererProvider requestManagerFactory;
    public List<ImageRequestListener<Object>> defaultRequestListeners;

    public ImageLoader build2(Context context) {
        if (sourceExecutor == null) {
            sourceExecutor = TaskExecutor.newSourceExecutor();
        }

        if (diskCacheExecutor == null) {
            diskCacheExecutor = TaskExecutor.newDiskCacheExecutor();
        }

        if (animationExecutor == null) {
            animationExecutor = TaskExecutor.newAnimationExecutor();
        }

        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemorySizeEstimator.Builder(context).build();
        }

        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new DefaultConnectivityMonitorProvider();
        }

        // A non-positive size from the estimator selects DefaultBitmapStore; a positive size such
        // as 4194304 gives a SizedBitmapStore of that size.
        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            if (size > 0) {
                bitmapPool = new SizedBitmapStore(size);
            } else {
                bitmapPool = new DefaultBitmapStore();
            }
        }

        if (memoryCache == null) {
            memoryCache = new SizedArrayStore(memorySizeCalculator.getArrayPoolSize());
        }

        // This field defaults to a SizedResourceCache bounded by the estimator's resource cache
        // size.
        if (diskCache == null) {
            diskCache = new SizedResourceCache(memorySizeCalculator.getResourceCacheSize());
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new ContextDiskCacheFactory(context);
        }

        if (engine == null) {
            // The extra executor is created here only for the engine and is not kept in the
            // builder.
            engine =
                    new LoadEngine(
                            diskCache,
                            diskCacheFactory,
                            diskCacheExecutor,
                            sourceExecutor,
                            TaskExecutor.newExtraExecutor(),
                            animationExecutor,
                            isActiveResourceEnabled);
        }

        List<ImageRequestListener<Object>> defaultRequestListeners = this.defaultRequestListeners;
        // A null list becomes an empty list. Otherwise the caller's list is wrapped read-only, not
        // copied, so later changes to it still show through.
        if (defaultRequestListeners == null) {
            this.defaultRequestListeners = Collections.emptyList();
        } else {
            this.defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }

        // The encoder registry is rebuilt on every call and shared by the request manager lookup
        // and the loader.
        ClassRegistry encoderRegistry = encoderBuilder.build();
        // requestManagerFactory is passed as it stands, so it is null when
        // setRequestManagerFactory was never called.
        RequestManagerLookup requestManagerRetriever =
                new RequestManagerLookup(requestManagerFactory, encoderRegistry);

        return new ImageLoader(
                context,
                engine,
                diskCache,
                bitmapPool,
                memoryCache,
                requestManagerRetriever,
                connectivityMonitorFactory,
                logLevel,
                requestOptionsFactory,
                transcoderRegistry,
                this.defaultRequestListeners,
                encoderRegistry);
    }

    public void setRequestManagerFactory(RequestManagerLookup.RendererProvider defaultRequestManagerFactory) {
        this.requestManagerFactory = defaultRequestManagerFactory;
    }

    public static final class CacheSettings {
    }

    public static final class ConnectivityHolder {
    }

    public static final class ExecutorSettings {
    }
}
