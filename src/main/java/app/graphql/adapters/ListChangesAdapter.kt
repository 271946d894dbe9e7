/*
 * Writes the optional add and remove lists of StopSquadNotificationsAndroidMutation. The abstract
 * class has no fromJson of its own, only a static writeChanges helper in its companion. Each list
 * is a nullable list of nullable strings.
 */
package app.graphql.adapters

import app.graphql.StopSquadNotificationsAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Optional
import m9.JsonWriter

public abstract class ListChangesAdapter : Adapter<StopSquadNotificationsAndroidMutation> {
  public companion object {
    /**
     * Writes only the lists that are present.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun writeChanges(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StopSquadNotificationsAndroidMutation
    ) {
      // The check uses Optional.Present<*> because generic types are erased at runtime. The cast
      // that follows is therefore unchecked, which is why the warning is suppressed. A Present
      // that holds null still writes the add key, and Adapters.nullable lets the null through.
      if (value.add is Optional.Present<*>) {
        writer.name("add")
        Adapters.present(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).toJson(writer,
            customScalarAdapters, value.add as Optional.Present<List<String?>?>)
      }
      if (value.remove is Optional.Present<*>) {
        writer.name("remove")
        Adapters.present(Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter))).toJson(writer,
            customScalarAdapters, value.remove as Optional.Present<List<String?>?>)
      }
    }
  }
}
