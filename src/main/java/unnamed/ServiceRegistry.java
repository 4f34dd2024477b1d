/*
 * Global static slots for app-wide services, including two GL bindings and an extended set, each
 * null until assigned.
 */
package unnamed;

public class ServiceRegistry {
    public static AppHost app;
    public static DisplayService display;
    public static SoundService sound;
    public static InputService input;
    public static FileService files;
    public static NetworkService network;
    public static GlBindings glPrimary;
    public static GlBindings glSecondary;
    public static ExtendedGlBindings glExtended;
}
