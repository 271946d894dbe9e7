/*
 * Reads and writes RegionGame.AwayTeam as a __typename plus a gameTeamFragment handled by
 * TeamAdapter. After __typename is read, the reader is rewound so that TeamAdapter parses the same
 * object again.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.RegionGame.AwayTeam

object TypenameNodeAdapter2 : Adapter<AwayTeam> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AwayTeam {
    var typeName: String? = null
    loop@ while (true) {
      when (reader.selectName( FIELD_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // typeName!! is evaluated before the rewind because arguments run in the order written, so a
    // missing __typename throws before TeamAdapter starts.
    return AwayTeam(
      __typename = typeName!!,
      // the fragment fields are read again from the start of the same object
      gameTeamFragment = reader.rewind().run {
        TeamAdapter.fromJson(reader, customScalarAdapters)
      }
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AwayTeam) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // TeamAdapter writes its fields into the same object, flat beside __typename.
    TeamAdapter.toJson(writer, customScalarAdapters, value.gameTeamFragment)
  }
}
