package unnamed;

/**
 * Settings handed to MonitorBuilder.setConfig, read back through getConfig.
 */
public class MonitorConfig {
}
