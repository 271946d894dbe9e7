/*
 * Reads and writes the Data root of GetDranoVioQuery, which holds one optional dranoVio object.
 * Its content goes through ItemFragmentAdapter, wrapped in Adapters.nullable so that null passes
 * through both ways.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object DranoVioAdapter : Adapter<GetDranoVioQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("dranoVio")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetDranoVioQuery.Data {
    var _dranoVio: GetDranoVioQuery.DranoVio? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _dranoVio =
            Adapters.nullable(Adapters.obj(ItemFragmentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // dranoVio stays null both when the field is null and when it never appears. The two cases are
    // not told apart here.
    return GetDranoVioQuery.Data(
      _dranoVio
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetDranoVioQuery.Data
  ) {
    writer.name("dranoVio")
    Adapters.nullable(Adapters.obj(ItemFragmentAdapter, true)).toJson(writer,
        customScalarAdapters, value.dranoVio)
  }
}
