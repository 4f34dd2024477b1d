/*
 * Defers the call runner.execute(argument, option) so it can run wherever a Callable is accepted;
 * the result is always null, and exceptions from execute propagate to the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ExecuteCallable implements Callable {
    public final TaskRunner runner;
    public final RequestParams2 argument;
    public final ResultCallback option;

    public ExecuteCallable(final TaskRunner runner, final RequestParams2 argument, final ResultCallback option) {
        super();
        this.runner = runner;
        this.argument = argument;
        this.option = option;
    }

    @Override
    public final Object call() throws Exception {
        this.runner.execute(this.argument, this.option);
        return null;
    }
}
