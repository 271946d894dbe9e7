/*
 * Converts one created bet from the post-bet mutation, which has four required fields, between
 * JSON and BetsCreate. fromJson matches each name to its index in RESPONSE_NAMES and reads it with
 * the matching adapter. putting uses a custom scalar adapter for the BigInt type, lorroLixId and
 * useBoost use the standard string and boolean adapters, and value becomes a BetType enum parsed
 * from its raw string. toJson writes the four fields in the same order.
 */
package app.graphql.adapters

import app.graphql.PostBetInputsAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.BetType
import app.inputs.BigIntScalar
import m9.JsonReader
import m9.JsonWriter

object PuttingBoostAdapter : Adapter2<PostBetInputsAndroidMutation.BetsCreate> {
    /**
     * Each name's position is the index that selectName returns and that the when branches test.
     * Reordering this list without changing those branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES = listOf("putting", "lorroLixId", "value", "useBoost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostBetInputsAndroidMutation.BetsCreate {
        var putting: Long? = null
        var lorroLixId: String? = null
        var value: BetType? = null
        var useBoost: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The Long comes from the adapter that customScalarAdapters holds for
                // BigIntScalar.type, not from a built-in adapter, and toJson looks up that same
                // adapter to write putting back.
                0 -> putting = customScalarAdapters.adapterFor<Long>(BigIntScalar.type).fromJson(reader, customScalarAdapters)
                1 -> lorroLixId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // The string is turned into a BetType by safeValueOf, and toJson writes
                // value.value.rawValue, which is the reverse of this lookup.
                2 -> value = BetType.safeValueOf(reader.nextString()!!)
                3 -> useBoost = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each of the four fields carries !!, so the result is built only if every key was read,
        // and the first missing one throws NullPointerException.
        return PostBetInputsAndroidMutation.BetsCreate(
            putting = putting!!,
            lorroLixId = lorroLixId!!,
            value = value!!,
            useBoost = useBoost!!
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostBetInputsAndroidMutation.BetsCreate) {
        writer.name("putting")
        customScalarAdapters.adapterFor<Long>(BigIntScalar.type).toJson(writer, customScalarAdapters, value.putting)
        writer.name("lorroLixId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.lorroLixId)
        writer.name("value")
        writer.value(value.value.rawValue)
        writer.name("useBoost")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.useBoost)
    }
    
}
