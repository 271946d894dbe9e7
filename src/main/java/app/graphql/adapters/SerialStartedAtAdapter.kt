/*
 * Converts UserCheckSubscriptionMutation.UserCheckSubscription to and from its serial and
 * startedAt fields. Serial goes through i9.d_2.b. StartedAt goes, in both directions, through the
 * object obtained from customScalarAdapters.f<DateTime>(DateTimeScalar.dateTimeScalar). Writing
 * emits serial and then startedAt, and reading requires both fields to be present.
 */
package app.graphql.adapters

import app.graphql.UserCheckSubscriptionMutation
import app.inputs.DateTimeScalar
import h90.DateTime

object SerialStartedAtAdapter :
    i9.b_2<UserCheckSubscriptionMutation.UserCheckSubscription> {
    val FIELD_NAMES = listOf<String>("serial", "startedAt")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: UserCheckSubscriptionMutation.UserCheckSubscription,
    ) {
        writer.W("serial")
        // Writes the serial and then the name of the next field.
        AdapterUtils.writeField(value.serial, i9.d_2.b, writer, customScalarAdapters, "startedAt")

        // No W("startedAt") call precedes this line because the writeField call above already
        // takes "startedAt" as its last argument. Adding one would duplicate that name.
        customScalarAdapters.f<DateTime>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters,
                value.startedAt)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            UserCheckSubscriptionMutation.UserCheckSubscription {
        var serial: Int? = null
        var startedAt: DateTime? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> serial = i9.d_2.b.b(reader, customScalarAdapters) as Int?

                1 -> startedAt = customScalarAdapters.f<DateTime>(DateTimeScalar.dateTimeScalar).b(reader,
                        customScalarAdapters) as DateTime?
                else -> break
            }
        }
        // Both fields are required. If either never matched in the loop, !! throws a
        // NullPointerException, so a response missing serial or startedAt fails here instead of
        // producing a partial object.
        return UserCheckSubscriptionMutation.UserCheckSubscription(
            serial = serial!!, startedAt = startedAt!!
        )
    }
}
