/*
 * Maps the reportComment mutation result, a single required boolean, to and from
 * ReportCommentMutation.Data.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.ReportCommentMutation

object ReportCommentAdapter : Adapter<ReportCommentMutation.Data> {
    val RESPONSE_NAMES = listOf("reportComment")
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommentMutation.Data) {
        writer.name("reportComment")
        Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.reportComment)
    }
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentMutation.Data {
        var reportComment: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reportComment = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // reportComment!! throws NullPointerException when the key never appeared, so a response
        // without it fails instead of turning into false.
        return ReportCommentMutation.Data(
                reportComment = reportComment!!
        )
    }
}
