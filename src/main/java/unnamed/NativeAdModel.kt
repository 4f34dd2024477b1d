package unnamed

/** Row 19: a native ad put between the posts of a photo list (a PhotoItemX marked isAddItem). */
class NativeAdModel(val nativeAd: Any?, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 19
}
