/*
 * Sends a GraphQL mutation that adds and removes entries through userNotificationStop, each side
 * being an optional list of nullable strings.
 */
package app.graphql

import app.graphql.adapters.ListChangesAdapter
import app.graphql.adapters.UserNotificationStopAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.d0_2 as Optional
import m9.JsonWriter
import i9.obj

data class StopSquadNotificationsAndroidMutation (
  val add: Optional<List<String?>?> = Optional.Absent,
  val remove: Optional<List<String?>?> = Optional.Absent
) : Mutation<StopSquadNotificationsAndroidMutation.Data> {
  override fun document(): String =
      "mutation StopSquadNotificationsAndroid(${'$'}add: [String], ${'$'}remove: [String]) { userNotificationStop(add: ${'$'}add, remove: ${'$'}remove) }"

  override fun name(): String = "StopSquadNotificationsAndroid"

  override fun id(): String = "b6e30c42a45b95fb140167d8650ce3cc8c844b29e8d925df6e251c8e80cf89ed"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All variable writing is handed to ListChangesAdapter, which receives this whole mutation, so
    // how Absent or Present add and remove lists are written is decided there.
    ListChangesAdapter.writeChanges(writer, customScalarAdapters, this)
  }

  override fun rootField() = rootFieldOf("Mutation")
  override fun adapter(): Adapter<Data> = UserNotificationStopAdapter.obj()

  /**
   * The returned list is nullable, so callers must handle a null result.
   */
  data class Data(
    val userNotificationStop: List<String>?
  ) : Mutation.Data
}
