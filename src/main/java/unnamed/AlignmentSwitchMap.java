/*
 * Lookup tables that turn an ImagePopup.Position into a small case number by ordinal. The first
 * maps LEFT to 1 and RIGHT to 2, the second maps MIDDLE to 1 and LEFT to 2, and any position left
 * unset reads 0.
 */
package unnamed;

public final class AlignmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$Alignment$Type = new int[ImagePopup.Position.values().length];
    public static final int[] $SwitchMap$unnamed$Alignment$Type$;

    static {
        $SwitchMap$unnamed$Alignment$Type[ImagePopup.Position.LEFT.ordinal()] = 1;
        $SwitchMap$unnamed$Alignment$Type[ImagePopup.Position.RIGHT.ordinal()] = 2;
        $SwitchMap$unnamed$Alignment$Type$ = new int[ImagePopup.Position.values().length];
        $SwitchMap$unnamed$Alignment$Type$[ImagePopup.Position.MIDDLE.ordinal()] = 1;
        $SwitchMap$unnamed$Alignment$Type$[ImagePopup.Position.LEFT.ordinal()] = 2;
    }
}
