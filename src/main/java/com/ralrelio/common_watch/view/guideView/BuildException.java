/*
 * An unchecked exception whose message is built on demand from a stored detail string rather than
 * passed to the superclass. The no-argument constructor delegates with a default detail, and
 * getMessage prefixes the detail with a fixed failure phrase.
 */
package com.ralrelio.common_watch.view.guideView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BuildException extends RuntimeException {

    public static final BuildException.Companion companion = new BuildException.Companion(null);

    public final String detailMessage;

    public BuildException() {
        this("General error.");
    }

    public BuildException(String mDetailMessage) {
        super();
        // The superclass gets no message, so getMessage below is the only source of the text.
        detailMessage = mDetailMessage;
    }

    @Override
    public String getMessage() {
        // For example, the no-argument form yields "Build GuideFragment failed: General error."; a
        // null detail yields "...failed: null".
        return "Build GuideFragment failed: " + this.detailMessage;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
