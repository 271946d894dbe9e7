/*
 * Describes a GraphQL query with no variables that fetches the bonuses list, expanding each bonus
 * through the BonusFrag fragment, which has one branch per bonus kind. BonusesAdapter reads the
 * reply into Data, with one Bonuse per list entry pairing its __typename with the fragment object.
 * The query carries no state, so every instance is interchangeable.
 */
package app.graphql

import app.graphql.adapters.BonusesAdapter
import app.graphql2.BonusFragment
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class BonusesAndroidQuery : g0_2<BonusesAndroidQuery.Data> {
    // GraphQL document sent for this operation
    override fun b(): String {
        // Both branches select level under different aliases, so each kind's level arrives under
        // its own response key.
        return "query BonusesAndroid { bonuses { __typename ...BonusFrag } }  fragment BonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level unitPrice unitClubPrice percentageBoosted } ... on BonusBlocker { id blockerLevel: level unitPrice unitClubPrice amountBlocked } }"
    }

    override fun name(): String {
        return "BonusesAndroid"
    }

    override fun id(): String {
        return "f12a6406d8f72c968d2f783254758c5d42cca50c3c6b537ebc4a585c93a0920a"
    }

    // Writes the operation's variables; this query has none
    override fun a(writer: h_2, customScalarAdapters: q_2) {
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(BonusesAdapter, false)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // An instance equals any other instance of exactly this class, and hashCode follows the
        // same rule so hashed lookups agree.
        return other::class == BonusesAndroidQuery::class
    }

    override fun hashCode(): Int {
        return BonusesAndroidQuery::class.hashCode()
    }

    data class Data(
        val bonuses: List<Bonuse>,
    ) : b0_2.a_2 {
        override fun toString(): String = "Data(bonuses=$bonuses)"
    }

    data class Bonuse(
        val __typename: String,
        val bonusFrag: BonusFragment,
    ) {
        override fun toString(): String = "Bonuse(__typename=$__typename, bonusFrag=$bonusFrag)"
    }
}
