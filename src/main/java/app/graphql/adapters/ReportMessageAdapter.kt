/*
 * Converts ReportMessageMutation.ReportMessageData to and from its one Boolean field,
 * "reportMessage", using d_2.f for both writing and reading.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.ReportMessageMutation

object ReportMessageAdapter : b_2<ReportMessageMutation.ReportMessageData> {
    val RESPONSE_NAMES: List<String> = listOf("reportMessage")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: ReportMessageMutation.ReportMessageData) {
        writer.W("reportMessage")
        d_2.f.a(writer, customScalarAdapters, value.reportMessage)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): ReportMessageMutation.ReportMessageData {
        var _reportMessage: Boolean? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _reportMessage = d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The Boolean is required. When the field is missing, _reportMessage stays null and !!
        // throws, so absence is never read as false.
        return ReportMessageMutation.ReportMessageData(
            reportMessage = _reportMessage!!
        )
    }
}
