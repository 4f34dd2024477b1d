/*
 * Maps each step-type ordinal to a switch case number: ClothClick gives 1, SlideStore gives 2, and
 * every other ordinal stays 0.
 */
package unnamed;

public final class ActionTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$UserAction$Type = new int[GuideStep.StepType.values().length];

    static {
        $SwitchMap$unnamed$UserAction$Type[GuideStep.StepType.ClothClick.ordinal()] = 1;
        $SwitchMap$unnamed$UserAction$Type[GuideStep.StepType.SlideStore.ordinal()] = 2;
    }
}
