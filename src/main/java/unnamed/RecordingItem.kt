package unnamed

/** Row 17: one voice recording of the post, its url and its duration. */
class RecordingItem(val recordingSource: String, val recordingInfo: Int, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 17
}
