/*
 * Describes the updateBet GraphQL mutation, which sends one UserBetUpdateInput object and receives
 * the updated bet as betUpdate. serializeVariables writes that object under "input", and
 * BetUpdateAdapter parses the response into Data. Data's BetUpdate pairs a __typename with
 * RegionGameBet fragment data. Instances compare and hash by their input alone.
 */
package app.graphql

import app.graphql.adapters.BetUpdateAdapter
import app.graphql2.RegionGameBet
import app.inputs.UserBetUpdateInput
import app.input.adapters.ActivateBoostInputAdapter as UserBetUpdateInputAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import m9.JsonWriter
import i9.obj

class UpdateBetMutation(
  public val input: UserBetUpdateInput,
) : Mutation<UpdateBetMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    writer.name("input")
    // The whole input object is nested under the single "input" key that matches $input in
    // OPERATION_DOCUMENT, using UserBetUpdateInputAdapter as imported.
    UserBetUpdateInputAdapter.obj(false).toJson(writer, customScalarAdapters, input)
  }

  /**
   * Names the root type Mutation, which matches the mutation keyword in OPERATION_DOCUMENT.
   */
  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = BetUpdateAdapter.obj(false)

  override fun toString(): String = "UpdateBetMutation(input=$input)"

  override fun hashCode(): Int = input.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateBetMutation) return false
    if (input != other.input) return false
    return true
  }

  class Data(
    public val betUpdate: BetUpdate,
  ) : Operation.Data {
    override fun toString(): String = "Data(betUpdate=$betUpdate)"

    override fun hashCode(): Int = betUpdate.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (betUpdate != other.betUpdate) return false
      return true
    }
  }

  /**
   * regionGameBet holds the fields that the RegionGameBet fragment selects on UserBet, including
   * the bonuses list read through UserBonusFrag.
   */
  class BetUpdate(
    public val __typename: String,
    public val regionGameBet: RegionGameBet,
  ) {
    override fun toString(): String =
        "BetUpdate(__typename=$__typename, regionGameBet=$regionGameBet)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + regionGameBet.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BetUpdate) return false
      if (__typename != other.__typename) return false
      if (regionGameBet != other.regionGameBet) return false
      return true
    }
  }

  companion object {
    public const val OPERATION_ID: String =
        "2a1535ebe440e07e92e1beddc8d8792aebf19bc369a2475aeec86d6f4ee7b300"

    /**
     * Both fragments are appended because RegionGameBet spreads UserBonusFrag, and the boostLevel
     * and blockerLevel aliases keep apart the level fields of the two bonus variants.
     */
    public const val OPERATION_DOCUMENT: String =
        "mutation updateBet(\$input: UserBetUpdateInput!) { betUpdate(input: \$input) { __typename ...RegionGameBet } }  fragment UserBonusFrag on Bonus { __typename ... on BonusBoost { id boostLevel: level percentageBoosted } ... on BonusBlocker { id blockerLevel: level amountBlocked } }  fragment RegionGameBet on UserBet { baseOdd odd putting profitBI potentialProfitBI value useBoost xp bonuses { __typename ...UserBonusFrag } potentialLeaguePointsWin potentialLeaguePointsLoss leaguePoints }"

    /**
     * Lowercase, to match the operation name declared in the mutation document.
     */
    public val OPERATION_NAME: String = "updateBet"
  }
}
