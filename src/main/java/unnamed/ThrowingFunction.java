package unnamed;

/**
 * Represents a function, that can throw an exception.
 *
 * @param <TInput>  the type of the a-rgument to the function
 * @param <TResult> the type of the result of the function
 * @param <TException> the exception, that the function could throw
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {

    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    TResult apply(TInput value) throws TException;
}
