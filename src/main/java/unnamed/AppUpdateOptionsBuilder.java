/*
 * Collects an update type and an asset-pack deletion flag through chained setters and builds an
 * UpdateOptionsImpl from them, refusing to build until both have been set.
 */
package unnamed;

public final class AppUpdateOptionsBuilder extends UpdateOptions.Builder {
    public Integer appUpdateType;
    public Boolean allowAssetPackDeletion;

    public final UpdateOptions.Builder setAppUpdateType(int appUpdateType) {
        this.appUpdateType = appUpdateType;
        return this;
    }

    @Override
    public final UpdateOptions.Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
        this.allowAssetPackDeletion = allowAssetPackDeletion;
        return this;
    }

    @Override
    public final UpdateOptions build() {
        // Each unset property adds its name after a space, so with neither set the exception reads
        // "Missing required properties: appUpdateType allowAssetPackDeletion".
        String str = "";
        if (this.appUpdateType == null) {
            str = " appUpdateType";
        }
        if (this.allowAssetPackDeletion == null) {
            str = String.valueOf(str).concat(" allowAssetPackDeletion");
        }
        if (str.isEmpty()) {
            return new UpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion);
        }
        String valueOf2 = String.valueOf(str);
        throw new IllegalStateException(valueOf2.length() != 0 ? "Missing required properties:".concat(valueOf2) : new String("Missing required properties:"));
    }
}
