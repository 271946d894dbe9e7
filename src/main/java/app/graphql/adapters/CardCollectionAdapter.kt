/*
 * Reads and writes the UserMe object of UserMeRefreshRewardsQuery: a bankroll held by the
 * BigIntScalar custom scalar, two integer counts, and two lists of reward items parsed by other
 * adapters. fromJson gathers the five fields in whatever order they arrive, matching names through
 * RESPONSE_NAMES, and then asserts each one. toJson emits them in the fixed list order, chaining
 * field names through writeField.
 */
package app.graphql.adapters

import app.graphql.UserMeRefreshRewardsQuery
import app.inputs.BigIntScalar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CardCollectionAdapter : Adapter<UserMeRefreshRewardsQuery.UserMe> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserMeRefreshRewardsQuery.UserMe {
        var bankroll: Long?=null
        var cardsCount: Int?=null
        var diamonds: Int?=null
        var newCards: List<UserMeRefreshRewardsQuery.NewCard>?=null
        var assets: List<UserMeRefreshRewardsQuery.Asset>?=null

        while (true) {
            // The branch number is the field's position in RESPONSE_NAMES, so "diamonds" at index
            // 2 goes to branch 2. Reordering that list without these branches would store values
            // in the wrong variables.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> bankroll = customScalarAdapters.adapter<Long>(BigIntScalar.bigIntScalar).fromJson(reader, customScalarAdapters)
                1 -> cardsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                2 -> diamonds = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                3 -> newCards = Adapters.list(Adapters.withNullability<UserMeRefreshRewardsQuery.NewCard>(TypenameNullableFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> assets = Adapters.list(Adapters.withNullability<UserMeRefreshRewardsQuery.Asset>(TypenamedFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // bankroll, cardsCount, diamonds, newCards and assets must be present and non-null, or !!
        // throws NullPointerException.
        return UserMeRefreshRewardsQuery.UserMe(
            bankroll = bankroll!!,
            cardsCount = cardsCount!!,
            diamonds = diamonds!!,
            newCards = newCards!!,
            assets = assets!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserMeRefreshRewardsQuery.UserMe
    ) {
        writer.name("bankroll")
        customScalarAdapters.adapter<Long>(BigIntScalar.bigIntScalar).toJson(writer, customScalarAdapters, value.bankroll)
        writer.name("cardsCount")
        // writeField writes cardsCount and then the name "diamonds", and the next call writes
        // diamonds followed by "newCards". That is why the newCards list has no name call of its
        // own. Dropping or moving a field means fixing the name passed by the call before it.
        Adapters.intAdapter.writeField(value.cardsCount, writer, customScalarAdapters, "diamonds")
        Adapters.intAdapter.writeField(value.diamonds, writer, customScalarAdapters, "newCards")
        Adapters.list(Adapters.withNullability<UserMeRefreshRewardsQuery.NewCard>(TypenameNullableFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.newCards)
        writer.name("assets")
        Adapters.list(Adapters.withNullability<UserMeRefreshRewardsQuery.Asset>(TypenamedFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.assets)
    }

    val RESPONSE_NAMES = listOf(
        "bankroll",
        "cardsCount",
        "diamonds",
        "newCards",
        "assets"
    )
}
