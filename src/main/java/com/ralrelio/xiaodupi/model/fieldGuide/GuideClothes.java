package com.ralrelio.xiaodupi.model.fieldGuide;

/**
 * One piece of clothing of a field-guide theme (ClothTheme.clothesArrayList). Nothing fills or
 * reads the list yet, so it declares no values.
 */
public class GuideClothes {
}
