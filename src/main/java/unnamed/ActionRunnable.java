package unnamed;

public final class ActionRunnable implements Transactions.Transaction.Action {
    public final ResultSupplier action;

    public ActionRunnable(ResultSupplier action) {
        this.action = action;
    }

    @Override
    public final void execute() {
        // Runs the action for its effect; the result is discarded after a non-null check.
        Intrinsics.checkNotNullExpressionValue(action.invoke(), "invoke(...)");
    }
}
