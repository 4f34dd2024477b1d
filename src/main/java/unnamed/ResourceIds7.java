/*
 * Holds two kinds of public static data and no behaviour: named int constants with small values,
 * and int arrays of large positive values. The int constants are compile-time constants, so the
 * Java compiler copies each value into any class that reads it. The arrays are built once when
 * this class is initialized and then shared by every reader. No method here reads or combines any
 * of the values, so callers pick a field by name and use its value or contents directly. Many
 * constants share a value, and several arrays repeat entries found in other arrays.
 */
package unnamed;

/**
 * Declares no constructor, so the compiler supplies a public no-argument one, yet an instance
 * carries no state because every member is static. Reading a VALUE_ field does not load or
 * initialize the class, since its value is already copied into the caller. The first read of an
 * IDS_ field does initialize it, and that one step allocates and fills every array below in
 * declaration order.
 */
public final class ResourceIds7
{

    /**
     * The VALUE_ fields fall into runs by their trailing character. Within a run the value rises
     * by one per letter from a starting point, and a new run restarts, mostly at 0. Changing one
     * of these numbers has no effect on classes compiled against the old value until they are
     * rebuilt, because each use holds its own copy.
     */
    public static final int VALUE_A1 = 0;

    /**
     * VALUE_A2 (16) and VALUE_B2 (17) form a pair that does not start at 0, while the later
     * suffix-2 runs, from VALUE_E2 on, start again from 0.
     */
    public static final int VALUE_A2 = 16;

    /**
     * Stands alone at 0. The next suffix-3 field, VALUE_C3, restarts at 0 rather than continuing
     * from it.
     */
    public static final int VALUE_A3 = 0;

    public static final int VALUE_A4 = 0;

    /**
     * Begins the run VALUE_A5 through VALUE_F5, which steps 11, 12, 13, 14, 15, 16. VALUE_F5
     * therefore equals VALUE_A2 at 16, and VALUE_H5 later drops back to 0.
     */
    public static final int VALUE_A5 = 11;

    /**
     * VALUE_A1, VALUE_B1 and VALUE_C1 count 0, 1, 2. VALUE_B1 equals VALUE_D3, VALUE_J and
     * VALUE_J0, so a comparison against any one of them also matches the others.
     */
    public static final int VALUE_B1 = 1;

    public static final int VALUE_B2 = 17;

    public static final int VALUE_B4 = 1;

    public static final int VALUE_B5 = 12;

    public static final int VALUE_C1 = 2;

    /**
     * VALUE_C3 and VALUE_D3 give 0 and 1, a two-step run that closes before VALUE_G3 restarts at
     * 0.
     */
    public static final int VALUE_C3 = 0;

    public static final int VALUE_C4 = 2;

    public static final int VALUE_C5 = 13;

    /**
     * The only suffix-0 field before VALUE_I0, and it holds the same 0 that VALUE_I0 uses to open
     * the longer suffix-0 run.
     */
    public static final int VALUE_D0 = 0;

    public static final int VALUE_D3 = 1;

    public static final int VALUE_D4 = 3;

    public static final int VALUE_D5 = 14;

    public static final int VALUE_E2 = 0;

    /**
     * Part of the run VALUE_A4 through VALUE_I4, which climbs from 0 to 8 one step per letter. The
     * run from VALUE_O4 to VALUE_W4 repeats the same nine values, so VALUE_E4 and VALUE_S4 are
     * both 4.
     */
    public static final int VALUE_E4 = 4;

    public static final int VALUE_E5 = 15;

    public static final int VALUE_F2 = 1;

    public static final int VALUE_F4 = 5;

    public static final int VALUE_F5 = 16;

    /**
     * VALUE_G2 is 3 although VALUE_F2 is 1, so the run VALUE_E2 through VALUE_J2 has no field
     * equal to 2. Counting letters from VALUE_E2 would give 5 for VALUE_J2, but it holds 6 because
     * of that gap.
     */
    public static final int VALUE_G2 = 3;

    /**
     * Starts VALUE_G3 through VALUE_L3 at 0 and ends at 5 with VALUE_L3, six fields in step with
     * the letters G to L.
     */
    public static final int VALUE_G3 = 0;

    public static final int VALUE_G4 = 6;

    public static final int VALUE_H2 = 4;

    public static final int VALUE_H3 = 1;

    public static final int VALUE_H4 = 7;

    /**
     * VALUE_H5, VALUE_J5, VALUE_M5 and VALUE_O5 each hold 0 with no run following them, and they
     * share that value with VALUE_A1 and many others. No two fields with equal values can appear
     * as case labels in the same switch, because Java rejects duplicate case constants.
     */
    public static final int VALUE_H5 = 0;

    /**
     * The fields without a suffix digit, VALUE_I through VALUE_O, hold 0 through 6 and equal
     * VALUE_I0 through VALUE_O0 one for one. For example, VALUE_M and VALUE_M0 are both 4.
     */
    public static final int VALUE_I = 0;

    public static final int VALUE_I0 = 0;

    public static final int VALUE_I2 = 5;

    public static final int VALUE_I3 = 2;

    public static final int VALUE_I4 = 8;

    public static final int VALUE_J = 1;

    public static final int VALUE_J0 = 1;

    public static final int VALUE_J2 = 6;

    public static final int VALUE_J3 = 3;

    public static final int VALUE_J5 = 0;

    public static final int VALUE_K = 2;

    public static final int VALUE_K0 = 2;

    public static final int VALUE_K3 = 4;

    public static final int VALUE_L = 3;

    public static final int VALUE_L0 = 3;

    public static final int VALUE_L3 = 5;

    public static final int VALUE_M = 4;

    public static final int VALUE_M0 = 4;

    public static final int VALUE_M5 = 0;

    public static final int VALUE_N = 5;

    public static final int VALUE_N0 = 5;

    /**
     * VALUE_N2 and VALUE_O2 count 0 and 1. VALUE_Q2 then restarts at 0 and runs to 4 at VALUE_U2,
     * and no VALUE_P2 sits between them.
     */
    public static final int VALUE_N2 = 0;

    public static final int VALUE_N3 = 0;

    public static final int VALUE_O = 6;

    public static final int VALUE_O0 = 6;

    public static final int VALUE_O2 = 1;

    /**
     * Starts the second 0-to-8 run of suffix 4, which ends with VALUE_W4 at 8, the same top value
     * as VALUE_I4.
     */
    public static final int VALUE_O4 = 0;

