/*
 * Handles the data of the subscription check mutation, whose single field userCheckSubscription is
 * optional. The object is delegated to SerialStartedAtAdapter through Adapters.obj with the flag
 * false, and that is wrapped in Adapters.nullable in both directions.
 */
package app.graphql.adapters

import app.graphql.UserCheckSubscriptionMutation.Data
import app.graphql.UserCheckSubscriptionMutation.UserCheckSubscription
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object UserCheckSubscriptionAdapter : Adapter2<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("userCheckSubscription")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var userCheckSubscription: UserCheckSubscription? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userCheckSubscription = Adapters.nullable(Adapters.obj(SerialStartedAtAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // There is no !! here, so a missing key leaves userCheckSubscription null instead of failing
    // the parse.
    return Data(
      userCheckSubscription = userCheckSubscription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("userCheckSubscription")
    Adapters.nullable(Adapters.obj(SerialStartedAtAdapter, false)).toJson(writer, customScalarAdapters,
        value.userCheckSubscription)
  }
}
