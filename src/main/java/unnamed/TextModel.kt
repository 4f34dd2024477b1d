package unnamed

/** Row 2: the post's title and text, with the reader's expand state. */
class TextModel(val title: String?, val text: String?, override val photoId: String) : BaseShareModel() {
    var isTextOpen = false
    var isTextMore = false

    override val itemType: Int
        get() = 2
}
