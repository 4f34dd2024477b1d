/*
 * Provides Rx helpers for API calls. The upstream work runs on the IO scheduler and results come
 * back on the main thread. A loading dialog is shown when the caller gives a Context. request is
 * the entry point: it schedules the call, may wrap it with showLoading, then subscribes the
 * caller's observer.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import android.app.ProgressDialog;
import android.content.Context;

import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;

public final class RxRequestKt {
    
    public static final <T> SourceObservable<ApiResponse<T>> ioToMain(
        Observable<ApiResponse<T>> _this
    ) {
        Intrinsics.checkNotNullParameter(_this, "$this$ioToMain");
        // subscribeOn moves the upstream work to an IO thread, and observeOn delivers onNext,
        // onError and onComplete on the Android main thread.
        Observable<ApiResponse<T>> scheduled = _this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(scheduled, "it");
        return new SourceObservable<>(scheduled);
    }
    
    public static final <T> void request(
        Observable<ApiResponse<T>> _this,
        Context context,
        BaseResponseObserver<T> baseResponseObserver
    ) {
        Intrinsics.checkNotNullParameter(_this, "$this$request");
        Intrinsics.checkNotNullParameter(baseResponseObserver, "observer");
        // With a context, showLoadingDefault is passed enable=false and mask 4. Bit 4 replaces
        // that false with true, so a dialog that the user can cancel is always shown in that case.
        SourceObservable source = RxRequestKt.ioToMain(_this);
        // A loading dialog is shown only when a context is given
        Observable observable = context != null
            ? RxRequestKt.showLoadingDefault(source, context, true, false, 4, null)
            : source;
        observable.subscribe(baseResponseObserver);
    }
    
    public static final <T> void request(
        Observable<ApiResponse<T>> _this,
        BaseResponseObserver<T> baseResponseObserver
    ) {
        Intrinsics.checkNotNullParameter(_this, "$this$request");
        Intrinsics.checkNotNullParameter(baseResponseObserver, "observer");
        // Passes a null context, which skips the dialog path above.
        RxRequestKt.request(_this, null, baseResponseObserver);
    }
    
    public static final <T> Observable<T> showLoading(
        SourceObservable<T> _this,
        final Context context,
        final boolean cancelable,
        final boolean enable
    ) {
        Intrinsics.checkNotNullParameter(_this, "$this$showLoading");
        Intrinsics.checkNotNullParameter(context, "context");
        // When disabled, the source is returned unchanged with no dialog hooks.
        if (!enable) {
            return _this;
        }
        // A mutable holder lets the dialog created at subscribe time be reached by the dismiss
        // callbacks added below.
        final ObjectRef dialogRef = new ObjectRef();
        dialogRef.element = null;
        Observable<T> observable = _this
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable it) {
                    // Touching outside never dismisses the dialog. The back key dismisses it only
                    // when cancelable is true.
                    dialogRef.element = LoadingDialog.show(context, "", "", true, cancelable);
                    ProgressDialog dialog = (LoadingDialog)dialogRef.element;
                    if (dialog != null) {
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    dialog = (LoadingDialog)dialogRef.element;
                    if (dialog != null) {
                        dialog.setCancelable(cancelable);
                    }

                }
            })
            .doOnTerminate(new Action() {
                @Override
                public final void run() {
                    LoadingDialog dialog = (LoadingDialog)dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            })
            .doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    LoadingDialog dialog = (LoadingDialog)dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            })
            .doOnNext(new Consumer() {
                @Override
                public final void accept(Object it) {
                    LoadingDialog dialog = (LoadingDialog)dialogRef.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
        Intrinsics.checkNotNullExpressionValue(observable, "doOnSubscribe {\n        \u2026ssDialog?.dismiss()\n    }");
        return observable;
    }
    
    // Default-argument bridge: bit 4 of mask means enable was left out and defaults to true
    public static Observable showLoadingDefault(SourceObservable source, Context context, boolean cancelable, boolean enable, int mask, Object marker) {
        if ((mask & 4) != 0) {
            enable = true;
        }
        
        return RxRequestKt.showLoading(source, context, cancelable, enable);
    }
}
