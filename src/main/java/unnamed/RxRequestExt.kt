@file:JvmName("RxRequestExt")

package unnamed

import android.content.Context
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import io.reactivex.Observable

/*
 * The Kotlin form of RxRequestKt: its static helpers as the extension functions that Kotlin
 * callers use (call.ioToMain().showLoading(this, true), call.request(this, observer)).
 */

fun <T> Observable<ApiResponse<T>>.ioToMain(): SourceObservable<ApiResponse<T>> =
    RxRequestKt.ioToMain(this)

fun <T> Observable<ApiResponse<T>>.request(context: Context?, observer: BaseResponseObserver<T>) =
    RxRequestKt.request(this, context, observer)

fun <T> Observable<ApiResponse<T>>.request(observer: BaseResponseObserver<T>) =
    RxRequestKt.request(this, observer)

/**
 * enable false gives the source back unchanged, with no dialog.
 */
fun <T> SourceObservable<T>.showLoading(context: Context, cancelable: Boolean, enable: Boolean = true): Observable<T> =
    RxRequestKt.showLoading(this, context, cancelable, enable)
