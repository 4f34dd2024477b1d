/*
 * Loads cloth textures on an IO thread and applies them to skin regions when flush is called.
 * loadClothModels reads each cloth file and XORs its first and last bytes, up to 64 at each end,
 * with characters of a salted double MD5 of the file name. It builds one texture per model and
 * adds the list, with any given names, to the shared lists guarded by lock. flush first refreshes
 * regions flagged by markDirty or addAttachments, then applies every queued texture to its
 * attachment's region and empties the queues. a disposes the running load.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observable
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap
import kotlin.experimental.xor

class ClothTextureLoader(
    private val attachmentHelper: SkinRegionIndex,
) : kv {
    /**
     * Guards readyTextures and pendingNames, which the IO-thread observer fills and flush drains.
     */
    private val lock = Any()
    private val readyTextures = mutableListOf<LoadedTexture>()
    private val pendingNames = mutableListOf<String>()
    private var subscription: Disposable? = null
    private val attachments = mutableListOf<String>()
    /**
     * Unlike the two lists above, this flag and attachments are read and written outside lock.
     */
    private var dirty = false

    override fun a() {
        // Skips when no load was started or the last one has already ended.
        if (subscription != null && !subscription!!.isDisposed()) {
            subscription?.dispose()
        }
    }

    fun flush() {
        if (dirty) {
            for (region in attachmentHelper.regions()) {
                region.d().a()
            }
            dirty = false
        }

        if (attachments.isNotEmpty()) {
            for (region in attachmentHelper.selectRegions(attachments)) {
                region.d().a()
            }
            attachments.clear()
        }


        synchronized(lock) {
            // Returns early when no load result and no names have arrived; the region refreshes
            // above have still run.
            if (readyTextures.isEmpty() && pendingNames.isEmpty()) return

            // Empty RGBA8888 pixmaps sized like each pending attachment's region
            val textures = mutableListOf<LoadedTexture>()
            // Names with no attachment are skipped. Both callbacks of ImageRequests.load do the
            // same work, so a texture is made whichever one runs.
            for (name in pendingNames) {
                val attachment = attachmentHelper.findAttachment(name)
                    ?: continue
                ImageRequests.load(attachment, {
                    val region = it.region
                    val pixmap = rt(region.c(), region.b(), rt.c.RGBA8888)
                    val texture = qu(pixmap, rt.c.RGBA8888, false, true, true)
                    textures.add(LoadedTexture(name,  texture))
                }, {
                    val region = it.region
                    val pixmap = rt(region.c(), region.b(), rt.c.RGBA8888)
                    val texture = qu(pixmap, rt.c.RGBA8888, false, true, true)
                    textures.add(LoadedTexture(name,  texture))
                })
            }

            // Inserted at index 0 so these textures are handled before the loaded ones: pending
            // [x] and ready [y] give the order [x', y].
            readyTextures.addAll(0, textures)
            pendingNames.clear()

            for (loaded in readyTextures) {
                val attachment = attachmentHelper.findAttachment(loaded.name)
                    ?: continue
                ImageRequests.load(attachment, {
                    // Known regions are swapped for a new region over a copy filtered Linear and
                    // clamped to edge. Other regions keep their object and get the texture and
                    // full-size bounds set in place.
                    if (attachmentHelper.containsRegion(it.region)) {
                        val texture = tt(loaded.texture)
                        texture.p(tt.a.Linear, tt.a.Linear)
                        texture.q(tt.b.ClampToEdge, tt.b.ClampToEdge)
                        it.region = eu(texture)
                    } else {
                        it.region.d().D(loaded.texture)
                        it.region.j(0, 0, loaded.texture.width, loaded.texture.height)
                    }
                    it.finish()
                }, {
                    if (attachmentHelper.containsRegion(it.region)) {
                        val texture = tt(loaded.texture)
                        texture.p(tt.a.Linear, tt.a.Linear)
                        texture.q(tt.b.ClampToEdge, tt.b.ClampToEdge)
                        it.region = eu(texture)
                    } else {
                        it.region.d().D(loaded.texture)
                        it.region.j(0, 0, loaded.texture.width, loaded.texture.height)
                    }
                    it.finish()
                })
            }

            // Cleared while still holding lock, so a result from onNext waits and is applied on
            // the next flush, not lost or applied twice.
            readyTextures.clear()
        }
    }

    fun markDirty() {
        dirty = true
    }

    fun addAttachments(attachments: List<String>) {
        // Names add up across calls, duplicates included, until the next flush refreshes their
        // regions.
        this.attachments.addAll(attachments)
    }


    fun loadClothModels(clothModels: List<ClothAttachment>, names: List<String>?) {
        // onSubscribe overwrites subscription without disposing the old one, so a() only stops the
        // latest load.
        Observable.create(ObservableOnSubscribe<List<LoadedTexture>> { emitter ->
            val loadedTextures = mutableListOf<LoadedTexture>()

            for (it in clothModels) {
                val name = it.name
                val file = FileHandle(it.file)
                val fileName = StringUtils.getLastPathSegment(it.path)
                // The salt is chosen by whether EnvironmentConfig.envId is 1.
                val hash = StringUtils.getMD5(StringUtils.getMD5(fileName) + if (EnvironmentConfig.envId == 1) {
                    "<cloth-salt-a>"
                } else {
                    "<cloth-salt-b>"
                })
                val hashChars = hash.toCharArray()
                val bytes = file.n()
                // For a 40-byte file keyNum is 40, so both passes cover the whole file and every
                // byte is XORed twice.
                val keyNum = bytes.size.coerceAtMost(64)

                // Undo the XOR with the hash on the first keyNum bytes...
                var pos = 0
                for (bt in bytes) {
                    // pos matches the loop index, so bt is bytes[pos]. The loop stops after keyNum
                    // steps.
                    if (pos < keyNum && pos < bytes.size) {
                        val realPos = pos % hashChars.size
                        bytes[pos] = hashChars[realPos].code.toByte().xor(bt)
                        pos++
                    } else {
                        break
                    }
                }

                // ...and on the last keyNum bytes, walking backwards from the end
                var keyPos = 0
                for (bt in bytes) {
                    if (keyPos < keyNum && keyPos < bytes.size) {
                        val realPos = keyPos % hashChars.size
                        // bt is not used here; each step reads and writes the mirrored index,
                        // counting back from the last byte.
                        bytes[bytes.size - keyPos - 1] = hashChars[realPos].code.toByte().xor(bytes[bytes.size - keyPos - 1])
                        keyPos++
                    } else {
                        break
                    }
                }

                // The decoded bytes are passed to Gdx2DPixmap as encoded image data covering the
                // whole array.
                val pixmap = Gdx2DPixmap(bytes, 0, bytes.size, 0)
                val textureData = gu(file, rt(pixmap), rt.c.RGBA8888, false)
                loadedTextures.add(LoadedTexture(name, textureData))
            }

            // Every model is emitted in one list, so an exception on any file ends the stream
            // before onNext and none of them is delivered.
            emitter.onNext(loadedTextures)
            emitter.onComplete()
        }).subscribeOn(Schedulers.io()).subscribe(object : SimpleObserver<List<LoadedTexture>>() {
            override fun onSubscribe(d: Disposable) {
                subscription = d
            }

            override fun onNext(t: List<LoadedTexture>) {
                synchronized(lock) {
                    // Names and textures are added in one locked step, so flush sees either both
                    // or neither.
                    if (names != null) {
                        pendingNames.addAll(names)
                    }
                    readyTextures += t
                }
            }
        })
    }
}
