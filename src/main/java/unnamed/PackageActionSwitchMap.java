/*
 * Maps StepType ordinals to case numbers: PackageExpand gives 1, PackageClaim gives 2, and every
 * other type stays 0. The array is sized to values().length, so any ordinal is in range.
 */
package unnamed;

/** Ordinal lookup table for switches over {@link GuideStep.StepType}. */
public final class PackageActionSwitchMap {
    public static final int[] $SwitchMap$unnamed$PackageAction$Type = new int[GuideStep.StepType.values().length];

    static {
        $SwitchMap$unnamed$PackageAction$Type[GuideStep.StepType.PackageExpand.ordinal()] = 1;
        $SwitchMap$unnamed$PackageAction$Type[GuideStep.StepType.PackageClaim.ordinal()] = 2;
    }
}
