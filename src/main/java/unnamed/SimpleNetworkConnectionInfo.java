/*
 * Value object holding a network type and a mobile subtype, either of which may be null, returned
 * through the nh0 accessors c and b. Builder collects the two values, and a() creates an instance
 * from whatever was set.
 */
package unnamed;

public final class SimpleNetworkConnectionInfo extends nh0 {
    public final nh0.c networkType;
    public final nh0.b mobileSubtype;

    public SimpleNetworkConnectionInfo(nh0.c networkType, nh0.b mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public nh0.b b() {
        return this.mobileSubtype;
    }

    @Override
    public nh0.c c() {
        return this.networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof nh0) {
            nh0 that = (nh0) o;
            return (this.networkType == null
                    ? that.c() == null
                    : this.networkType.equals(that.c()))
                    && (this.mobileSubtype == null
                    ? that.b() == null
                    : this.mobileSubtype.equals(that.b()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiply-then-xor over both fields in wrapping int arithmetic; with both fields null the
        // result is 1000003 squared modulo 2^32, which is -721379959.
        int h = 1;
        h *= 1000003;
        h ^= this.networkType == null ? 0 : this.networkType.hashCode();
        h *= 1000003;
        h ^= this.mobileSubtype == null ? 0 : this.mobileSubtype.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{"
                + "networkType=" + this.networkType
                + ", mobileSubtype=" + this.mobileSubtype
                + "}";
    }

    public static final class Builder extends nh0.a {
        public nh0.c networkType;
        public nh0.b mobileSubtype;

        public Builder() {
        }

        @Override
        public nh0.a b(nh0.b mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public nh0.a c(nh0.c networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Does no validation: fields that were never set stay null and pass straight into the
         * instance.
         */
        @Override
        public nh0 a() {
            return new SimpleNetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }
    }

}
