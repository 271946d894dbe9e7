package report

/**
 * The kind of a report a user makes on the chat (the "report" message action).
 */
enum class ReportType { REPORT }
