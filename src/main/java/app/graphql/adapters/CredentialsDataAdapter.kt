/*
 * Converts UserLiveAccessAndroidQuery.UserLiveAccess, four string fields, between reader and
 * writer. b fills one local per index the loop sees and then builds the result. a writes each
 * field name followed by its value, in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.graphql.UserLiveAccessAndroidQuery

@Suppress("Unused")
object CredentialsDataAdapter :
    i9.b_2<app.graphql.UserLiveAccessAndroidQuery.UserLiveAccess> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.UserLiveAccessAndroidQuery.UserLiveAccess {
        var _subscribeKey: kotlin.String? = null
        var _publishKey: kotlin.String? = null
        var _token: kotlin.String? = null
        var _genericToken: kotlin.String? = null
        // The branches follow RESPONSE_NAMES: 0 is subscribeKey, 1 is publishKey, 2 is token and 3
        // is genericToken. The two keys are read through i9.d_2.a and the two tokens through
        // i9.d_2.i, and a keeps the same pairing.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _subscribeKey = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> _publishKey = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> _token = i9.d_2.i.b(reader, customScalarAdapters)
                3 ->
                    _genericToken =
                        i9.d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only the two keys are asserted. For example, a response holding subscribeKey, publishKey
        // and token gives genericToken = null, while one lacking publishKey throws at its !!.
        return UserLiveAccessAndroidQuery.UserLiveAccess(
            subscribeKey = _subscribeKey!!,
            publishKey = _publishKey!!,
            token = _token,
            genericToken = _genericToken
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.UserLiveAccessAndroidQuery.UserLiveAccess
    ) {
        writer.W("subscribeKey")
        i9.d_2.a.a(writer, customScalarAdapters, value.subscribeKey)
        writer.W("publishKey")
        i9.d_2.a.a(writer, customScalarAdapters, value.publishKey)
        writer.W("token")
        i9.d_2.i.a(writer, customScalarAdapters, value.token)
        writer.W("genericToken")
        i9.d_2.i.a(writer, customScalarAdapters, value.genericToken)
    }

    /**
     * The when branches in b pair 0 to 3 with these names in this order, so the list and the
     * branches must be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf("subscribeKey", "publishKey", "token", "genericToken")
}
