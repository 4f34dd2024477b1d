package unnamed

import java.io.File

/**
 * One attachment of a worn cloth: the slot name, its texture file on disk and the zip URL the
 * cloth came from.
 */
data class ClothAttachment(val name: String, val file: File, val path: String)