    public static final int VALUE_O5 = 0;

    public static final int VALUE_P0 = 7;

    public static final int VALUE_P4 = 1;

    /**
     * VALUE_Q, VALUE_X and VALUE_Z are single fields at 0, and no fields of the same form follow
     * to continue a run.
     */
    public static final int VALUE_Q = 0;

    public static final int VALUE_Q0 = 8;

    /**
     * A single 0. VALUE_W1 and VALUE_X1 then count 0 and 1.
     */
    public static final int VALUE_Q1 = 0;

    public static final int VALUE_Q2 = 0;

    public static final int VALUE_Q4 = 2;

    public static final int VALUE_R0 = 9;

    public static final int VALUE_R2 = 1;

    /**
     * Stands alone at 0, and the next suffix-3 run opens at VALUE_X3.
     */
    public static final int VALUE_R3 = 0;

    public static final int VALUE_R4 = 3;

    public static final int VALUE_S0 = 10;

    public static final int VALUE_S2 = 2;

    public static final int VALUE_S4 = 4;

    public static final int VALUE_T2 = 3;

    public static final int VALUE_T4 = 5;

    public static final int VALUE_U2 = 4;

    public static final int VALUE_U4 = 6;

    public static final int VALUE_V4 = 7;

    /**
     * VALUE_W0, VALUE_X0 and VALUE_Y0 count 0, 1, 2. VALUE_a0, which follows, is 1 rather than 3,
     * so it does not continue this run.
     */
    public static final int VALUE_W0 = 0;

    public static final int VALUE_W1 = 0;

    public static final int VALUE_W4 = 8;

    public static final int VALUE_X = 0;

    public static final int VALUE_X0 = 1;

    public static final int VALUE_X1 = 1;

    /**
     * VALUE_X3 through VALUE_Z3 hold 0 to 2. VALUE_a3 then restarts at 0 and climbs to 7 at
     * VALUE_h3, so uppercase and lowercase letters do not form one run here.
     */
    public static final int VALUE_X3 = 0;

    public static final int VALUE_Y0 = 2;

    public static final int VALUE_Y2 = 0;

    public static final int VALUE_Y3 = 1;

    /**
     * VALUE_Y4 and VALUE_Z4 count 0 and 1, and VALUE_b4 later stands alone at 0.
     */
    public static final int VALUE_Y4 = 0;

    public static final int VALUE_Z = 0;

    public static final int VALUE_Z3 = 2;

    public static final int VALUE_Z4 = 1;

    public static final int VALUE_a0 = 1;

    public static final int VALUE_a1 = 0;

    public static final int VALUE_a3 = 0;

    /**
     * Starts its run at 2 rather than 0 and climbs one per letter to 15 at VALUE_n5. For a letter
     * in that range, the value is the letter's distance from a plus 2, so VALUE_g5 is 6 plus 2, or
     * 8.
     */
    public static final int VALUE_a5 = 2;

    public static final int VALUE_b1 = 1;

    public static final int VALUE_b3 = 1;

    public static final int VALUE_b4 = 0;

    public static final int VALUE_b5 = 3;

    /**
     * VALUE_c through VALUE_k hold 0 to 8 and are interleaved in declaration with the suffix-3 and
     * suffix-5 runs. VALUE_k at 8 equals VALUE_I4, VALUE_W4 and VALUE_g5.
     */
    public static final int VALUE_c = 0;

    public static final int VALUE_c3 = 2;

    public static final int VALUE_c5 = 4;

    public static final int VALUE_d = 1;

    /**
     * VALUE_d0 and VALUE_h0 each stand alone at 0. The lowercase suffix-0 run starts later, at
     * VALUE_j0.
     */
    public static final int VALUE_d0 = 0;

    public static final int VALUE_d3 = 3;

    public static final int VALUE_d5 = 5;

    public static final int VALUE_e = 2;

    public static final int VALUE_e3 = 4;

    public static final int VALUE_e5 = 6;

    public static final int VALUE_f = 3;

    public static final int VALUE_f3 = 5;

    public static final int VALUE_f5 = 7;

    public static final int VALUE_g = 4;

    public static final int VALUE_g3 = 6;

    public static final int VALUE_g5 = 8;

    public static final int VALUE_h = 5;

    public static final int VALUE_h0 = 0;

    public static final int VALUE_h3 = 7;

    public static final int VALUE_h5 = 9;

    public static final int VALUE_i = 6;

    public static final int VALUE_i2 = 0;

    public static final int VALUE_i5 = 10;

    public static final int VALUE_j = 7;

    /**
     * VALUE_j0 through VALUE_m0 count 0 to 3, which is the last suffix-0 run.
     */
    public static final int VALUE_j0 = 0;

    public static final int VALUE_j5 = 11;

    public static final int VALUE_k = 8;

    public static final int VALUE_k0 = 1;

    /**
     * Begins a sixteen-field run from 0 at k to 15 at VALUE_z2, one step per letter with no gap.
     * VALUE_i2, declared before it, is a lone 0.
     */
    public static final int VALUE_k2 = 0;

    public static final int VALUE_k5 = 12;

    public static final int VALUE_l0 = 2;

    public static final int VALUE_l2 = 1;

    public static final int VALUE_l5 = 13;

    public static final int VALUE_m0 = 3;

    public static final int VALUE_m2 = 2;

    /**
     * VALUE_m4, VALUE_n4 and VALUE_o4 count 0, 1, 2, which is the last suffix-4 run.
     */
    public static final int VALUE_m4 = 0;

    public static final int VALUE_m5 = 14;

    public static final int VALUE_n2 = 3;

    /**
     * Stands alone at 0. It is followed later by VALUE_r3 and VALUE_s3 at 0 and 1, and by VALUE_u3
     * through VALUE_w3 at 0 to 2.
     */
    public static final int VALUE_n3 = 0;

    public static final int VALUE_n4 = 1;

    public static final int VALUE_n5 = 15;

    public static final int VALUE_o2 = 4;

    public static final int VALUE_o4 = 2;

    public static final int VALUE_p2 = 5;

    /**
     * Restarts suffix 5 at 0 and rises to 10 at VALUE_z5 across the eleven letters p to z.
     * VALUE_x5 at 8 therefore matches VALUE_g5 from the run that started at 2.
     */
    public static final int VALUE_p5 = 0;

