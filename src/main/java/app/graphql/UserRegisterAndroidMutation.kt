/*
 * Describes the registration mutation, which sends a required UserInput plus three optional values
 * wrapped in Optional and receives a nullable string from userRegister. Writing the variables is
 * handed to UserInputAdapter.writeUserInput with the whole mutation, so the names written there
 * must match the document's variables. UserRegisterAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapters.UserInputAdapter
import app.graphql.adapters.UserRegisterAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.d0_2 as Optional
import m9.JsonWriter
import i9.obj
import app.inputs.UserInput
import java.io.IOException

data class UserRegisterMutation(
  val user: UserInput,
  val referrerId: Optional<String?>,
  val leagueId: Optional<Int?>,
  val secureId: Optional<String?>
) : Mutation<UserRegisterMutation.Data> {
  override fun id(): String = "8851181324bf7374e0b091b671fc49ad5b0750f728c3ff3d580cd4f731bfbccb"

  override fun name(): String = "UserRegisterAndroid"

  override fun document(): String =
    "mutation UserRegisterAndroid(\$user: UserInput!, \$referrerId: String, \$leagueId: Int, \$secureId: String) { userRegister(user: \$user, referrerId: \$referrerId, leagueId: \$leagueId, secureId: \$secureId) }"

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = UserRegisterAdapter.obj(false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
                                  customScalarAdapters: CustomScalarAdapters) {
    // Passing this gives the adapter every variable; the document declares user as required and
    // referrerId, leagueId and secureId as nullable.
    UserInputAdapter.writeUserInput(writer, customScalarAdapters, this)
  }

  data class Data(
    val userRegister: String?
  ) : Operation.Data
}
