/*
 * Exposes shared static integer arrays, each named after a styleable entry. The fields are final,
 * but their elements are not. Any write to an element is seen by every reader of the same array.
 */
package com.ralrelio.httpdns;

public final class R$styleable {
  public static final int[] ColorStateListItem = {16843173, 16843551, 2130968627};
  public static final int[] FontFamily = {2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934};
  public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968925, 2130968935, 2130968936,
          2130968937, 2130969598};
  public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
          16844048, 16844049, 16844050, 16844051};
  public static final int[] GradientColorItem = {16843173, 16844052};
}
