/*
 * Writes the comment report mutation's variables as JSON fields, and reading them is not
 * supported. The two ids are always written, while reportType and softDelete are written only when
 * they are set.
 */
package app.graphql.adapters

import app.graphql.ReportCommentMutation
import app.input.adapters.StatusEnumAdapter2
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.d0_2 as Optional

object CommentReportInputAdapter : Adapter<ReportCommentMutation> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentMutation {
        // These variables are only ever written by this adapter, so any attempt to read them fails
        // at once.
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommentMutation) {
        writer.name("commentId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.commentId)

        writer.name("userReportedId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userReportedId)

        // An Optional that is not Present is skipped entirely, so the key is missing from the
        // JSON. A Present value writes the key, and the nullable wrapper lets that value be null.
        value.reportType.let {
            if (it is Optional.Present) {
                writer.name("reportType")
                Adapters.d(Adapters.nullable(StatusEnumAdapter2)).toJson(writer, customScalarAdapters, it)
            }
        }
        value.softDelete.let {
            if (it is Optional.Present) {
                writer.name("softDelete")
                Adapters.d(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
