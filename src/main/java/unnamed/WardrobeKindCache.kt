package unnamed

import com.ralrelio.component.base.model.userPage.WardrobeKindsModel

/**
 * The wardrobe's kinds (kind to kind name) of the signed-in account, as the start data and the
 * gender switch deliver them.
 */
object WardrobeKindCache {

    @JvmField
    val instance = this

    private val kinds = mutableListOf<WardrobeKindsModel>()

    fun updateKinds(wardrobeKinds: Map<String, String>?) {
        kinds.clear()
        wardrobeKinds?.forEach { (kind, kindName) -> kinds.add(WardrobeKindsModel(kind, kindName)) }
    }

    fun getKinds(): List<WardrobeKindsModel> = kinds
}
