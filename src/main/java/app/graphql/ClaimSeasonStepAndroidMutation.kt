/*
 * Describes one GraphQL mutation that claims a season pass step by number. The instance carries
 * the step, serializeVariables writes it as the only variable, and adapter() reads the reply into
 * Data, whose single field may be null. document(), name() and id() hand back the fixed strings
 * kept in the companion object.
 */
package app.graphql

import app.graphql.adapters.UserPassStepClaimAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.Mutation
import i9.Operation
import i9.obj
import m9.JsonWriter

@Suppress("unused", "RedundantVisibilityModifier")
public data class ClaimSeasonStepMutation(
  public val step: Int,
) : Mutation<ClaimSeasonStepMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = UserPassStepClaimAdapter.obj(false)

  /**
   * Writes the key before its value. The step always goes out, because the property cannot be null
   * and the document declares it Int!.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("step")
    IntAdapter.toJson(writer, customScalarAdapters, step)
  }

  public class Data(
    public val userPassStepClaim: Boolean?,
  ) : Operation.Data {
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.userPassStepClaim != other.userPassStepClaim) return false
      return true
    }

    /**
     * A null userPassStepClaim hashes to 0.
     */
    public override fun hashCode(): Int = this.userPassStepClaim.hashCode()

    public override fun toString(): String = "Data(userPassStepClaim=$userPassStepClaim)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "b83bb11344490ec7cbc8b11f6aaf6ede2a9a69a3268e1e198a44eeb88e92d1ab"

    public val OPERATION_NAME: String = "ClaimSeasonStepAndroid"

    public const val OPERATION_DOCUMENT: String =
        "mutation ClaimSeasonStepAndroid(${'$'}step: Int!) { userPassStepClaim(step: ${'$'}step) }"
  }
}
