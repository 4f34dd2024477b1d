/*
 * Immutable record of a client's Android device and app properties (SDK level, model, hardware,
 * locale, country, network code, app build and more), compared by value. Instances come from the
 * nested Builder, and build() copies its mutable fields into the twelve final fields. Any field
 * left unset stays null. equals and hashCode both cover every field, so two records with the same
 * values act as one key in hash collections. equals accepts any AbstractAndroidClientInfo and
 * reads the other side through its getters.
 */
package unnamed;

/**
 * Fields are final and set only by the constructor, so a built record never changes. Every field
 * may be null, and no getter replaces null with a default.
 */
public final class AndroidClientInfo extends AbstractAndroidClientInfo {
    /**
     * Boxed Integer, so an unknown level can be stored as null; equals treats null and 0 as
     * different values.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    @Override
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public String getCountry() {
        return this.country;
    }

    @Override
    public String getDevice() {
        return this.device;
    }

    @Override
    public String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        // Identity shortcut: the same object is equal without reading any field.
        if (obj == this) {
            return true;
        }
        // Any object that is not an AbstractAndroidClientInfo, including null, skips the chain and
        // returns false at the end.
        if (obj instanceof AbstractAndroidClientInfo) {
            AbstractAndroidClientInfo other = (AbstractAndroidClientInfo) obj;
            Integer sdkVersion = this.sdkVersion;
            if (sdkVersion != null ? sdkVersion.equals(other.getSdkVersion()) : other.getSdkVersion() == null) {
                String model = this.model;
                if (model != null ? model.equals(other.getModel()) : other.getModel() == null) {
                    String hardware = this.hardware;
                    if (hardware != null ? hardware.equals(other.getHardware()) : other.getHardware() == null) {
                        String device = this.device;
                        if (device != null ? device.equals(other.getDevice()) : other.getDevice() == null) {
                            String product = this.product;
                            if (product != null ? product.equals(other.getProduct()) : other.getProduct() == null) {
                                String osBuild = this.osBuild;
                                if (osBuild != null ? osBuild.equals(other.getOsBuild()) : other.getOsBuild() == null) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer != null ? manufacturer.equals(other.getManufacturer()) : other.getManufacturer() == null) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint != null ? fingerprint.equals(other.getFingerprint()) : other.getFingerprint() == null) {
                                            String locale = this.locale;
                                            if (locale != null ? locale.equals(other.getLocale()) : other.getLocale() == null) {
                                                String country = this.country;
                                                if (country != null ? country.equals(other.getCountry()) : other.getCountry() == null) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc != null ? mccMnc.equals(other.getMccMnc()) : other.getMccMnc() == null) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // Last field of the chain. Only here can z, still
                                                        // true, be returned, which means all twelve fields
                                                        // matched.
                                                        if (applicationBuild == null) {
                                                            if (other.getApplicationBuild() == null) {
                                                                return z;
                                                            }
                                                        } else if (applicationBuild.equals(other.getApplicationBuild())) {
                                                            return z;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any field differed, since every path where all fields match has
            // already returned.
            z = false;
            return z;
        }
        return false;
    }

    @Override
    public String getHardware() {
        return this.hardware;
    }

    @Override
    public String getLocale() {
        return this.locale;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public int hashCode() {
        // Combines the same twelve fields that equals compares, so equal records hash alike. Each
        // step XORs the running value with a field's hash (0 for null) and multiplies by 1000003,
        // and int overflow wraps silently. Because null and Integer 0 both contribute 0, a null
        // sdkVersion and an sdkVersion of 0 hash the same while staying unequal, which only causes
        // a collision.
        Integer sdkVersion = this.sdkVersion;
        int i = 0;
        // Seeds the chain. With sdkVersion null, (0 ^ 1000003) * 1000003 = 1000006000009, which
        // wraps to -721379959 as an int.
        int hash1 = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        int hash2 = (hash1 ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int hash3 = (hash2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int hash4 = (hash3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int hash5 = (hash4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int hash6 = (hash5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int hash7 = (hash6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int hash8 = (hash7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int hash9 = (hash8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int hash10 = (hash9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int hash11 = (hash10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        // applicationBuild is XORed in last without a following multiply; i keeps 0 when it is
        // null.
        if (applicationBuild != null) {
            i = applicationBuild.hashCode();
        }
        return hash11 ^ i;
    }

    @Override
    public String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public String getModel() {
        return this.model;
    }

    @Override
    public String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public String getProduct() {
        return this.product;
    }

    @Override
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, with null fields shown as "null".
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * Stores the arguments as given, with no null or range checks. Records are normally made
     * through Builder.build().
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Mutable accumulator: each setter overwrites one field and returns this, so calls can be
     * chained, and a field set twice keeps the last value. Setters are typed as the abstract
     * Builder, so a chain continues through the base type. build() can run any number of times,
     * and each call makes a new record from the current values. Later setter calls do not change
     * records already built.
     */
    public static final class Builder extends AbstractAndroidClientInfo.Builder {
        public Integer sdkVersion;
        public String model;
        public String hardware;
        public String device;
        public String product;
        public String osBuild;
        public String manufacturer;
        public String fingerprint;
        public String locale;
        public String country;
        public String mccMnc;
        public String applicationBuild;

        @Override
        public AbstractAndroidClientInfo build() {
            // No field is required; any field never set becomes null in the record.
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }

        @Override
        public AbstractAndroidClientInfo.Builder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setDevice(String device) {
            this.device = device;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setModel(String model) {
            this.model = model;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        @Override
        public AbstractAndroidClientInfo.Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        /**
         * Takes a boxed Integer, so passing null clears a level set earlier.
         */
        @Override
        public AbstractAndroidClientInfo.Builder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }
    }
}
