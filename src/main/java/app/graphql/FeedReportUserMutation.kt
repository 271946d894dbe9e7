/*
 * Describes a GraphQL mutation that sends a report type and a reported user id. It writes both
 * variables in a and reads back Data holding a single Boolean through an adapter built from
 * FeedReportUserAdapter. Instances with the same report type and user id are equal and hash alike.
 */
package app.graphql

import app.graphql.adapters.FeedReportUserAdapter
import app.inputs.StatusEnum
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class FeedReportUserMutation(
    val reportType: StatusEnum,
    val userReportedId: String
) : y_2<FeedReportUserMutation.Data> {

    companion object {
        const val OPERATION_ID = "78967185c4cb9e05192099f2779765717687b9225bd5f725a47afecb0e2454b4"
        val OPERATION_DOCUMENT =
            "mutation FeedReportUser(${'$'}reportType: ReportType!, ${'$'}userReportedId: ID!) { feedReportUser(reportType: ${'$'}reportType, userReportedId: ${'$'}userReportedId) }"

        const val OPERATION_NAME = "FeedReportUser"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is FeedReportUserMutation &&
                reportType == other.reportType &&
                userReportedId == other.userReportedId

    /**
     * Combines the two hashes the way data classes do: hashes 2 and 5 give 2*31+5 = 67. Overflow
     * wraps silently under Int arithmetic.
     */
    override fun hashCode(): Int = (reportType.hashCode()*31 +userReportedId.hashCode())

    override fun toString() = "FeedReportUserMutation(reportType=$reportType, " +
            "userReportedId=$userReportedId)"

    override fun adapter(): a0_2<Data> = d_2.c(FeedReportUserAdapter, false)

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("reportType")
        // The enum is sent as its rawValue string rather than its Kotlin name.
        writer.l0(reportType.rawValue)
        writer.W("userReportedId")
        d_2.a.a(writer, customScalarAdapters, userReportedId)
    }

    data class Data (
        val feedReportUser: Boolean
    ) : b0_2.a_2
}
