/*
 * Supplies CpuInfo.getDefaultValue() as an Integer through aj0's get(), reading it again on every
 * call; the single instance lives in a nested holder, created when Holder is first loaded.
 */
package unnamed;

public final class ProcessorCountSupplier implements aj0<Integer> {
    public static ProcessorCountSupplier getInstance() {
        return ProcessorCountSupplier.Holder.getInstance();
    }

    public static int getValue() {
        return CpuInfo.getDefaultValue();
    }

    @Override
    public Integer get() {
        return getValue();
    }

    public static final class Holder {
        public static final ProcessorCountSupplier INSTANCE = new ProcessorCountSupplier();

        public static ProcessorCountSupplier getInstance() {
            return INSTANCE;
        }
    }
}
