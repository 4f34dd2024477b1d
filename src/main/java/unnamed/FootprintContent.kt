package unnamed

/**
 * The footprint entry (FootPrintItemX) that a list row belongs to: its id, type and date, and
 * whether the date label of its day is shown.
 */
class FootprintContent(val itemId: String, val type: String, val createDateTime: String, val weight: String, val isTop: Boolean) {
    var showData = false
}
