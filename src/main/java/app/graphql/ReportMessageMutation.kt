/*
 * Describes a GraphQL mutation that reports a chat message, identified by its timetoken and
 * channel, with a softDelete flag, and reads back a single Boolean. The three values are written
 * in the order the document declares them. ReportMessageAdapter parses the reply into
 * ReportMessageData.
 */
package app.graphql

import app.graphql.adapters.ReportMessageAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter

data class ReportMessageMutation(val timetoken: String, val channel: String, val softDelete: Boolean) : Mutation<ReportMessageMutation.ReportMessageData> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("timetoken")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, timetoken)

        writer.name("channel")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, channel)

        // softDelete goes through BooleanAdapter, so it is written as a JSON boolean, matching
        // Boolean! in the document.
        writer.name("softDelete")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, softDelete)
    }

    override fun adapter(): Adapter<ReportMessageData> =
        Adapters.obj(
            ReportMessageAdapter,
            false
        )

    override fun document(): String =
        "mutation ReportMessageAndroid(\$timetoken: String!, \$channel: String!, \$softDelete: Boolean!) { reportMessage(timetoken: \$timetoken, channel: \$channel, softDelete: \$softDelete) }"

    override fun id(): String = "e08a2229b13d21154218ed0dbe0bb60e0e434f4c5f07a15503957f1689e950e3"

    override fun name(): String = "ReportMessageAndroid"

    override fun toString(): String =
        "ReportMessageAndroidMutation(timetoken=$timetoken, channel=$channel, softDelete=$softDelete)"

    /**
     * reportMessage is a scalar with no sub-selection, read straight into a non-null Boolean.
     */
    data class ReportMessageData(val reportMessage: Boolean) : Operation.Data {
        override fun toString(): String = "Data(reportMessage=$reportMessage)"
    }
}
