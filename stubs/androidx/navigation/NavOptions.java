// Stand-in for androidx.navigation.NavOptions (navigation-common): single-top, pop-up-to and animations of a navigation.
package androidx.navigation;

public final class NavOptions {
    private final boolean mSingleTop;
    private final int mPopUpTo;
    private final boolean mPopUpToInclusive;
    private final int mEnterAnim;
    private final int mExitAnim;
    private final int mPopEnterAnim;
    private final int mPopExitAnim;

    NavOptions(boolean singleTop, int popUpTo, boolean popUpToInclusive, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        mSingleTop = singleTop;
        mPopUpTo = popUpTo;
        mPopUpToInclusive = popUpToInclusive;
        mEnterAnim = enterAnim;
        mExitAnim = exitAnim;
        mPopEnterAnim = popEnterAnim;
        mPopExitAnim = popExitAnim;
    }

    public boolean shouldLaunchSingleTop() {
        return mSingleTop;
    }

    public int getPopUpTo() {
        return mPopUpTo;
    }

    public boolean isPopUpToInclusive() {
        return mPopUpToInclusive;
    }

    public int getEnterAnim() {
        return mEnterAnim;
    }

    public int getExitAnim() {
        return mExitAnim;
    }

    public int getPopEnterAnim() {
        return mPopEnterAnim;
    }

    public int getPopExitAnim() {
        return mPopExitAnim;
    }

    public static final class Builder {
        boolean mSingleTop;
        int mPopUpTo = -1;
        boolean mPopUpToInclusive;
        int mEnterAnim = -1;
        int mExitAnim = -1;
        int mPopEnterAnim = -1;
        int mPopExitAnim = -1;

        public Builder() {
        }

        public Builder setLaunchSingleTop(boolean singleTop) {
            mSingleTop = singleTop;
            return this;
        }

        public Builder setPopUpTo(int destinationId, boolean inclusive) {
            mPopUpTo = destinationId;
            mPopUpToInclusive = inclusive;
            return this;
        }

        public Builder setEnterAnim(int enterAnim) {
            mEnterAnim = enterAnim;
            return this;
        }

        public Builder setExitAnim(int exitAnim) {
            mExitAnim = exitAnim;
            return this;
        }

        public Builder setPopEnterAnim(int popEnterAnim) {
            mPopEnterAnim = popEnterAnim;
            return this;
        }

        public Builder setPopExitAnim(int popExitAnim) {
            mPopExitAnim = popExitAnim;
            return this;
        }

        public NavOptions build() {
            return new NavOptions(mSingleTop, mPopUpTo, mPopUpToInclusive, mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim);
        }
    }
}