    public static final int VALUE_q2 = 6;

    public static final int VALUE_q5 = 1;

    /**
     * VALUE_r1 through VALUE_u1 count 0 to 3, and VALUE_y1 later stands alone at 0.
     */
    public static final int VALUE_r1 = 0;

    public static final int VALUE_r2 = 7;

    public static final int VALUE_r3 = 0;

    public static final int VALUE_r5 = 2;

    public static final int VALUE_s1 = 1;

    public static final int VALUE_s2 = 8;

    public static final int VALUE_s3 = 1;

    public static final int VALUE_s5 = 3;

    public static final int VALUE_t1 = 2;

    public static final int VALUE_t2 = 9;

    public static final int VALUE_t5 = 4;

    public static final int VALUE_u1 = 3;

    public static final int VALUE_u2 = 10;

    public static final int VALUE_u3 = 0;

    public static final int VALUE_u5 = 5;

    public static final int VALUE_v2 = 11;

    public static final int VALUE_v3 = 1;

    public static final int VALUE_v5 = 6;

    public static final int VALUE_w2 = 12;

    public static final int VALUE_w3 = 2;

    public static final int VALUE_w5 = 7;

    public static final int VALUE_x2 = 13;

    public static final int VALUE_x5 = 8;

    public static final int VALUE_y1 = 0;

    public static final int VALUE_y2 = 14;

    public static final int VALUE_y5 = 9;

    public static final int VALUE_z2 = 15;

    public static final int VALUE_z5 = 10;


    /**
     * Every IDS_ array lists its entries in strictly ascending order with no repeats inside one
     * array. Every entry is positive, from 16842752 up to 2130969651, which stays under
     * Integer.MAX_VALUE. The final modifier fixes only which array object the field names, not its
     * elements, so any element write is seen by every reader of the one shared object.
     */
    public static final int[] IDS_a = new int[]{
        2130968641,
        2130968977,
        2130969172,
        2130969177,
        2130969183,
        2130969185
    };

    /**
     * Nine entries. After the three consecutive values 2130969321 to 2130969323 the next is
     * 2130969606, so an entry's value cannot be derived from its position.
     */
    public static final int[] IDS_b = new int[]{
        2130968989,
        2130968991,
        2130969002,
        2130969013,
        2130969014,
        2130969321,
        2130969322,
        2130969323,
        2130969606
    };

    /**
     * Holds 29 entries. Five of them, 2130968643, 2130968645, 2130968943, 2130969443 and
     * 2130969531, also appear in the six-entry IDS_p, whose only other entry is 2130968752.
     */
    public static final int[] IDS_l = new int[]{
        2130968643,
        2130968645,
        2130968646,
        2130968791,
        2130968792,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130968819,
        2130968833,
        2130968834,
        2130968880,
        2130968943,
        2130968950,
        2130968958,
        2130968959,
        2130968961,
        2130968974,
        2130969003,
        2130969146,
        2130969199,
        2130969239,
        2130969245,
        2130969246,
        2130969440,
        2130969443,
        2130969521,
        2130969531
    };

    /**
     * IDS_m and IDS_n each hold one entry. The value in IDS_m also opens IDS_y0, IDS_h1 and
     * IDS_F1, and the value in IDS_n also appears in IDS_b0, IDS_u0 and IDS_w0.
     */
    public static final int[] IDS_m = new int[]{
        16842931
    };

    public static final int[] IDS_n = new int[]{
        16843071
    };

    /**
     * Has length 0, so a loop over it runs no times and reading IDS_o[0] throws
     * ArrayIndexOutOfBoundsException. It is still a non-null array object, so a null check on the
     * field passes.
     */
    public static final int[] IDS_o = new int[]{
    };

    public static final int[] IDS_p = new int[]{
        2130968643,
        2130968645,
        2130968752,
        2130968943,
        2130969443,
        2130969531
    };

    public static final int[] IDS_q = new int[]{
        2130968891,
        2130968978
    };

    /**
     * Starts with 16842755, which is also the sole entry of IDS_F0 and IDS_n1 and the first entry
     * of IDS_l1, IDS_m1 and IDS_Z1.
     */
    public static final int[] IDS_r = new int[]{
        16842755,
        2130968579,
        2130968820,
        2130968821,
        2130969477
    };

    /**
     * Opens with 16842994, which IDS_M4 and IDS_s4 share, and its entry 2130969341 also ends
     * IDS_Y.
     */
    public static final int[] IDS_s = new int[]{
        16842994,
        2130968687,
        2130968688,
        2130969135,
        2130969136,
        2130969187,
        2130969341,
        2130969345
    };

    public static final int[] IDS_t = new int[]{
        2130968620
    };

    /**
     * IDS_u and IDS_i4 list the same six values in the same order but are two separate array
     * objects. IDS_u == IDS_i4 is false while java.util.Arrays.equals on them returns true, and a
     * write to one leaves the other unchanged.
     */
    public static final int[] IDS_u = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * IDS_v and IDS_w both contain 16843161, which is the last entry of IDS_v, the first of IDS_w
     * and the only entry of IDS_j4.
     */
    public static final int[] IDS_v = new int[]{
        16842960,
        16843161
    };

    public static final int[] IDS_w = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Mixes three values below 17,000,000 with three above 2,130,000,000. Because of the ascending
     * order, the smaller ones come first here, as in every mixed array in this class.
     */
    public static final int[] IDS_x = new int[]{
        16842964,
        16843919,
        16844096,
        2130968880,
        2130968892,
        2130969127
    };

    /**
     * Four consecutive values, so entry i equals 2130969428 plus i. IDS_z is likewise the
     * consecutive pair 2130969118 and 2130969119.
     */
    public static final int[] IDS_y = new int[]{
        2130969428,
        2130969429,
        2130969430,
        2130969431
    };

    public static final int[] IDS_z = new int[]{
        2130969118,
        2130969119
    };

    public static final int[] IDS_A = new int[]{
        16843033,
        2130969356,
        2130969519,
        2130969520
    };

    /**
     * Pairs one value below 17,000,000 with three consecutive ones, 2130969516 to 2130969518. Its
     * 16843074 also appears in IDS_r4.
     */
    public static final int[] IDS_B = new int[]{
        16843074,
        2130969516,
        2130969517,
        2130969518
    };

