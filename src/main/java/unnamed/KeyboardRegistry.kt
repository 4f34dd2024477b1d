package unnamed

/**
 * Holds the view models that the panels of one common keyboard share, under the keyboard's tag:
 * the photo picker's GalleryShareViewModel and the text picker's TextSearchViewModel. The keyboard
 * binds them when it is built and removes them on release; the panels and screens it opens look
 * them up by the tag they were given.
 */
object KeyboardRegistry {
    @JvmField
    val instance = this

    private val keyboardModels = HashMap<String, GalleryShareViewModel>()
    private val textModels = HashMap<String, TextSearchViewModel>()

    @JvmStatic
    fun bindKeyboardModel(tag: String, model: GalleryShareViewModel) {
        keyboardModels[tag] = model
    }

    @JvmStatic
    fun getKeyboardModel(tag: String): GalleryShareViewModel? = keyboardModels[tag]

    @JvmStatic
    fun removeKeyboard(tag: String) {
        keyboardModels.remove(tag)
    }

    @JvmStatic
    fun bindTextModel(tag: String, model: TextSearchViewModel) {
        textModels[tag] = model
    }

    @JvmStatic
    fun getTextModel(tag: String): TextSearchViewModel? = textModels[tag]

    @JvmStatic
    fun removeTextModel(tag: String) {
        textModels.remove(tag)
    }
}
