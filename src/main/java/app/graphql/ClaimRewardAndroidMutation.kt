/*
 * Asks the server to claim a referral reward and reads back each claimed item's type and quantity
 * through ReferralClaimAdapter; the mutation declares no variables, so serializeVariables writes
 * nothing.
 */
package app.graphql

import app.graphql.adapters.ReferralClaimAdapter
import app.friends.IncrementEnumAndroid
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.obj
import m9.JsonWriter
import app.graphql.ClaimRewardAndroidMutation.Data

public class ClaimRewardAndroidMutation() : Mutation<Data> {
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters:
      CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = ReferralClaimAdapter.obj(false)

  public override fun id(): String = "2ceb440d78218faa2f4eff53daf07db695e0f29a7a52de7bbf4efc79528d9a1d"

  public override fun document(): String = "mutation ClaimRewardAndroid { referralClaim { type quantity } }"

  public override fun name(): String = "ClaimRewardAndroid"

  public override fun hashCode(): Int = this::class.hashCode()

  /**
   * With no fields, any two non-null instances of this class are equal and a null other gives
   * false, which fits hashCode being taken from the class alone.
   */
  public override fun equals(other: Any?): Boolean {
    val otherObj = other ?: return false
    return otherObj::class == this::class
  }

  public data class Data(
    public val referralClaim: List<ReferralClaim>?,
  ) : Operation.Data

  public data class ReferralClaim(
    public val type: IncrementEnumAndroid,
    public val quantity: Int?,
  )
}
