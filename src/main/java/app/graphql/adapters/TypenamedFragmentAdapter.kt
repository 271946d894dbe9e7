/*
 * Builds a UserMeRefreshRewards asset node from one JSON object. __typename is read first, then
 * UnitSummaryAdapter reads the same object into userAsset. toJson writes __typename and then hands
 * the writer to UnitSummaryAdapter.
 */
package app.graphql.adapters

import app.graphql.UserMeRefreshRewardsQuery.Asset as UserAssetNode
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UnitSummaryAdapter

object TypenamedFragmentAdapter : Adapter<UserAssetNode> {
    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserAssetNode {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding before the second read lets UnitSummaryAdapter see the keys the loop already
        // passed.
        reader.rewind()
        val userAsset = UnitSummaryAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws NullPointerException when the object had no __typename, even if
        // UnitSummaryAdapter read the rest successfully.
        return UserAssetNode(
            __typename = typename!!,
            userAsset = userAsset,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserAssetNode,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        UnitSummaryAdapter.RESPONSE_KEYS
        UnitSummaryAdapter.toJson(writer, customScalarAdapters, value.userAsset)
    }
}
