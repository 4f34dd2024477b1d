/*
 * Holds three ascending lists of integer attribute identifiers and a one-entry list, along with
 * named int positions into them. A caller pairs an array with a constant of the same prefix, as in
 * styleableAttrs[styleableAttrs_10]. The same identifier sits at different positions in different
 * arrays. A constant used on an array with another prefix therefore reads a different entry. Not
 * every position has a constant, and the gaps are noted where the numbering jumps.
 */
package unnamed;

// Each constant is the position of an attribute inside the array its name starts with.
public final class AttrIds {
    /**
     * Positions 0 to 59 of the 60-entry styleableAttrs array. Every constant with this prefix is
     * in range, since the largest, 59, is that array's last index.
     */
    public static final int styleableAttrs_0 = 0;
    public static final int styleableAttrs_1 = 1;
    public static final int styleableAttrs_2 = 2;
    public static final int styleableAttrs_3 = 3;
    public static final int styleableAttrs_4 = 4;
    public static final int styleableAttrs_5 = 5;
    public static final int styleableAttrs_6 = 6;
    /**
     * The numbering skips 7. styleableAttrs still holds an entry at position 7, but no constant
     * names it. Each constant from here on keeps its true position instead of shifting down by
     * one.
     */
    public static final int styleableAttrs_8 = 8;
    public static final int styleableAttrs_9 = 9;
    public static final int styleableAttrs_10 = 10;
    public static final int styleableAttrs_11 = 11;
    public static final int styleableAttrs_12 = 12;
    public static final int styleableAttrs_13 = 13;
    public static final int styleableAttrs_14 = 14;
    public static final int styleableAttrs_15 = 15;
    public static final int styleableAttrs_16 = 16;
    public static final int styleableAttrs_17 = 17;
    public static final int styleableAttrs_18 = 18;
    public static final int styleableAttrs_19 = 19;
    public static final int styleableAttrs_20 = 20;
    public static final int styleableAttrs_21 = 21;
    public static final int styleableAttrs_22 = 22;
    public static final int styleableAttrs_23 = 23;
    public static final int styleableAttrs_24 = 24;
    public static final int styleableAttrs_25 = 25;
    public static final int styleableAttrs_26 = 26;
    public static final int styleableAttrs_27 = 27;
    public static final int styleableAttrs_28 = 28;
    public static final int styleableAttrs_29 = 29;
    public static final int styleableAttrs_30 = 30;
    public static final int styleableAttrs_31 = 31;
    public static final int styleableAttrs_32 = 32;
    public static final int styleableAttrs_33 = 33;
    public static final int styleableAttrs_34 = 34;
    public static final int styleableAttrs_35 = 35;
    public static final int styleableAttrs_36 = 36;
    public static final int styleableAttrs_37 = 37;
    public static final int styleableAttrs_38 = 38;
    public static final int styleableAttrs_39 = 39;
    public static final int styleableAttrs_40 = 40;
    public static final int styleableAttrs_41 = 41;
    public static final int styleableAttrs_42 = 42;
    public static final int styleableAttrs_43 = 43;
    public static final int styleableAttrs_44 = 44;
    public static final int styleableAttrs_45 = 45;
    public static final int styleableAttrs_46 = 46;
    public static final int styleableAttrs_47 = 47;
    public static final int styleableAttrs_48 = 48;
    public static final int styleableAttrs_49 = 49;
    public static final int styleableAttrs_50 = 50;
    public static final int styleableAttrs_51 = 51;
    public static final int styleableAttrs_52 = 52;
    public static final int styleableAttrs_53 = 53;
    public static final int styleableAttrs_54 = 54;
    public static final int styleableAttrs_55 = 55;
    public static final int styleableAttrs_56 = 56;
    public static final int styleableAttrs_57 = 57;
    public static final int styleableAttrs_58 = 58;
    public static final int styleableAttrs_59 = 59;
    /**
     * Positions into the two-entry shortAttrs array; together these constants cover both of its
     * entries.
     */
    public static final int shortAttrs_0 = 0;
    public static final int shortAttrs_1 = 1;
    /**
     * Positions into the 80-entry fullAttrs array, whose last index, 79, matches the highest
     * constant below.
     */
    public static final int fullAttrs_0 = 0;
    public static final int fullAttrs_1 = 1;
    public static final int fullAttrs_2 = 2;
    public static final int fullAttrs_3 = 3;
    public static final int fullAttrs_4 = 4;
    public static final int fullAttrs_5 = 5;
    public static final int fullAttrs_6 = 6;
    public static final int fullAttrs_7 = 7;
    public static final int fullAttrs_8 = 8;
    /**
     * No constants exist for positions 9 to 12 of fullAttrs. Those four entries hold the same
     * values that styleableAttrs keeps at positions 1 to 4, so one identifier lives at a different
     * index in each array.
     */
    public static final int fullAttrs_13 = 13;
    public static final int fullAttrs_14 = 14;
    public static final int fullAttrs_15 = 15;
    public static final int fullAttrs_16 = 16;
    public static final int fullAttrs_17 = 17;
    public static final int fullAttrs_18 = 18;
    public static final int fullAttrs_19 = 19;
    public static final int fullAttrs_20 = 20;
    public static final int fullAttrs_21 = 21;
    public static final int fullAttrs_22 = 22;
    public static final int fullAttrs_23 = 23;
    public static final int fullAttrs_24 = 24;
    public static final int fullAttrs_25 = 25;
    public static final int fullAttrs_26 = 26;
    public static final int fullAttrs_27 = 27;
    public static final int fullAttrs_28 = 28;
    public static final int fullAttrs_29 = 29;
    public static final int fullAttrs_30 = 30;
    /**
     * Positions 31 and 32 are skipped too. From 33 on, each fullAttrs constant points at a value
     * that styleableAttrs holds 21 places earlier; for example, fullAttrs[33] and
     * styleableAttrs[12] are both 2130969050.
     */
    public static final int fullAttrs_33 = 33;
    public static final int fullAttrs_34 = 34;
    public static final int fullAttrs_35 = 35;
    public static final int fullAttrs_36 = 36;
    public static final int fullAttrs_37 = 37;
    public static final int fullAttrs_38 = 38;
    public static final int fullAttrs_39 = 39;
    public static final int fullAttrs_40 = 40;
    public static final int fullAttrs_41 = 41;
    public static final int fullAttrs_42 = 42;
    public static final int fullAttrs_43 = 43;
    public static final int fullAttrs_44 = 44;
    public static final int fullAttrs_45 = 45;
    public static final int fullAttrs_46 = 46;
    public static final int fullAttrs_47 = 47;
    public static final int fullAttrs_48 = 48;
    public static final int fullAttrs_49 = 49;
    public static final int fullAttrs_50 = 50;
    public static final int fullAttrs_51 = 51;
    public static final int fullAttrs_52 = 52;
    public static final int fullAttrs_53 = 53;
    public static final int fullAttrs_54 = 54;
    public static final int fullAttrs_55 = 55;
    public static final int fullAttrs_56 = 56;
    public static final int fullAttrs_57 = 57;
    public static final int fullAttrs_58 = 58;
    public static final int fullAttrs_59 = 59;
    public static final int fullAttrs_60 = 60;
    public static final int fullAttrs_61 = 61;
    public static final int fullAttrs_62 = 62;
    public static final int fullAttrs_63 = 63;
    public static final int fullAttrs_64 = 64;
    public static final int fullAttrs_65 = 65;
    public static final int fullAttrs_66 = 66;
    public static final int fullAttrs_67 = 67;
    public static final int fullAttrs_68 = 68;
    public static final int fullAttrs_69 = 69;
    public static final int fullAttrs_70 = 70;
    public static final int fullAttrs_71 = 71;
    public static final int fullAttrs_72 = 72;
    public static final int fullAttrs_73 = 73;
    public static final int fullAttrs_74 = 74;
    public static final int fullAttrs_75 = 75;
    public static final int fullAttrs_76 = 76;
    public static final int fullAttrs_77 = 77;
    public static final int fullAttrs_78 = 78;
    public static final int fullAttrs_79 = 79;
    /**
     * Sixty identifiers in ascending order. Its first five entries also appear in fullAttrs at
     * positions 0 and 9 to 12. Its entries at position 8 (2130968787) and position 59 (2130969116)
     * appear in no other array here.
     */
    public static final int[] styleableAttrs = {16842948, 16843039, 16843040, 16843071, 16843072, 2130968650, 2130968651, 2130968719, 2130968787, 2130968788, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969116};
    /**
     * Two identifiers, both absent from the other three arrays, reached through shortAttrs_0 and
     * shortAttrs_1.
     */
    public static final int[] shortAttrs = {2130968789, 2130968881};
    /**
     * Eighty identifiers in ascending order. It holds every value of styleableAttrs except those
     * at that array's positions 8 and 59, plus extra entries of its own, which is why the two
     * arrays' indices differ.
     */
    public static final int[] fullAttrs = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968650, 2130968651, 2130968719, 2130968788, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090, 2130969091, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100};
    /**
     * A single identifier, the same one found at position 0 of both styleableAttrs and fullAttrs.
     * No constant is declared for it, so it is read at index 0.
     */
    public static final int[] minimalAttrs = {16842948};
}
