/*
 * Pairs four abstract callbacks, for crash, exit, error and uncaught exceptions, with final
 * dispatch methods that call them. Each dispatcher catches any Throwable its callback throws and
 * prints it, so a subclass's handler cannot throw back into the code reporting the failure.
 */
package unnamed;

public abstract class CrashDispatcher {

    /**
     * 处理崩溃回调
     */
    public final void dispatchCrash(Throwable exception) {
        try{
            onCrash(exception);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 处理退出回调
     */
    public final void dispatchExit() {
        try{
            onExit();

        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 处理异常回调
     */
    public final void dispatchError(Throwable exception) {
        try{
            onError(exception);
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 崩溃回调
     *
     * @param e 异常对象
     */
    public abstract void onCrash(Throwable e);

    /**
     * 退出回调
     */
    public abstract void onExit();

    /**
     * 异常回调
     *
     * @param e 异常
     */
    public abstract void onError(Throwable e);

    public abstract void onUncaught(Thread thread, Throwable throwable);

    /**
     * Unlike the other dispatchers, this one passes along the failing thread with the throwable.
     */
    public final void dispatchUncaught(Thread thread, Throwable throwable) {
        try{

            onUncaught(thread, throwable);

        }catch (Throwable t){
            t.printStackTrace();
        }
    }
}