    /**
     * IDS_C and IDS_D both start with 16842804, which also opens IDS_e0 and IDS_w4. IDS_C holds
     * only values below 17,000,000.
     */
    public static final int[] IDS_C = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Holds 21 entries. Its last four, 2130968917, 2130968927, 2130969479 and 2130969505, are also
     * the last four of IDS_u4.
     */
    public static final int[] IDS_D = new int[]{
        16842804,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968855,
        2130968856,
        2130968857,
        2130968858,
        2130968912,
        2130968917,
        2130968927,
        2130969036,
        2130969128,
        2130969479,
        2130969505
    };

    /**
     * The longest array, with 127 entries: two values below 17,000,000 followed by 125 larger
     * ones. Its upper run skips 2130968593, 2130968613 and 2130968614, which appear instead in
     * IDS_S1, so the two arrays together cover 2130968580 through 2130968619 without a gap.
     */
    public static final int[] IDS_E = new int[]{
        16842839,
        16842926,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968592,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968612,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968619,
        2130968634,
        2130968663,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130968690,
        2130968691,
        2130968720,
        2130968725,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968764,
        2130968766,
        2130968767,
        2130968770,
        2130968804,
        2130968830,
        2130968831,
        2130968832,
        2130968838,
        2130968840,
        2130968862,
        2130968863,
        2130968877,
        2130968878,
        2130968879,
        2130968958,
        2130968972,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969219,
        2130969220,
        2130969221,
        2130969237,
        2130969240,
        2130969285,
        2130969287,
        2130969288,
        2130969289,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969353,
        2130969354,
        2130969448,
        2130969490,
        2130969491,
        2130969492,
        2130969493,
        2130969495,
        2130969496,
        2130969497,
        2130969498,
        2130969501,
        2130969502,
        2130969570,
        2130969571,
        2130969572,
        2130969573,
        2130969603,
        2130969609,
        2130969610,
        2130969611,
        2130969612,
        2130969613,
        2130969614,
        2130969615,
        2130969616,
        2130969617,
        2130969618
    };

    /**
     * IDS_F, IDS_G and IDS_R each hold three entries. 2130969359 in IDS_G, and 2130969357 and
     * 2130969409 in IDS_R, all recur in both IDS_n0 and IDS_o0.
     */
    public static final int[] IDS_F = new int[]{
        2130969184,
        2130969242,
        2130969348
    };

    public static final int[] IDS_G = new int[]{
        2130969358,
        2130969359,
        2130969408
    };

    public static final int[] IDS_H = new int[]{
        2130968635,
        2130968718,
        2130968987,
        2130969004,
        2130969186,
        2130969206,
        2130969337
    };

    public static final int[] IDS_P = new int[]{
        2130969247
    };

    public static final int[] IDS_R = new int[]{
        2130969357,
        2130969376,
        2130969409
    };

    /**
     * Begins with 2130968647, which also appears in IDS_e1, IDS_L1 and IDS_K4. Its middle four
     * entries, 2130968900 to 2130968903, are consecutive.
     */
    public static final int[] IDS_S = new int[]{
        2130968647,
        2130968900,
        2130968901,
        2130968902,
        2130968903,
        2130968951
    };

    /**
     * IDS_T (ten entries) and IDS_f2 (twelve entries) share five values: 2130968880, 2130968996,
     * 2130969001, 2130969009 and 2130969180.
     */
    public static final int[] IDS_T = new int[]{
        2130968880,
        2130968996,
        2130968998,
        2130969000,
        2130969001,
        2130969007,
        2130969008,
        2130969009,
        2130969035,
        2130969180
    };

    /**
     * Skips 2130968657 between 2130968656 and 2130968658, and that value is the only entry of
     * IDS_P3.
     */
    public static final int[] IDS_U = new int[]{
        2130968655,
        2130968656,
        2130968658,
        2130968659
    };

    public static final int[] IDS_V = new int[]{
        2130968623
    };

    public static final int[] IDS_W = new int[]{
        2130968694
    };

    public static final int[] IDS_Y = new int[]{
        2130969339,
        2130969341
    };

    /**
     * Holds 13 entries: two consecutive values below 17,000,000, then the consecutive runs
     * 2130968711 to 2130968716 and 2130968797 to 2130968801.
     */
    public static final int[] IDS_b0 = new int[]{
        16843071,
        16843072,
        2130968711,
        2130968712,
        2130968713,
        2130968714,
        2130968715,
        2130968716,
        2130968797,
        2130968798,
        2130968799,
        2130968800,
        2130968801
    };

    public static final int[] IDS_c0 = new int[]{
        2130969202
    };

    /**
     * Holds 34 entries, five of them below 17,000,000. Its values 2130968949, 2130969293 and
     * 2130969338 also appear in IDS_e1, and 2130969293 appears in IDS_L1 as well.
     */
    public static final int[] IDS_e0 = new int[]{
        16842804,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968722,
        2130968723,
        2130968724,
        2130968726,
        2130968727,
        2130968728,
        2130968730,
        2130968731,
        2130968732,
        2130968733,
        2130968734,
        2130968735,
        2130968740,
        2130968741,
        2130968742,
        2130968745,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968949,
        2130968962,
        2130968966,
        2130969293,
        2130969338,
        2130969503,
        2130969507
    };

    /**
     * The first entry, 2130968721, sits just below IDS_e0's first upper value 2130968722. The next
     * three, 2130968736 to 2130968738, fall in IDS_e0's gap between 2130968735 and 2130968740.
     */
    public static final int[] IDS_f0 = new int[]{
        2130968721,
        2130968736,
        2130968737,
        2130968738,
        2130969346,
        2130969347
    };

    public static final int[] IDS_g0 = new int[]{
        2130968992
    };

    public static final int[] IDS_i0 = new int[]{
        2130968815,
        2130969249,
        2130969252,
        2130969575
    };

    /**
     * IDS_n0 has 18 entries and IDS_o0 has 22. IDS_o0 drops 2130969416 from IDS_n0 and adds
     * 2130969377, 2130969420, 2130969421, 2130969423 and 2130969424, which gives 18 minus 1 plus
     * 5, or 22.
     */
    public static final int[] IDS_n0 = new int[]{
        2130969357,
        2130969359,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969390,
        2130969409,
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418,
        2130969419,
        2130969422
    };

