/*
 * Fetches the forbidden-path model from ChsApi through getForbiddenPath$default and, on success,
 * passes its click event to ClickInterceptor; each requestForbiddenPaths call sends a new request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;
import com.ralrelio.xiaodupi.model.interceptor.ForbiddenPathModel;

public final class FeatureFlagLoader {

    public FeatureFlagLoader() {
    }

    public static final FeatureFlagLoader INSTANCE = new FeatureFlagLoader();

    public final void requestForbiddenPaths() {
        ChsApi service = ApiServiceProvider.INSTANCE.getService(ChsApi.class);
        // Mask 1 leaves the first optional argument of getForbiddenPath at its default value.
        RxRequestKt.ioToMain(ChsApi.DefaultImpls.getForbiddenPath$default(service, null, 1, null)).subscribe(new BaseResponseObserver<ForbiddenPathModel>(null, false, 1, null) {
            @Override
            public void onSuccess(ForbiddenPathModel data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ClickInterceptor.INSTANCE.setClickEventModel(data.getClickEvent());
            }
        });
    }
}
