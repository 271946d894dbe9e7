/*
 * Defines a GraphQL mutation with no variables that runs claimSelmeNixAds and reads back coins and
 * nextClaim. The operation class carries no state, so every instance is equal and shares one hash.
 * a() writes nothing, and adapter() builds the reader from ClaimSelmeNixAdsAdapter that yields
 * ClaimSelmeNixData wrapping a ClaimSelmeNixAdsPayload.
 */
package app.graphql

import app.graphql.adapters.ClaimSelmeNixAdsAdapter
import i9.d_2
import i9.q_2
import i9.y_2

class ClaimSelmeNixMutation : y_2<ClaimSelmeNixMutation.ClaimSelmeNixData> {

    override fun id(): String {
        return "f55ac4fc38773ea8385014375fc43c92421073766257841ffe2a3eec85fb5b6c"
    }

    override fun name(): String {
        return "ClaimSelmeNixAds"
    }

    /**
     * Matches any object of exactly this runtime class, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        return other.javaClass == ClaimSelmeNixMutation::class.java
    }

    override fun hashCode(): Int {
        return ClaimSelmeNixMutation::class.hashCode()
    }

    override fun b(): String {
        return "mutation ClaimSelmeNixAds { claimSelmeNixAds { coins nextClaim } }"
    }

    /**
     * Empty because the mutation text in b() declares no variables.
     */
    override fun a(writer: m9.h_2, customScalarAdapters: q_2) {
    }

    override fun adapter(): i9.a0_2<ClaimSelmeNixData> {
        return d_2.c(ClaimSelmeNixAdsAdapter, false)
    }

    class ClaimSelmeNixData(
        val claimSelmeNixAds: ClaimSelmeNixAdsPayload
    ) : i9.b0_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ClaimSelmeNixData) {
                return false
            }

            if (claimSelmeNixAds != other.claimSelmeNixAds) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = claimSelmeNixAds.hashCode()

            return result
        }

        override fun toString(): String {
            return "Data(claimSelmeNixAds=$claimSelmeNixAds)"
        }
    }

    /**
     * coins is a required Int and nextClaim may be null. Equality and hash use both fields, and a
     * null nextClaim adds 0 to the hash.
     */
    class ClaimSelmeNixAdsPayload(
        val coins: Int,
        val nextClaim: h90.h_2?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is ClaimSelmeNixAdsPayload) {
                return false
            }

            if (coins != other.coins) {
                return false
            }

            if (nextClaim != other.nextClaim) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            var result = coins.hashCode()
            result = 31 * result + (nextClaim?.hashCode() ?: 0)

            return result
        }

        /**
         * Prints with the label ClaimSelmeNixAds, the response field name, not the class name.
         */
        override fun toString(): String {
            return "ClaimSelmeNixAds(coins=$coins, nextClaim=$nextClaim)"
        }
    }
}
