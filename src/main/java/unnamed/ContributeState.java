/*
 * Holds the contribution status last parsed from JSON in one static model shared by all callers,
 * and reads the message, remaining count and disabled flag from it. Until a model is set, the
 * getters return fallbacks that treat contributing as unavailable: a fixed message, a count of 0
 * and disabled true. A parsed model whose message is absent can still return a null message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/** 投稿数据 */
public final class ContributeState {
    public static final ContributeState INSTANCE;
    public static ContributeModel model;

    public final String getMessage() {
        String mode;

        // The static field is copied to a local once, so the null check and the read use the same
        // instance.
        ContributeModel current = model;
        if (current != null) {
            mode = current.getMessage();
        } else {
            mode = "暂时不能投稿噢";
        }

        return mode;
    }

    public final int getRemain() {
        int mode;

        ContributeModel current = model;
        if (current != null) {
            mode = current.getRemain();
        } else {
            mode = 0;
        }

        return mode;
    }

    public final boolean isDisabled() {
        boolean mode;

        ContributeModel current = model;
        if (current != null) {
            mode = current.isDisabled();
        } else {
            mode = true;
        }

        return mode;
    }

    public final void parseJson(String data) {
        Object mode = JsonUtils.getInstance().fromJson(data, ContributeModel.class);
        // Each call replaces the shared model for every caller. If fromJson gives null, the
        // getters fall back to their defaults again.
        model = (ContributeState.ContributeModel) mode;
    }

    static {
        ContributeState local = new ContributeState();
        INSTANCE = local;
    }

    public static final class ContributeModel {
        @SerializedName("disabled")
        private boolean isDisabled;
        @SerializedName("message")
        private String message;
        @SerializedName("remain")
        private int remain;

        public final boolean isDisabled() {
            return isDisabled;
        }

        public final String getMessage() {
            return message;
        }

        public final int getRemain() {
            return remain;
        }

        /**
         * Two models are equal when remain, disabled and message all match. Message is compared
         * null-safely, so two null messages count as equal.
         */
        public boolean equals(Object other) {
            boolean mode;

            if (this == other) {
                mode = true;
            } else if (!(other instanceof ContributeModel)
                    || remain != ((ContributeModel)other).remain
                    || isDisabled != ((ContributeModel)other).isDisabled) {
                mode = false;
            } else {
                mode = Intrinsics.areEqual(this.message, ((ContributeModel)other).message);
            }

            return mode;
        }

        public int hashCode() {
            int mode = this.remain * 31;

            // For remain 3, disabled true and a null message this gives (3*31 + 1)*31 + 0 = 2914.
            // A null message adds 0.
            return (mode + (this.isDisabled ? 1 : 0)) * 31 + (this.message != null ? this.message.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ContributeModel(remain=");
            builder.append(this.remain);
            builder.append(", disabled=");
            builder.append(this.isDisabled);
            builder.append(", message=");
            builder.append(this.message);
            builder.append(")");

            return builder.toString();
        }

        public ContributeModel() {
        }
    }
}
