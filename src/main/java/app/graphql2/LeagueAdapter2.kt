/*
 * Converts SquadUser.Ranking1, a typename plus optional League and GameEvent parts, to and from
 * JSON. read scans for __typename. Then, for each matching type, it rewinds the reader and parses
 * the whole object again with IdOnlyAdapter or IdAdapter. write emits the typename and lets each
 * non-null part add its keys to the same object.
 */
package app.graphql2

import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.FragmentTypes
import app.graphql2.SquadUser.OnLeague
import app.graphql2.SquadUser.OnGameEvent

object LeagueAdapter2 : Adapter2<SquadUser.Ranking1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadUser.Ranking1
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)

    // Parts are written without a key or object wrapper of their own, so their keys sit beside
    // __typename.
    if (value.onLeague != null) {
      IdOnlyAdapter.write(writer, customScalarAdapters, value.onLeague!!)
    }
    if (value.onGameEvent != null) {
      IdAdapter.write(writer, customScalarAdapters, value.onGameEvent!!)
    }
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SquadUser.Ranking1 {
    var _typename: String? = null
    var _onLeague: OnLeague? = null
    var _onGameEvent: OnGameEvent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.read(reader, customScalarAdapters)

        else -> break
      }
    }
    // The matches calls below need a typename, so a missing one fails with IllegalStateException
    // before any part is read.
    check(_typename != null) {
      "__typename was not found"
    }

    // Begin onLeague
    val condition0 = FragmentTypes.typeOf("League")
    if (FragmentTypes.matches(condition0, customScalarAdapters.schema.possibleTypeNames(), _typename,
        customScalarAdapters.schema)) {
      // Rewinding restarts the object, because the typename scan has already moved past its keys.
      reader.rewind()
      _onLeague = IdOnlyAdapter.read(reader, customScalarAdapters)
    }
    // End onLeague

    // Begin onGameEvent
    val condition1 = FragmentTypes.typeOf("GameEvent")
    // This is checked separately from League. A type matching neither leaves a SquadUser.Ranking1 with
    // only typename set.
    if (FragmentTypes.matches(condition1, customScalarAdapters.schema.possibleTypeNames(), _typename,
        customScalarAdapters.schema)) {
      reader.rewind()
      _onGameEvent = IdAdapter.read(reader, customScalarAdapters)
    }
    // End onGameEvent

    return SquadUser.Ranking1(
        __typename = _typename,
        onLeague = _onLeague,
        onGameEvent = _onGameEvent
    )
  }
}
