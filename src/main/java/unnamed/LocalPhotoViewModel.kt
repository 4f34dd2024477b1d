/*
 * Loads the device's photo albums on the IO dispatcher and publishes them through albums on the
 * main thread. A combined album holding every photo is placed first in the list. Albums without
 * photos are dropped.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.picker.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalPhotoViewModel : RefreshViewModel() {
    val albums = MutableLiveData<List<Album>>()

    fun loadLocalPhotos(context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            val lists = withContext(Dispatchers.IO) {
                FileProviderHelper.loadAlbums(context.contentResolver, false).toMutableList()
            }

            // 汇总所有相册的照片，排序后倒序，放在列表最前面
            val recentPhotoAlbum = Album().apply {
                name = SampleApplicationLike.getAppContext().getString(R.string.allAlbumName)
                for (album in lists) {
                    photos.addAll(album.photos)
                }
                photos.sort()
                photos.reverse()
            }

            lists.add(0, recentPhotoAlbum)

            // Albums whose photo list is null or empty are removed, including the combined album
            // when no photos exist.
            albums.value = lists.filter { it.photos?.size ?: 0 > 0 }
        }
    }
}
