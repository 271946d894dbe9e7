/*
 * Converts the Data of FetchPublicSquadsRankingUsersAndroidQuery to and from JSON. Data holds one
 * optional "squad" object whose fields are handled by PublicUsersAdapter. The squad passes through
 * a nullable wrapper and is built without !!, so a null or absent squad yields Data with squad set
 * to null.
 */
package app.graphql.adapters

import app.graphql.FetchPublicSquadsRankingUsersAndroidQuery
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [FetchPublicSquadsRankingUsersAndroidQuery.Data].
 */
object SquadAdapter3 : Adapter2<FetchPublicSquadsRankingUsersAndroidQuery.Data> {
  val fieldNames: List<String> = listOf("squad")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchPublicSquadsRankingUsersAndroidQuery.Data,
  ) {
    writer.name("squad")
    // The inner object adapter is created with the flag false, unlike the list element adapters in
    // this package, which pass true.
    Adapters.nullable(Adapters.obj(PublicUsersAdapter, false)).toJson(writer,
        customScalarAdapters, value.squad)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FetchPublicSquadsRankingUsersAndroidQuery.Data {
    // Stays null unless the "squad" key appears, which is a valid outcome here.
    var squad: FetchPublicSquadsRankingUsersAndroidQuery.Squad? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> squad = Adapters.nullable(Adapters.obj(PublicUsersAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return FetchPublicSquadsRankingUsersAndroidQuery.Data(
      squad = squad,
    )
  }
}
