/*
 * Describes the GraphQL mutation that sends a UserInput to userMe and asks back only language and
 * region. serializeVariables hands the input to UpdateUserInputAdapter, which writes it under the
 * key user, and adapter() reads the reply into Data with a nullable UserMe. Because this is a data
 * class, two mutations are equal when their UserInput values are equal.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter5
import app.input.adapters.UpdateUserInputAdapter
import app.inputs.UserInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.obj
import m9.JsonWriter

@Suppress("unused", "RedundantVisibilityModifier")
public data class UpdateLocationUserMutation(
  public val user: UserInput,
) : Mutation<UpdateLocationUserMutation.Data> {
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun id(): String = OPERATION_ID

  public override fun adapter(): Adapter<Data> = UserMeAdapter5.obj(false)

  /**
   * The whole input object is written by its own adapter rather than field by field here. user is
   * non-null, matching UserInput! in the document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("user")
    UpdateUserInputAdapter.obj(false).toJson(writer, customScalarAdapters, user)
  }

  public class Data(
    public val userMe: UserMe?,
  ) : Operation.Data {
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.userMe != other.userMe) return false
      return true
    }

    public override fun hashCode(): Int = this.userMe.hashCode()

    public override fun toString(): String = "Data(userMe=$userMe)"
  }

  /**
   * Both fields are nullable, so the reply may carry null for language, for region or for both.
   */
  public class UserMe(
    public val language: String?,
    public val region: String?,
  ) {
    public override operator fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserMe) return false
      if (this.language != other.language) return false
      if (this.region != other.region) return false
      return true
    }

    /**
     * A null field hashes to 0, so with language and region both null the result is 0 * 31 + 0 =
     * 0.
     */
    public override fun hashCode(): Int {
      var result = this.language.hashCode()
      result = result*31 + this.region.hashCode()
      return result
    }

    public override fun toString(): String = "UserMe(language=$language, region=$region)"
  }

  public companion object {
    public const val OPERATION_ID: String =
        "2db1c83040a25b0588d2d15583bffe42c829d7f7437c022610693314ee8147f7"

    public val OPERATION_NAME: String = "UpdateLocationUserAndroid"

    public const val OPERATION_DOCUMENT: String =
        "mutation UpdateLocationUserAndroid(${'$'}user: UserInput!) { userMe(user: ${'$'}user) { language region } }"
  }
}