    public static final int[] IDS_o0 = new int[]{
        2130969357,
        2130969359,
        2130969363,
        2130969364,
        2130969365,
        2130969366,
        2130969367,
        2130969368,
        2130969377,
        2130969390,
        2130969409,
        2130969413,
        2130969414,
        2130969415,
        2130969417,
        2130969418,
        2130969419,
        2130969420,
        2130969421,
        2130969422,
        2130969423,
        2130969424
    };

    /**
     * Holds 16 entries, including the consecutive run 2130968893 to 2130968899. Its 2130969521 is
     * shared with IDS_l and IDS_x4.
     */
    public static final int[] IDS_p0 = new int[]{
        2130968755,
        2130968756,
        2130968802,
        2130968893,
        2130968894,
        2130968895,
        2130968896,
        2130968897,
        2130968898,
        2130968899,
        2130969309,
        2130969311,
        2130969433,
        2130969521,
        2130969522,
        2130969569
    };

    public static final int[] IDS_q0 = new int[]{
        2130969046,
        2130969047
    };

    /**
     * Ends with 2130968624, one above IDS_V's sole entry 2130968623, and its 16843173 also opens
     * IDS_w1.
     */
    public static final int[] IDS_r0 = new int[]{
        16843173,
        16843551,
        2130968624
    };

    /**
     * Holds 32 entries, covering 2130969536 to 2130969568 except 2130969557. That value is present
     * in IDS_c4, which runs from 2130969547 to 2130969568 without a break.
     */
    public static final int[] IDS_s0 = new int[]{
        2130969536,
        2130969537,
        2130969538,
        2130969539,
        2130969540,
        2130969541,
        2130969542,
        2130969543,
        2130969544,
        2130969545,
        2130969546,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969566,
        2130969567,
        2130969568
    };

    public static final int[] IDS_t0 = new int[]{
        16843015,
        2130968685,
        2130968692,
        2130968693
    };

    /**
     * IDS_u0 (60 entries) and IDS_w0 (80 entries) both contain the run 2130969048 to 2130969100
     * with the same holes, at 2130969089 and at 2130969092 to 2130969094. IDS_u0 also has
     * 2130968787 and 2130969116, which IDS_w0 lacks. IDS_w0 opens with 27 values below 17,000,000,
     * against five in IDS_u0.
     */
    public static final int[] IDS_u0 = new int[]{
        16842948,
        16843039,
        16843040,
        16843071,
        16843072,
        2130968650,
        2130968651,
        2130968719,
        2130968787,
        2130968788,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969090,
        2130969091,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100,
        2130969116
    };

    public static final int[] IDS_v0 = new int[]{
        2130968789,
        2130968881
    };

