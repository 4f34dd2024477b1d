/*
 * Adapts the framework MediaController.Callback to a Listener interface. CallbackProxy forwards
 * each controller event to the matching listener method, and createCallback returns the proxy
 * typed as Object. Bundles get a class loader before they are passed on. Playback info is
 * flattened into five ints, with the stream type worked out from the audio attributes by
 * PlaybackInfoUtils.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaSessionBridge {
    public interface Listener {
        void onExtrasChanged2(Bundle extras);

        void onMetadataChanged2(Object metadata);

        void onPlaybackStateChanged2(Object state);

        void onQueueChanged2(List<?> queue);

        void onQueueTitleChanged2(CharSequence title);

        void onSessionDestroyed2();

        void onSessionEvent2(String event, Bundle extras);

        void onVolumeChanged(int volumeType, int stream, int controlType, int max, int current);
    }

    public static class CallbackProxy<T extends Listener> extends MediaController.Callback {
        public final T listener;

        public CallbackProxy(T listener) {
            this.listener = listener;
        }

        @Override
        public void onSessionDestroyed() {
            this.listener.onSessionDestroyed2();
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            this.listener.onQueueChanged2(queue);
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            // ensureClassLoader sets the bundle's class loader so that parcelable values inside
            // can be unmarshalled when the listener reads them.
            MediaSessionCompat.ensureClassLoader(extras);
            this.listener.onSessionEvent2(event, extras);
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            MediaSessionCompat.ensureClassLoader(extras);
            this.listener.onExtrasChanged2(extras);
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            // The order of the five values must match onVolumeChanged's parameters: playback type,
            // stream type, volume control type, maximum volume and current volume.
            this.listener.onVolumeChanged(
                    info.getPlaybackType(),
                    PlaybackInfoUtils.getStreamType(info),
                    info.getVolumeControl(),
                    info.getMaxVolume(),
                    info.getCurrentVolume());
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            this.listener.onMetadataChanged2(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            this.listener.onPlaybackStateChanged2(state);
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            this.listener.onQueueTitleChanged2(title);
        }
    }

    public static class PlaybackInfoUtils  {

        public static AudioAttributes getAudioAttributes2(Object obj) {
            return ((MediaController.PlaybackInfo)obj).getAudioAttributes();
        }

        /**
         * Flag bits are tested before usage, so an attribute with flag bit 1 yields 7 whatever its
         * usage, and one with bit 4 yields 6. Otherwise usage decides: usage 9 gives 5 and usage
         * 13 gives 1, while a usage not listed, such as 1, falls through to 3.
         */
        public static int toStreamType(AudioAttributes audioAttributes) {
            if ((audioAttributes.getFlags() & 1) == 1) {
                return 7;
            }
            if ((audioAttributes.getFlags() & 4) == 4) {
                return 6;
            }
            switch (audioAttributes.getUsage()) {
                case 2: {
                    return 0;
                }
                case 3: {
                    return 8;
                }
                case 6: {
                    return 2;
                }
                case 4: {
                    return 4;
                }
                case 5:
                case 7:
                case 8:
                case 9:
                case 10: {
                    return 5;
                }
                case 13: {
                    return 1;
                }
            }
            return 3;
        }
        /**
         * The argument must be a MediaController.PlaybackInfo, since getAudioAttributes2 casts it.
         */
        public static int getStreamType(Object obj) {
            return toStreamType(getAudioAttributes2(obj));
        }
    }

    /**
     * The proxy is returned as Object, so callers must cast it back to MediaController.Callback to
     * register it.
     */
    public static Object createCallback(Listener listener) {
        return new CallbackProxy<>(listener);
    }

}
