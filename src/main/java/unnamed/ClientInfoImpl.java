/*
 * Value object pairing a platform with a ClientInfo config, built through its nested Builder and
 * compared by those two values in equals and hashCode.
 */
package unnamed;

public final class ClientInfoImpl extends ConfigKey {
    public final ConfigKey.Platform clientType;
    public final ClientInfo androidClientInfo;

    public ClientInfoImpl(ConfigKey.Platform clientType, ClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientInfo getConfig() {
        return this.androidClientInfo;
    }

    @Override
    public ConfigKey.Platform getPlatform() {
        return this.clientType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through getPlatform and getConfig, so any ConfigKey with equal values matches,
        // not only instances of this class.
        if (o instanceof ConfigKey) {
            ConfigKey that = (ConfigKey) o;
            if (this.clientType == null ? that.getPlatform() == null : this.clientType.equals(that.getPlatform())) {
                if (this.androidClientInfo == null ? that.getConfig() == null : this.androidClientInfo.equals(that.getConfig())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR per field, with a null field adding 0; with both fields null the
        // result is 1000003 squared, which overflows int to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (this.clientType == null) ? 0 : this.clientType.hashCode();
        h *= 1000003;
        h ^= (this.androidClientInfo == null) ? 0 : this.androidClientInfo.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    /**
     * Mutable builder; each setter overwrites its field and returns the same builder for chaining.
     */
    public static final class Builder extends ConfigKey.Builder {
        public ConfigKey.Platform clientType;
        public ClientInfo androidClientInfo;

        @Override
        public ConfigKey.Builder setPlatform(ConfigKey.Platform platform) {
            this.clientType = platform;
            return this;
        }

        @Override
        public ConfigKey.Builder setConfig(ClientInfo config) {
            this.androidClientInfo = config;
            return this;
        }

        @Override
        public ConfigKey build() {
            // No field is checked, so any field never set arrives as null in the built key.
            return new ClientInfoImpl(this.clientType, this.androidClientInfo);
        }
    }
}