    public static final int[] IDS_w0 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968650,
        2130968651,
        2130968719,
        2130968788,
        2130969048,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969053,
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
        2130969060,
        2130969061,
        2130969062,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969082,
        2130969083,
        2130969084,
        2130969085,
        2130969086,
        2130969087,
        2130969088,
        2130969090,
        2130969091,
        2130969095,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969100
    };

    public static final int[] IDS_x0 = new int[]{
        2130969016,
        2130969432
    };

    /**
     * Contains 2130969089, the value missing from the long run that IDS_u0 and IDS_w0 share.
     */
    public static final int[] IDS_y0 = new int[]{
        16842931,
        2130969042,
        2130969043,
        2130969045,
        2130969089,
        2130969102,
        2130969103
    };

    public static final int[] IDS_z0 = new int[]{
        2130969312
    };

    /**
     * Holds 14 entries, 2130968696 to 2130968710 except 2130968702. That skipped value and
     * 2130968695, just below the start, together make up IDS_E3.
     */
    public static final int[] IDS_A0 = new int[]{
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968703,
        2130968704,
        2130968705,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968710
    };

    public static final int[] IDS_B0 = new int[]{
        2130968841
    };

    public static final int[] IDS_C0 = new int[]{
        2130968849
    };

    /**
     * Both entries, 2130968669 and 2130968670, are also the first two entries of IDS_N1.
     */
    public static final int[] IDS_E0 = new int[]{
        2130968669,
        2130968670
    };

    public static final int[] IDS_F0 = new int[]{
        16842755
    };

    /**
     * Runs from 2130968842 to 2130968848 without a gap, and IDS_H0 likewise runs from 2130968864
     * to 2130968874. In each, entry i is the first value plus i.
     */
    public static final int[] IDS_G0 = new int[]{
        2130968842,
        2130968843,
        2130968844,
        2130968845,
        2130968846,
        2130968847,
        2130968848
    };

    public static final int[] IDS_H0 = new int[]{
        2130968864,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968874
    };

    public static final int[] IDS_T0 = new int[]{
        2130968630,
        2130968631,
        2130968649,
        2130968757,
        2130968854,
        2130968932,
        2130969352,
        2130969512
    };

    /**
     * Its single value, 2130968880, is also present in IDS_l, IDS_x, IDS_T, IDS_e1, IDS_f2 and
     * IDS_g4.
     */
    public static final int[] IDS_U0 = new int[]{
        2130968880
    };

    public static final int[] IDS_V0 = new int[]{
        2130968965,
        2130969204,
        2130969506
    };

    public static final int[] IDS_Z0 = new int[]{
        2130968660,
        2130968661
    };

    public static final int[] IDS_c1 = new int[]{
        2130968621,
        2130968622,
        2130968835,
        2130968836,
        2130968837,
        2130968913,
        2130968914,
        2130969015,
        2130969175,
        2130969332,
        2130969333,
        2130969334
    };

    /**
     * Holds 2130969092 to 2130969094, the three other values missing from the run that IDS_u0 and
     * IDS_w0 share. Its last entry, 2130969124, is one above IDS_K2's last entry, 2130969123.
     */
    public static final int[] IDS_d1 = new int[]{
        2130969041,
        2130969092,
        2130969093,
        2130969094,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969117,
        2130969124
    };

    /**
     * Holds 13 entries. Its first two, 2130968647 and 2130968648, also begin the upper part of
     * IDS_L1 and follow the single smaller value in IDS_K4.
     */
    public static final int[] IDS_e1 = new int[]{
        2130968647,
        2130968648,
        2130968662,
        2130968880,
        2130968904,
        2130968905,
        2130968949,
        2130968960,
        2130969173,
        2130969244,
        2130969293,
        2130969338,
        2130969599
    };

    public static final int[] IDS_f1 = new int[]{
        2130968654
    };

    /**
     * IDS_g1 and IDS_E1 both start with 16842927 and 16842948, and 16842948 on its own makes up
     * IDS_D1 and IDS_L4.
     */
    public static final int[] IDS_g1 = new int[]{
        16842927,
        16842948,
        2130968824,
        2130969005,
        2130969039,
        2130969129,
        2130969608
    };

    public static final int[] IDS_h1 = new int[]{
        16842931,
        2130969115,
        2130969122
    };

    /**
     * Seven consecutive values, 2130968919 to 2130968925. IDS_j1 continues with 2130968926 to
     * 2130968928 after its own 2130968916.
     */
    public static final int[] IDS_i1 = new int[]{
        2130968919,
        2130968920,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968925
    };

    public static final int[] IDS_j1 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968916,
        2130968926,
        2130968927,
        2130968928,
        2130969580
    };

    public static final int[] IDS_k1 = new int[]{
        16843017,
        16843264,
        2130968930
    };

    /**
     * IDS_n1, IDS_m1 and IDS_l1 nest: each holds the one before it plus one more value, first
     * 16842961 and then 16842960, so their lengths are 1, 2 and 3.
     */
    public static final int[] IDS_l1 = new int[]{
        16842755,
        16842960,
        16842961
    };

    public static final int[] IDS_m1 = new int[]{
        16842755,
        16842961
    };

    public static final int[] IDS_n1 = new int[]{
        16842755
    };

    public static final int[] IDS_o1 = new int[]{
        2130968933,
        2130968994
    };

    public static final int[] IDS_p1 = new int[]{
        2130968931,
        2130969148
    };

    public static final int[] IDS_q1 = new int[]{
        2130968937,
        2130969248,
        2130969250,
        2130969343
    };

    /**
     * Holds twelve values, all below 17,000,000, ending with the consecutive run 16844048 to
     * 16844051. IDS_w1 continues that run with 16844052.
     */
    public static final int[] IDS_v1 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] IDS_w1 = new int[]{
        16843173,
        16844052
    };

    public static final int[] IDS_x1 = new int[]{
        2130968995
    };

    public static final int[] IDS_z1 = new int[]{
        2130968765,
        2130968771,
        2130969320
    };

    public static final int[] IDS_D1 = new int[]{
        16842948
    };

    public static final int[] IDS_E1 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968834,
        2130968839,
        2130969179,
        2130969335
    };

    public static final int[] IDS_F1 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] IDS_G1 = new int[]{
        2130968825,
        2130968828
    };

    public static final int[] IDS_H1 = new int[]{
        16843436,
        16843437
    };

    public static final int[] IDS_I1 = new int[]{
        2130968744,
        2130968970,
        2130968971
    };

    /**
     * Seventeen consecutive values, 2130969150 to 2130969166. IDS_K1 also has 17 entries but with
     * gaps, and one of its runs is 2130969434 to 2130969437.
     */
    public static final int[] IDS_J1 = new int[]{
        2130969150,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969164,
        2130969165,
        2130969166
    };

    public static final int[] IDS_K1 = new int[]{
        2130968929,
        2130968938,
        2130968940,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130969167,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969581
    };

    /**
     * Ends with 2130969434 and 2130969437, the same pair that makes up IDS_M1 and ends IDS_l4.
     * IDS_K1 holds both values as well.
     */
    public static final int[] IDS_L1 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130968647,
        2130968648,
        2130968806,
        2130968961,
        2130968963,
        2130968964,
        2130968965,
        2130968967,
        2130968968,
        2130969293,
        2130969434,
        2130969437
    };

    public static final int[] IDS_M1 = new int[]{
        2130969434,
        2130969437
    };

    /**
     * Holds 32 entries, all above 2,130,000,000, and 2130969480 to 2130969489 within it is a run
     * of ten consecutive values.
     */
    public static final int[] IDS_N1 = new int[]{
        2130968669,
        2130968670,
        2130968729,
        2130968739,
        2130968743,
        2130968758,
        2130968759,
        2130968766,
        2130968767,
        2130968769,
        2130968879,
        2130968915,
        2130969168,
        2130969169,
        2130969200,
        2130969310,
        2130969349,
        2130969473,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489,
        2130969494,
        2130969499,
        2130969500,
        2130969504
    };

    public static final int[] IDS_O1 = new int[]{
        2130969305
    };

    public static final int[] IDS_P1 = new int[]{
        2130969178
    };

    public static final int[] IDS_R1 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * Holds 23 entries, 13 below 17,000,000 and 10 above. IDS_R1's six values all appear here
     * except 16843232, because this array jumps from 16843231 to 16843233.
     */
    public static final int[] IDS_S1 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968593,
        2130968613,
        2130968614,
        2130968625,
        2130968790,
        2130968967,
        2130968968,
        2130969205,
        2130969331,
        2130969574
    };

    public static final int[] IDS_T1 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969243,
        2130969438
    };

    public static final int[] IDS_U1 = new int[]{
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193
    };

    public static final int[] IDS_V1 = new int[]{
        2130968934,
        2130968935
    };

    public static final int[] IDS_Y1 = new int[]{
        16842960,
        2130968829,
        2130968886,
        2130968890,
        2130969037,
        2130969233,
        2130969234,
        2130969235,
        2130969236
    };

    public static final int[] IDS_Z1 = new int[]{
        16842755,
        16843245,
        2130968628,
        2130969203
    };

    public static final int[] IDS_a2 = new int[]{
        16844014,
        2130968579,
        2130969182,
        2130969598
    };

    public static final int[] IDS_b2 = new int[]{
        2130969426
    };

    public static final int[] IDS_c2 = new int[]{
        2130969196
    };

    public static final int[] IDS_d2 = new int[]{
        2130968826
    };

    public static final int[] IDS_e2 = new int[]{
        2130968941
    };

    public static final int[] IDS_f2 = new int[]{
        16842964,
        16842973,
        16843039,
        2130968880,
        2130968942,
        2130968996,
        2130968997,
        2130968999,
        2130969001,
        2130969006,
        2130969009,
        2130969180
    };

    public static final int[] IDS_g2 = new int[]{
        16842753,
        16842960
    };

    public static final int[] IDS_h2 = new int[]{
        2130969181
    };

    /**
     * Eighteen consecutive values, 2130969017 to 2130969034. Because of the ascending order,
     * position i holds 2130969017 plus i, so 2130969025 sits at position 8.
     */
    public static final int[] IDS_j2 = new int[]{
        2130969017,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969032,
        2130969033,
        2130969034
    };

    public static final int[] IDS_C2 = new int[]{
        2130968629,
        2130968632,
        2130968644,
        2130968861,
        2130968887,
        2130968948,
        2130969238,
        2130969508
    };

    public static final int[] IDS_D2 = new int[]{
        2130968813,
        2130968814,
        2130968952,
        2130968975,
        2130968976,
        2130969214,
        2130969601
    };

    public static final int[] IDS_K2 = new int[]{
        2130969044,
        2130969101,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969123
    };

    public static final int[] IDS_L2 = new int[]{
        2130969241
    };

    public static final int[] IDS_M2 = new int[]{
        2130968983,
        2130969211
    };

    public static final int[] IDS_P2 = new int[]{
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969232
    };

    public static final int[] IDS_V2 = new int[]{
        16843126,
        16843465,
        2130969213
    };

    public static final int[] IDS_W2 = new int[]{
        2130969427
    };

    public static final int[] IDS_X2 = new int[]{
        2130969280
    };

    /**
     * Eight consecutive values, 2130969272 to 2130969279. IDS_X2's single value, 2130969280, is
     * the next value after the last of these.
     */
    public static final int[] IDS_Z2 = new int[]{
        2130969272,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969277,
        2130969278,
        2130969279
    };

    public static final int[] IDS_i3 = new int[]{
        2130969227
    };

    public static final int[] IDS_j3 = new int[]{
        2130968626,
        2130969281,
        2130969282
    };

    /**
     * Holds 20 entries: 19 consecutive values, 2130969253 to 2130969271, then 2130969600. IDS_Z2's
     * run starts at 2130969272, the value right after that run.
     */
    public static final int[] IDS_k3 = new int[]{
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969257,
        2130969258,
        2130969259,
        2130969260,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969269,
        2130969270,
        2130969271,
        2130969600
    };

    public static final int[] IDS_l3 = new int[]{
        2130968973,
        2130969509,
        2130969510
    };

    public static final int[] IDS_m3 = new int[]{
        2130969304
    };

    public static final int[] IDS_o3 = new int[]{
        2130969215,
        2130969218
    };

    public static final int[] IDS_p3 = new int[]{
        16842948,
        16842987,
        16842993,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130969040,
        2130969291,
        2130969351,
        2130969425
    };

    /**
     * The second entry, 2130969286, is also the only entry of IDS_L5.
     */
    public static final int[] IDS_q3 = new int[]{
        2130968576,
        2130969286
    };

    public static final int[] IDS_t3 = new int[]{
        2130968984,
        2130968985,
        2130969212
    };

    public static final int[] IDS_x3 = new int[]{
        2130968642,
        2130968947
    };

    public static final int[] IDS_y3 = new int[]{
        16843037,
        2130969294,
        2130969295,
        2130969296,
        2130969297,
        2130969298,
        2130969299,
        2130969300,
        2130969301
    };

    public static final int[] IDS_z3 = new int[]{
        2130968808
    };

    public static final int[] IDS_B3 = new int[]{
        2130969302,
        2130969303
    };

    public static final int[] IDS_E3 = new int[]{
        2130968695,
        2130968702
    };

    public static final int[] IDS_F3 = new int[]{
        2130968627,
        2130968652,
        2130968653,
        2130968882,
        2130968883,
        2130969307
    };

    public static final int[] IDS_M3 = new int[]{
        2130969532
    };

    public static final int[] IDS_O3 = new int[]{
        2130968986
    };

    public static final int[] IDS_P3 = new int[]{
        2130968657
    };

    public static final int[] IDS_Q3 = new int[]{
        2130968956
    };

    public static final int[] IDS_S3 = new int[]{
        16842970,
        16843039,
        16843296,
        16843364,
        2130968745,
        2130968786,
        2130968827,
        2130968936,
        2130968969,
        2130969038,
        2130969283,
        2130969284,
        2130969313,
        2130969314,
        2130969439,
        2130969444,
        2130969607
    };

    /**
     * Holds 24 entries and starts at 2130969533, below IDS_s0's first value. Each of its entries
     * from 2130969536 on also appears in IDS_s0.
     */
    public static final int[] IDS_T3 = new int[]{
        2130969533,
        2130969534,
        2130969535,
        2130969536,
        2130969537,
        2130969538,
        2130969544,
        2130969545,
        2130969546,
        2130969547,
        2130969548,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565
    };

    public static final int[] IDS_U3 = new int[]{
        2130968822,
        2130968823
    };

    public static final int[] IDS_V3 = new int[]{
        2130968689,
        2130968768,
        2130969308
    };

    public static final int[] IDS_W3 = new int[]{
        2130968954,
        2130969251,
        2130969344
    };

    public static final int[] IDS_a4 = new int[]{
        2130969176
    };

    /**
     * Holds 25 entries: 2130969536 to 2130969538, then the 22 consecutive values 2130969547 to
     * 2130969568.
     */
    public static final int[] IDS_c4 = new int[]{
        2130969536,
        2130969537,
        2130969538,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969566,
        2130969567,
        2130969568
    };

    /**
     * Holds 37 entries, two of them below 17,000,000. 2130969357 and 2130969409 also appear in
     * IDS_R, IDS_n0 and IDS_o0, and 2130969386 is the only value this array shares with IDS_y4.
     */
    public static final int[] IDS_d4 = new int[]{
        16842986,
        16842987,
        2130969357,
        2130969360,
        2130969361,
        2130969362,
        2130969369,
        2130969370,
        2130969371,
        2130969372,
        2130969373,
        2130969374,
        2130969375,
        2130969378,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969383,
        2130969385,
        2130969386,
        2130969387,
        2130969388,
        2130969391,
        2130969392,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969409,
        2130969410
    };

    public static final int[] IDS_e4 = new int[]{
        2130969120,
        2130969121
    };

    public static final int[] IDS_f4 = new int[]{
        2130969349,
        2130969350
    };

    public static final int[] IDS_g4 = new int[]{
        16843039,
        2130968880,
        2130969170
    };

    public static final int[] IDS_h4 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969239
    };

    public static final int[] IDS_i4 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] IDS_j4 = new int[]{
        16843161
    };

    public static final int[] IDS_k4 = new int[]{
        2130968633,
        2130969010,
        2130969011,
        2130969012,
        2130969450
    };

    public static final int[] IDS_l4 = new int[]{
        2130968939,
        2130969434,
        2130969437
    };

    public static final int[] IDS_p4 = new int[]{
        2130968875,
        2130968876,
        2130969326,
        2130969327,
        2130969328
    };

    public static final int[] IDS_q4 = new int[]{
        2130968803,
        2130968988,
        2130969125,
        2130969126,
        2130969292,
        2130969445
    };

    /**
     * Holds 14 entries and ends with the consecutive triples 2130969513 to 2130969515 and
     * 2130969577 to 2130969579.
     */
    public static final int[] IDS_r4 = new int[]{
        16843044,
        16843045,
        16843074,
        2130969340,
        2130969355,
        2130969446,
        2130969447,
        2130969449,
        2130969513,
        2130969514,
        2130969515,
        2130969577,
        2130969578,
        2130969579
    };

    public static final int[] IDS_s4 = new int[]{
        16842754,
        16842994,
        16843087
    };

    /**
     * Holds 25 entries, covering 2130969451 to 2130969476 except 2130969473, which appears in
     * IDS_N1.
     */
    public static final int[] IDS_t4 = new int[]{
        2130969451,
        2130969452,
        2130969453,
        2130969454,
        2130969455,
        2130969456,
        2130969457,
        2130969458,
        2130969459,
        2130969460,
        2130969461,
        2130969462,
        2130969463,
        2130969464,
        2130969465,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969470,
        2130969471,
        2130969472,
        2130969474,
        2130969475,
        2130969476
    };

    /**
     * Holds 16 entries: twelve values below 17,000,000, then four shared with the end of IDS_D.
     */
    public static final int[] IDS_u4 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968917,
        2130968927,
        2130969479,
        2130969505
    };

    /**
     * Holds 28 entries, including the runs 2130968671 to 2130968679 and 2130969222 to 2130969226.
     * Its 16842906 also appears in IDS_u4.
     */
    public static final int[] IDS_v4 = new int[]{
        16842906,
        16843088,
        2130968671,
        2130968672,
        2130968673,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968809,
        2130968810,
        2130968811,
        2130968812,
        2130968888,
        2130968889,
        2130968944,
        2130968945,
        2130968946,
        2130968953,
        2130968955,
        2130968957,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226
    };

    public static final int[] IDS_w4 = new int[]{
        16842804,
        2130968884,
        2130968885
    };

    /**
     * Holds 30 entries, and six of them, 2130968791 to 2130968796, form a consecutive run that
     * IDS_l also contains.
     */
    public static final int[] IDS_x4 = new int[]{
        16842927,
        16843072,
        2130968686,
        2130968753,
        2130968754,
        2130968791,
        2130968792,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130969146,
        2130969147,
        2130969171,
        2130969180,
        2130969197,
        2130969198,
        2130969239,
        2130969440,
        2130969441,
        2130969442,
        2130969521,
        2130969523,
        2130969524,
        2130969525,
        2130969526,
        2130969527,
        2130969528,
        2130969529,
        2130969530
    };

    /**
     * All ten values lie between 2130969384 and 2130969412, yet only 2130969386 is also in IDS_d4.
     */
    public static final int[] IDS_y4 = new int[]{
        2130969384,
        2130969386,
        2130969389,
        2130969393,
        2130969394,
        2130969395,
        2130969406,
        2130969407,
        2130969411,
        2130969412
    };

    public static final int[] IDS_z4 = new int[]{
        2130968665,
        2130968666,
        2130968667,
        2130968816,
        2130968817,
        2130968818,
        2130968911,
        2130969319,
        2130969602
    };

    public static final int[] IDS_J4 = new int[]{
        16842752,
        16842970,
        2130969216,
        2130969217,
        2130969511
    };

    public static final int[] IDS_K4 = new int[]{
        16842964,
        2130968647,
        2130968648
    };

    public static final int[] IDS_L4 = new int[]{
        16842948
    };

    public static final int[] IDS_M4 = new int[]{
        16842960,
        16842994,
        16842995
    };

    public static final int[] IDS_N4 = new int[]{
        2130968990,
        2130969174,
        2130969194,
        2130969195,
        2130969201,
        2130969336,
        2130969342,
        2130969604,
        2130969605
    };

    /**
     * Sixteen consecutive values, 2130969636 to 2130969651. IDS_o5, declared after it, is 17
     * consecutive values ending at 2130969635, so the two together cover 2130969619 to 2130969651
     * with no gap or overlap.
     */
    public static final int[] IDS_X4 = new int[]{
        2130969636,
        2130969637,
        2130969638,
        2130969639,
        2130969640,
        2130969641,
        2130969642,
        2130969643,
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650,
        2130969651
    };

    public static final int[] IDS_o5 = new int[]{
        2130969619,
        2130969620,
        2130969621,
        2130969622,
        2130969623,
        2130969624,
        2130969625,
        2130969626,
        2130969627,
        2130969628,
        2130969629,
        2130969630,
        2130969631,
        2130969632,
        2130969633,
        2130969634,
        2130969635
    };

    public static final int[] IDS_G5 = new int[]{
        2130969325
    };

    /**
     * Its single value, 2130969324, is one below IDS_G5's single value, 2130969325.
     */
    public static final int[] IDS_I5 = new int[]{
        2130969324
    };

    public static final int[] IDS_K5 = new int[]{
        2130969329,
        2130969330
    };

    public static final int[] IDS_L5 = new int[]{
        2130969286
    };

    public static final int[] IDS_N5 = new int[]{
        2130968807
    };

    public static final int[] IDS_P5 = new int[]{
        2130969306
    };

    /**
     * Holds 2130969582 to 2130969584. IDS_R5 continues at 2130969585 with thirteen consecutive
     * values through 2130969597, so the two arrays form one unbroken stretch of sixteen values.
     */
    public static final int[] IDS_Q5 = new int[]{
        2130969582,
        2130969583,
        2130969584
    };

    public static final int[] IDS_R5 = new int[]{
        2130969585,
        2130969586,
        2130969587,
        2130969588,
        2130969589,
        2130969590,
        2130969591,
        2130969592,
        2130969593,
        2130969594,
        2130969595,
        2130969596,
        2130969597
    };
}
