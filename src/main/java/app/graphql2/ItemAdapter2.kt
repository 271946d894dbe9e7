/*
 * Decodes and encodes a Gift.Item, a polymorphic value whose "__typename" decides which fragment
 * parts are filled. Reading takes two passes: it first scans for "__typename", then rewinds the
 * reader once for each matching type condition, so that fragment's adapter parses the same object
 * from its start. Writing emits "__typename" and then every non-null fragment through its own
 * adapter, all into the same JSON object.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.Gift.Item
import app.graphql2.Gift.OnAssetAvatar
import app.graphql2.Gift.OnCard
import app.graphql2.Gift.OnLeaderboard
import app.graphql.runtime.FragmentTypes

object ItemAdapter2 : Adapter2<Item> {
  val RESPONSE_NAMES = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var __typename: String? = null
    // Only "__typename" is selected here, and any result other than index 0 ends the scan.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // With no typename, no fragment can be chosen, so decoding stops with an IllegalStateException
    // carrying this message.
    check(__typename != null) {
      "__typename was not found"
    }

    var onLeaderboard: OnLeaderboard? = null
    // The three checks are independent, so one typename may fill several fragments. Each match
    // goes through FragmentTypes.typeOf, with the resolver's keys as the variable set and the
    // resolver itself as the context. For example, "Card" fills onCard, and a fragment is left
    // null whenever its condition does not match.
    if ("Leaderboard".matches(__typename, customScalarAdapters.resolver.keys(), customScalarAdapters.resolver)) {
      // The rewind is needed because the typename scan has already consumed part of the object.
      reader.rewind()
      onLeaderboard = AssetParticipationUrlAdapter.fromJson(reader, customScalarAdapters)
    }

    var onCard: OnCard? = null
    if ("Card".matches(__typename, customScalarAdapters.resolver.keys(), customScalarAdapters.resolver)) {
      reader.rewind()
      onCard = SelmenixCardWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    var onAssetAvatar: OnAssetAvatar? = null
    if ("AssetAvatar".matches(__typename, customScalarAdapters.resolver.keys(), customScalarAdapters.resolver)) {
      reader.rewind()
      onAssetAvatar = AvatarAdapter2.fromJson(reader, customScalarAdapters)
    }

    return Item(
      __typename = __typename,
      onLeaderboard = onLeaderboard,
      onCard = onCard,
      onAssetAvatar = onAssetAvatar,
    )
  }

  /**
   * Names are written without opening an object, so the writer must already be inside one. The
   * fragment adapters add their fields to that same object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    if (value.onLeaderboard != null) {
      AssetParticipationUrlAdapter.toJson(writer, customScalarAdapters, value.onLeaderboard)
    }
    if (value.onCard != null) {
      SelmenixCardWrapperAdapter.toJson(writer, customScalarAdapters, value.onCard)
    }
    if (value.onAssetAvatar != null) {
      AvatarAdapter2.toJson(writer, customScalarAdapters, value.onAssetAvatar)
    }
  }
}

/** Whether the type condition named by this string matches typename. */
private fun String.matches(typename: String, variables: Set<String>, context: i9.AdapterContext): Boolean =
  FragmentTypes.typeOf(this).matches(variables, typename, context)
