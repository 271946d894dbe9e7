/*
 * Converts one channel-event object between JSON and DranoVio, with four fields: publicId,
 * gameEventIds, channel and lastMessageDatetime. fromJson stores each matched field in a local var
 * and stops at the first index outside 0 to 3, then builds the result. toJson writes the same four
 * names in the order of RESPONSE_NAMES. Both directions look up the date-time adapter in
 * customScalarAdapters through DateTimeScalar.dateTimeScalar, so that scalar has to be registered
 * there.
 */
package app.graphql.adapters

import app.graphql.RegionGamesQuery.DranoVio
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime
import h90.h_2

public object ChannelEventAdapter : Adapter2<DranoVio> {
  /**
   * Positions in this list are the indexes that selectName returns and the when branches in
   * fromJson match, so reordering the names requires renumbering the branches.
   */
  public val RESPONSE_NAMES: List<String> = listOf("publicId", "gameEventIds", "channel",
      "lastMessageDatetime")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DranoVio {
    var publicId: String? = null
    var gameEventIds: List<String>? = null
    var channel: String? = null
    var lastMessageDatetime: DateTime? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> gameEventIds = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).fromJson(reader,
            customScalarAdapters)
        2 -> channel = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A parsed date is passed through h_2 before it is stored, and toJson writes
        // value.lastMessageDatetime?.raw, so a null date stays null in both directions.
        3 -> lastMessageDatetime = Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // publicId is the only field forced with !!, so a response without it throws a
    // NullPointerException, while the other three may be missing and stay null.
    return DranoVio(
      publicId = publicId!!,
      gameEventIds = gameEventIds,
      channel = channel,
      lastMessageDatetime = lastMessageDatetime?.let(::h_2)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DranoVio
  ) {
    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)

    writer.name("gameEventIds")
    Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters,
        value.gameEventIds)

    writer.name("channel")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.channel)

    writer.name("lastMessageDatetime")
    Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).toJson(writer,
        customScalarAdapters, value.lastMessageDatetime?.raw)
  }
}
