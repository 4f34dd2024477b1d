package unnamed;

public abstract class MainDispatcher extends Dispatcher{
    /**
     * May throw UnsupportedOperationException. getMainName treats that as having no immediate
     * form.
     */
    public abstract MainDispatcher getImmediate();


    /*
     * Returns the name of the main dispatcher or of its immediate form,
     * or null when this dispatcher is neither.
     */
    public final String getMainName() {
        MainDispatcher main = UnconfinedDispatcher.getMain();
        if (this == main) return "Dispatchers.Main";
        MainDispatcher immediate = null;
        try {
            immediate = main.getImmediate();
        } catch (UnsupportedOperationException e) {
            // Immediate is not supported
        }
        if (this == immediate) return "Dispatchers.Main.immediate";
        return null;
    }


    @Override
    public String toString() {
        String s = getMainName();
        // When neither main form matches, the name is the class name, '@', then a hex address.
        return s == null ? DebugNames.className(this) + '@' + DebugNames.hexAddress(this) : s;
    }
}
