/*
 * Kotlin one-argument lambda given to the report dialog as its selection listener. invoke casts
 * the chosen ReportModel, and onTypeSelected writes problem_type, type and type_id into the shared
 * map, submits it through ReportHelper.submitReport and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.ralrelio.component.base.dialog.ReportNewDialog;

import java.util.Map;

public final class  ReportTypeSelectListener extends Lambda implements Function1 {
    public final Map reportMap;
    public final Reportable content;
    public final Context context;
    public final ReportCallback iOnCallback;

    public ReportTypeSelectListener(final Map reportMap, final Reportable content, final Context context, final ReportCallback iOnCallback) {
        // Arity 1 for the Function1 contract.
        super(1);
        this.reportMap = reportMap;
        this.content = content;
        this.context = context;
        this.iOnCallback = iOnCallback;
    }

    public final void onTypeSelected(final ReportNewDialog.ReportModel  reportModel ) {
        Intrinsics.checkNotNullParameter(reportModel, "it");
        // put replaces earlier values, so a repeated selection with the same map sends only the
        // latest type.
        this.reportMap.put("problem_type", reportModel.getType());
        final String reportType = this.content.getReportType();
        // A null type or id becomes an empty string, so all three keys are always present.
        this.reportMap.put("type", reportType == null ? "" : reportType);
        final String reportId = this.content.getReportId();
        String typeId;
        if (reportId == null) {
            typeId = "";
        } else {
            typeId = reportId;
        }
        this.reportMap.put("type_id", typeId);
        ReportHelper.INSTANCE.submitReport(this.context, this.reportMap, this.iOnCallback);
    }

    @Override
    public Object invoke(final Object o) {
        this.onTypeSelected((ReportNewDialog.ReportModel)o);
        return Unit.INSTANCE;
    }
}
