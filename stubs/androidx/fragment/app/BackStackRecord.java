// Stand-in for androidx.fragment.app.BackStackRecord (fragment): a committed transaction; replace is
// expanded into remove + add so that popping the back stack can undo each operation.
package androidx.fragment.app;

import java.util.ArrayList;

final class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry, Runnable {
    final FragmentManager mManager;
    final ArrayList<Op> mExpandedOps = new ArrayList<>();
    boolean mCommitted;
    int mIndex = -1;

    BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int getId() {
        return mIndex;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    @Override
    public void commitNow() {
        disallowAddToBackStack();
        markCommitted();
        mManager.execSingleAction(this, false);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        disallowAddToBackStack();
        markCommitted();
        mManager.execSingleAction(this, true);
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    int commitInternal(boolean allowStateLoss) {
        markCommitted();
        mManager.enqueueAction(this, allowStateLoss);
        return mAddToBackStack ? mManager.mNextBackStackId : -1;
    }

    // Runs the operations (called by the manager).
    @Override
    public void run() {
        BackStackRecord previous = mManager.mRecordInProgress;
        mManager.mRecordInProgress = this;
        try {
            runOps();
        } finally {
            mManager.mRecordInProgress = previous;
        }
        if (mAddToBackStack) {
            mManager.addBackStackState(this);
        }
        for (Runnable r : mCommitRunnables) {
            r.run();
        }
    }

    private void runOps() {
        mExpandedOps.clear();
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.addFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_REPLACE: {
                    // If the fragment was already added in this container, it stays in place here,
                    // but an add step is still recorded, so popping this record removes it. The
                    // library drops the add step in that case and leaves the fragment in place on
                    // pop.
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old != f && old.mContainerId == f.mContainerId) {
                            Op removeOp = new Op(OP_REMOVE, old);
                            mExpandedOps.add(removeOp);
                            mManager.removeFragment(old);
                        }
                    }
                    Op addOp = new Op(OP_ADD, f);
                    mExpandedOps.add(addOp);
                    if (!mManager.mAdded.contains(f)) {
                        mManager.addFragment(f);
                    }
                    break;
                }
                case OP_REMOVE:
                    mManager.removeFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_HIDE:
                    mManager.hideFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_SHOW:
                    mManager.showFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_DETACH:
                    mManager.detachFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_ATTACH:
                    mManager.attachFragment(f);
                    mExpandedOps.add(op);
                    break;
                case OP_SET_PRIMARY_NAV:
                    op.oldPrimaryNav = mManager.mPrimaryNav;
                    mManager.mPrimaryNav = f;
                    mExpandedOps.add(op);
                    break;
                case OP_SET_MAX_LIFECYCLE:
                    op.oldMaxState = f.mMaxState;
                    mManager.setMaxLifecycle(f, op.maxState);
                    mExpandedOps.add(op);
                    break;
                default:
                    break;
            }
        }
    }

    void executePopOps() {
        for (int i = mExpandedOps.size() - 1; i >= 0; i--) {
            Op op = mExpandedOps.get(i);
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    mManager.removeFragment(f);
                    break;
                case OP_REMOVE:
                    f.mRemoving = false;
                    mManager.addFragment(f);
                    break;
                case OP_HIDE:
                    mManager.showFragment(f);
                    break;
                case OP_SHOW:
                    mManager.hideFragment(f);
                    break;
                case OP_DETACH:
                    mManager.attachFragment(f);
                    break;
                case OP_ATTACH:
                    mManager.detachFragment(f);
                    break;
                case OP_SET_MAX_LIFECYCLE:
                    mManager.setMaxLifecycle(f, op.oldMaxState);
                    break;
                case OP_SET_PRIMARY_NAV:
                    mManager.mPrimaryNav = op.oldPrimaryNav;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String toString() {
        return "BackStackEntry{" + Integer.toHexString(System.identityHashCode(this))
                + (mIndex >= 0 ? " #" + mIndex : "") + (mName != null ? " " + mName : "") + "}";
    }
}
