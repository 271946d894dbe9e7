/*
 * Converts a UserBonus to and from JSON. fromJson reads only __typename, then tests it against the
 * BonusBoost and BonusBlocker type conditions. For each condition it satisfies, it rewinds the
 * reader and lets that fragment's adapter read the whole object again. toJson writes __typename
 * and then whichever fragments are non-null.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.FragmentTypes as Types

object BonusAdapter : Adapter2<UserBonus> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBonus {
        var typename: String? = null

        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing __typename fails here with an IllegalStateException before either type
        // condition is tested, since both tests need it.
        check(typename != null) { "__typename was not found" }
        val typeContext = customScalarAdapters.typeContext
        return UserBonus(
                __typename = typename,
                onBonusBoost = if (Types.matches(Types.condition("BonusBoost"), typeContext.possibleTypes(), typename, typeContext)) {
                    // Each branch rewinds on its own, so when both conditions match,
                    // BlockerAdapter still starts at the object's beginning rather than where
                    // BoostAdapter stopped.
                    reader.rewind()
                    BoostAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                },
                onBonusBlocker = if (Types.matches(Types.condition("BonusBlocker"), typeContext.possibleTypes(), typename, typeContext)) {
                    reader.rewind()
                    BlockerAdapter.read(reader, customScalarAdapters)
                } else {
                    null
                }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserBonus) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written straight into the current object after __typename, with no
        // key of their own.
        value.onBonusBoost?.let {
            BoostAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onBonusBlocker?.let {
            BlockerAdapter.write(writer, customScalarAdapters, it)
        }
    }

}
