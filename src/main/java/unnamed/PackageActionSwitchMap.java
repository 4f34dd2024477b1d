package unnamed;

/** Ordinal lookup table for switches over {@link PackageAction.Type}. */
public final class PackageActionSwitchMap {
    /**
     * The array is sized to values().length so every ordinal fits. Types not listed below stay 0
     * and take the default case.
     */
    public static final int[] $SwitchMap$unnamed$PackageAction$Type = new int[PackageAction.Type.values().length];

    static {
        $SwitchMap$unnamed$PackageAction$Type[PackageAction.Type.PackageExpand.ordinal()] = 1;
        $SwitchMap$unnamed$PackageAction$Type[PackageAction.Type.PackageClaim.ordinal()] = 2;
    }
}
