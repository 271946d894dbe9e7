/*
 * Describes a GraphQL query with no arguments for the current season pass: its progress counters,
 * end time, store product and steps with their gifts. Gift items are polymorphic, and the nested
 * data classes mirror the selection set level by level. The adapter returned by adapter() builds
 * Data from a response, and equality depends only on the class.
 */
package app.graphql

import app.graphql.adapters.CurrentPassAdapter
import app.inputs.ItemType2
import app.inputs.Rarity
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

// Query for the current season pass.
class FetchSeasonQuery : g0_2<FetchSeasonQuery.Data> {
    /**
     * currentPass is non-null, unlike most nested fields, so Data cannot be built without one.
     */
    data class Data(
        val currentPass: CurrentPass,
    ) : b0_2.a_2

    data class CurrentPass(
        val id: String,
        val bannerUrl: String?,
        val subscribedTelsaTo: Boolean,
        val currentStepRemainingMatchs: Int?,
        val currentStepTotalMatchs: Int?,
        val currentUnlockedStep: Int?,
        val currentMatchWonCount: Int?,
        val endDatetime: h90.h_2?,
        val storeProduct: StoreProduct?,
        val steps: List<Step>?,
    )

    data class StoreProduct(
        val externalId: String?,
    )

    data class Step(
        val rank: Int,
        val paidReward: Boolean?,
        val claimed: Boolean?,
        val stepTotalGoal: Int?,
        val gifts: List<Gift>?,
    )

    data class Gift(
        val item: Item?,
        val quantity: Int?,
        val type: ItemType2,
        val itemId: String?,
    )

    /**
     * Mirrors the three inline fragments in the query, and __typename tells which of onCard,
     * onCardPack or onAsset2dCatalogItem applies. For example, a Card item maps to onCard, which
     * carries team and level.
     */
    data class Item(
        val __typename: String,
        val onCard: OnCard?,
        val onCardPack: OnCardPack?,
        val onAsset2dCatalogItem: OnAsset2dCatalogItem?,
    )

    data class OnCard(
        val team: Team?,
        val level: Int,
    )

    data class Team(
        val name: String,
        val shirtUrlHome: String?,
    )

    data class OnCardPack(
        val showOffImageUrl: String?,
        val name: String?,
        val items: List<Item1?>?,
    )

    /**
     * Entries of a card pack's items list, kept separate from the gift-level Item, carry just
     * level and quantity. The list and its entries may both be null.
     */
    data class Item1(
        val level: Int?,
        val quantity: Int?,
    )

    data class OnAsset2dCatalogItem(
        val rarity: Rarity?,
        val thumbnailShowOff: String?,
    )

    override fun b(): String =
        "query FetchSeasonAndroid { currentPass { id bannerUrl subscribedTelsaTo currentStepRemainingMatchs currentStepTotalMatchs currentUnlockedStep currentMatchWonCount endDatetime storeProduct { externalId } steps { rank paidReward claimed stepTotalGoal gifts { item { __typename ... on Card { team { name shirtUrlHome } level } ... on CardPack { showOffImageUrl name items { level quantity } } ... on Asset2dCatalogItem { rarity thumbnailShowOff } } quantity type itemId } } } }"

    override fun id(): String = "bacaecaae778f0af30f45c7d7495b688bedb4109dec7a23ad8ad2707d773cc2f"

    override fun name(): String = "FetchSeasonAndroid"

    /**
     * The query text declares no variables, and this method leaves the writer untouched.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2) {}

    override fun adapter(): a0_2<Data> =
        d_2.c(CurrentPassAdapter, false)

    override fun equals(other: Any?): Boolean = other != null && other::class == FetchSeasonQuery::class

    override fun hashCode(): Int = FetchSeasonQuery::class.hashCode()
}
