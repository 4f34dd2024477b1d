package unnamed;

/**
 * Something a user can report: the id and the type tag sent with the report (ReportHelper's
 * report request reads both).
 */
public interface Reportable {
    String getReportId();

    String getReportType();
}
