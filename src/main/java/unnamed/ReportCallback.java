package unnamed;

/**
 * Told when the report dialog has sent its report (ReportHelper.showReportDialog).
 */
public interface ReportCallback {
    void onFinished();
}
