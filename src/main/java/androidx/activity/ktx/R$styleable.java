/*
 * Declares the same five arrays, with the same values in the same order, as the androidx.activity
 * class, but in its own package; changing one copy leaves the other unchanged.
 */
package androidx.activity.ktx;

public final class R$styleable {
public static final int[] twelveAttrIds = {
      16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };
public static final int[] twoAttrIds = {
        16843173, 16844052
    };
/**
 * The seven entries run consecutively from 2130968928 to 2130968934, each one more than the last,
 * at indices 0 to 6.
 */
public static final int[] sevenAttrIds = {2130968928, 2130968929,
            2130968930, 2130968931, 2130968932,
            2130968933, 2130968934};
// 创建一个数组，包含十个元素
public static final int[] tenAttrIds = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968925, 2130968935, 2130968936,
            2130968937, 2130969598
    };
    // 初始化一个整型数组，包含三个元素
public static final int[] threeAttrIds = {
        16843173, 16843551, 2130968627
    };
}
