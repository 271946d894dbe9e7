/*
 * Maps UserBoxesQuery.UserBox to and from the reader and writer types across four fields. b stores
 * each field under the branch numbered by its position in RESPONSE_NAMES and then requires
 * transactionId and box. status and items may stay null. a writes the same four names in the same
 * order, each through the chain b uses for it.
 */
package app.graphql.adapters

import app.graphql.UserBoxesQuery
import app.input.adapters.OriginEnumAdapter
import app.inputs.OpenState
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TransactionAdapter : b_2<UserBoxesQuery.UserBox> {
    override fun b(reader: g_2, customScalarAdapters: q_2): UserBoxesQuery.UserBox {
        var __transactionId: String? = null
        var __status: OpenState? = null
        var __items: List<UserBoxesQuery.Item?>? = null
        var __box: UserBoxesQuery.Box? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __transactionId = d_2.a.b(reader, customScalarAdapters)
                // OriginEnumAdapter supplies the OpenState value, and the d_2.b wrapper here must
                // match the one used in a.
                1 -> __status = d_2.b(OriginEnumAdapter).b(reader, customScalarAdapters)
                2 -> __items = d_2.b(d_2.a(d_2.b(d_2.c(QuantityAdapter, false)))).b(reader, customScalarAdapters)
                3 -> __box = d_2.c(ItemSummaryAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, a response with transactionId and box but no status or items builds a
        // UserBox with status = null and items = null. A response without box throws
        // NullPointerException at __box!!.
        return UserBoxesQuery.UserBox(
                transactionId = __transactionId!!,
                status = __status,
                items = __items,
                box = __box!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserBoxesQuery.UserBox) {
        writer!!.W("transactionId")
        d_2.a.a(writer, customScalarAdapters, value.transactionId)
        writer.W("status")
        d_2.b(OriginEnumAdapter).a(writer, customScalarAdapters, value.status)

        writer.W("items")
        d_2.b(
            d_2.a(
                d_2.b(
                    d_2.c(
                        QuantityAdapter, false
                    )
                )
            )
        ).a(writer, customScalarAdapters, value.items)

        writer.W("box")
        d_2.c(ItemSummaryAdapter, false).a(writer, customScalarAdapters, value.box)
    }

    val RESPONSE_NAMES: List<String> = listOf("transactionId", "status", "items", "box")
}
