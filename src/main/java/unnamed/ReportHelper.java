/*
 * Runs content reporting and remembers what was reported. showReportDialog opens a ReportNewDialog
 * over REPORT_TYPES; the chosen type reaches ReportTypeSelectListener, which fills a parameter map
 * and calls submitReport, which posts it through ChsApi2.addProblemInfo. Reported product and
 * emotion ids are kept as '@'-terminated strings, read lazily from PreferenceHelper under keys
 * prefixed with the current user id and cached in static fields until clearCache.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Context;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.dialog.ReportNewDialog;
import com.ralrelio.component.base.dialog.ReportSuccessDialog;
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportHelper {

    /**
     * Null means not yet loaded; once loaded it looks like "12@34@" and is the full value written
     * back to preferences.
     */
    public static String reportProductCache;
    public static String reportEmotionCache;

    public static final ReportHelper INSTANCE = new ReportHelper();

    /**
     * Nine type options, each pairing a label resource with a type code, passed to the dialog in
     * showReportDialog.
     */
    public static final List<ReportNewDialog.ReportModel> REPORT_TYPES = CollectionsKt.listOf(new ReportNewDialog.ReportModel[]{
            new ReportNewDialog.ReportModel(R.string.reportPolitics, "politics"),
            new ReportNewDialog.ReportModel(R.string.reportPorn, "porn"),
            new ReportNewDialog.ReportModel(R.string.reportFake, "fake"),
            new ReportNewDialog.ReportModel(R.string.reportAdvertisement, "advertisement"),
            new ReportNewDialog.ReportModel(R.string.reportIllegal, "illegal"),
            new ReportNewDialog.ReportModel(R.string.reportAbuse, "abuse"),
            new ReportNewDialog.ReportModel(R.string.reportUnwell, "unwell"),
            new ReportNewDialog.ReportModel(R.string.reportTeenager, "teenager"),
            new ReportNewDialog.ReportModel(R.string.reportOther, "other")
    });

    public ReportHelper() {

    }

    /**
     * isProductReported runs first, both to skip ids already stored and to load the cache so
     * concatenation never starts from null. Example: cache "12@" and typeId "34" give "12@34@",
     * saved under userId + "SpReportProduct".
     */
    public final void markProductReported(Context context, String typeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean bisProductReported = isProductReported(context, typeId);
        String liReportProductCache;
        if (!bisProductReported) {
            String value = reportProductCache;
            liReportProductCache = value + typeId + '@';
            reportProductCache = liReportProductCache;
            String id = UserInfoManager.INSTANCE.getUserId();
            PreferenceHelper.writeValue(context, id + "SpReportProduct", reportProductCache);
        }
    }

    /**
     * The next check reloads from preferences using the user id current at that time.
     */
    public final void clearCache() {
        reportProductCache = null;
        reportEmotionCache = null;
    }

    /**
     * Loads the emotion cache on first use, defaulting to an empty string, and looks for typeId
     * followed by '@'; checkNotNull throws if preferences returned null.
     */
    public final boolean isEmotionReported(Context context, String typeId) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (reportEmotionCache == null) {
            String id = UserInfoManager.INSTANCE.getUserId();
            reportEmotionCache = PreferenceHelper.readValue(context, id + "SpReportEmotion", "");
        }
        String value = reportEmotionCache;
        Intrinsics.checkNotNull(value);

        return StringsKt.contains(value, typeId + '@', false);
    }

    /**
     * Same lookup as isEmotionReported against the product key; markProductReported relies on it
     * to fill the cache.
     */
    public final boolean isProductReported(Context context, String typeId) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (reportProductCache == null) {
            String id = UserInfoManager.INSTANCE.getUserId();
            reportProductCache = PreferenceHelper.readValue(context, id + "SpReportProduct", "");
        }
        String value = reportProductCache;
        Intrinsics.checkNotNull(value);
        return StringsKt.contains(value, typeId + '@', false);
    }

    public final void showReportDialog(Context context, Reportable reportReq,
            ReportCallback iOnCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reportReq, "content");
        // A fresh map per dialog, shared with the listener that fills it on selection.
        final Map params = new LinkedHashMap<String, Object>();
        new ReportNewDialog(context, REPORT_TYPES)
                .setOnSelectedListener(new ReportTypeSelectListener(params, reportReq, context, iOnCallback)).show();
    }

    /**
     * iOnCallback may be null; when given, onFinished runs on both success and handled error, and
     * only success shows ReportSuccessDialog.
     */
    public final void submitReport(Context context, Map<String, Object> reportMap,
            final ReportCallback iOnCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reportMap, "params");

        RxRequestKt.request(ApiServiceProvider.INSTANCE.getService(ChsApi2.class).addProblemInfo(reportMap),
                context, new BaseResponseObserver<JSONObject>(null, false, 3, null) {
            @Override
            public void onErrorHandled(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                super.onErrorHandled(e);
                if (iOnCallback != null) {
                    iOnCallback.onFinished();
                }
            }

            @Override
            public void onSuccess(JSONObject data) {
                Intrinsics.checkNotNullParameter(data, "data");
                if (iOnCallback != null) {
                    iOnCallback.onFinished();
                }
                new ReportSuccessDialog(context).show();
            }
        });
    }

    /**
     * Bit 4 marks the third parameter as defaulted, so the callback becomes null before
     * delegating.
     */
    public static void showReportDialog$default(ReportHelper reportHelper, Context context, Reportable fkcReport, ReportCallback iOnCallback, int mask, Object marker) {
        if( (mask & 4) != 0) {
            iOnCallback = null;
        }
        reportHelper.showReportDialog(context, fkcReport, iOnCallback);
    }
}
