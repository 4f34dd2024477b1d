/*
 * Runs a unit of Work inside a transaction and returns its result.
 */
package unnamed;

public interface TransactionRunner {
    <T> T runInTransaction(Work<T> work);

    public interface Work<T> {
        T call();
    }
}
