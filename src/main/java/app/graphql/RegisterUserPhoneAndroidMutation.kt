/*
 * Describes a GraphQL mutation that sends a requestId and code pair to the userPhone field and
 * reads back a nullable Boolean through an adapter built from UserPhoneAdapter. Both variables are
 * non-null Strings in the query text. In a, each is written under its own name with the same d_2.a
 * call.
 */
package app.graphql

import app.graphql.adapters.UserPhoneAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.q_2
import i9.y_2
import m9.h_2

class RegisterUserPhoneAndroidMutation(
    val requestId: String,
    val code: String
) : y_2<RegisterUserPhoneAndroidMutation.Data> {

    companion object {
        const val OPERATION_ID = "02e24fe3516cb4c12df7def52f66cc7a3b1395d64e100d3ab7a6f93e314ec3ee"
        val OPERATION_DOCUMENT =
            "mutation RegisterUserPhoneAndroid(${'$'}requestId: String!, ${'$'}code: String!) { userPhone(requestId: ${'$'}requestId, code: ${'$'}code) }"

        const val OPERATION_NAME = "RegisterUserPhoneAndroid"
    }


    override fun name() = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Suppress("HardCodedStringLiteral")
    override fun b(): String = OPERATION_DOCUMENT

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is RegisterUserPhoneAndroidMutation &&
                requestId == other.requestId &&
                code == other.code

    /**
     * The hash combines both strings with factor 31, so swapping requestId and code usually
     * changes it. For example, hashes 1 and 2 give 33, while 2 and 1 give 63.
     */
    override fun hashCode(): Int = (requestId.hashCode()*31 +code.hashCode())

    override fun toString() = "RegisterUserPhoneAndroidMutation(requestId=$requestId, " +
            "code=$code)"

    override fun adapter(): a0_2<Data> = d_2.c(UserPhoneAdapter, false)

    override fun a(writer: h_2, customScalarAdapters: q_2) {
        writer.W("requestId")
        d_2.a.a(writer, customScalarAdapters, requestId)
        writer.W("code")
        d_2.a.a(writer, customScalarAdapters, code)
    }

    data class Data (
        val userPhone: Boolean?
    ) : b0_2.a_2
}
