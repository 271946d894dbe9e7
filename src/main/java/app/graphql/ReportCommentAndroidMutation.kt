/*
 * Describes a GraphQL mutation that reports a comment and returns a Boolean result. The two ids
 * are plain Strings, while reportType and softDelete are held as Optional with nullable contents,
 * matching the nullable ReportType and Boolean variables of the document. serializeVariables()
 * passes the whole mutation to CommentReportInputAdapter, so that adapter decides how the four
 * properties are written.
 */
package app.graphql

import app.graphql.adapters.CommentReportInputAdapter
import app.graphql.adapters.ReportCommentAdapter
import app.inputs.StatusEnum
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.d0_2 as Optional
import i9.obj
import m9.JsonWriter

data class ReportCommentMutation(
	val commentId: String,
	val userReportedId: String,
	val reportType: Optional<StatusEnum?>,
	val softDelete: Optional<Boolean?>
) : Mutation<ReportCommentMutation.Data> {

	companion object {
		const val OPERATION_ID: String = "e3055c3f366dda85651a41907cb147e1251efbded1d054e6ab8d2f79b088f2cb"

		const val OPERATION_NAME: String = "ReportCommentAndroid"
	}

	override fun id(): String {
		return OPERATION_ID
	}

	override fun name(): String {
		return OPERATION_NAME
	}

	override fun document(): String {
		return "mutation ReportCommentAndroid(${'$'}commentId: ID!, ${'$'}userReportedId: ID!, ${'$'}reportType: ReportType, ${'$'}softDelete: Boolean) { reportComment(commentId: ${'$'}commentId, userReportedId: ${'$'}userReportedId, reportType: ${'$'}reportType, softDelete: ${'$'}softDelete) }"
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// Passing this hands all four properties to the adapter; the keys it writes must match the
		// variable names in document().
		CommentReportInputAdapter.write(writer, customScalarAdapters, this)
	}

	override fun adapter(): Adapter<Data> {
		return ReportCommentAdapter.obj(false)
	}

	/**
	 * reportComment is a non-null Boolean, so a reply that lacks it cannot be turned into Data.
	 */
	data class Data(
		val reportComment: Boolean
	) : Operation.Data
}
