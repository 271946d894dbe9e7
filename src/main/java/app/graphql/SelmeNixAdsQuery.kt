/*
 * Describes the SelmeNixAds query, which takes no variables and reads a coin count and a nullable
 * nextClaim. adapter passes SelmeNixAdsAdapter to d_2.c.
 */
package app.graphql

import app.graphql.adapters.SelmeNixAdsAdapter
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class SelmeNixAdsQuery : g0_2<SelmeNixAdsQuery.Data> {
  override fun name(): String = "SelmeNixAds"

  override fun id(): String = "43286b93cd3e867c840dcd197fb8488e4ed5f317f970491c0d7a97b363cc1535"

  override fun b(): String = "query SelmeNixAds { selmeNixAds { coins nextClaim } }"

  override fun a(writer: h_2, customScalarAdapters: q_2) {
  }

  override fun adapter(): a0_2<Data> = d_2.c(SelmeNixAdsAdapter, false)

  /**
   * The class is stateless, so every instance is equal and hashCode comes from the class.
   */
  override fun equals(other: Any?): Boolean = other is SelmeNixAdsQuery

  override fun hashCode(): Int = SelmeNixAdsQuery::class.hashCode()

  data class Data(
    val selmeNixAds: SelmeNixAds,
  ) : b0_2.a_2

  data class SelmeNixAds(
    val coins: Int,
    val nextClaim: h90.h_2?,
  )
}
