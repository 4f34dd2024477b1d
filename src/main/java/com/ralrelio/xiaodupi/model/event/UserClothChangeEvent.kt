/*
 * Data class grouping four ClothModel lists in read-only properties; the lists stay mutable, and a
 * data class stores references without copying them.
 */
package com.ralrelio.xiaodupi.model.event

import com.ralrelio.component.base.model.userPage.ClothModel

data class UserClothChangeEvent(
    val wearClothes: MutableList<ClothModel>,
    val stripClothes: MutableList<ClothModel>,
    val oldDressedClothes: MutableList<ClothModel>,
    val newDressedClothes: MutableList<ClothModel>
)
