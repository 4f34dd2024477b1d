package unnamed;

public final class AlignmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$Alignment$Type = new int[Alignment.Type.values().length];
    public static final int[] $SwitchMap$unnamed$Alignment$Type$;

    static {
        $SwitchMap$unnamed$Alignment$Type[Alignment.Type.LEFT.ordinal()] = 1;
        $SwitchMap$unnamed$Alignment$Type[Alignment.Type.RIGHT.ordinal()] = 2;
        $SwitchMap$unnamed$Alignment$Type$ = new int[Alignment.Type.values().length];
        $SwitchMap$unnamed$Alignment$Type$[Alignment.Type.MIDDLE.ordinal()] = 1;
        $SwitchMap$unnamed$Alignment$Type$[Alignment.Type.LEFT.ordinal()] = 2;
    }
}
