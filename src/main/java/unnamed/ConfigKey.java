/*
 * Immutable AutoValue value pairing a zg0 config with a Platform, created through its generated
 * builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConfigKey {

    public static ConfigKey.Builder newBuilder () {
        return new AutoValue_ConfigKey.Builder();
    }

    public abstract zg0 getConfig();
    public abstract Platform getPlatform();

    public enum Platform {

        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Fixed integer for each platform that differs from ordinal(), e.g. ANDROID_FIREBASE has
         * ordinal 1 but code 23.
         */
        public final int code;

        Platform(int code) {
            this.code = code;
        }

    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract ConfigKey build();

        public abstract Builder setPlatform(Platform platform);

        public abstract Builder setConfig(zg0 info);

    }

}
