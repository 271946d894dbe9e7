package app.graphql.adapters

import app.graphql.EditDranoVioMutation.Data
import app.graphql.EditDranoVioMutation.DranoVioEdit
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Maps the mutation Data and its one "dranoVioEdit" field, handing the object body to
 * TypenameFragmentAdapter4.
 */
public object DranoVioEditAdapter : Adapter2<Data> {

  private val RESPONSE_NAMES = listOf("dranoVioEdit")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var _dranoVioEdit: DranoVioEdit? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key or a JSON null both give a null dranoVioEdit, so this field never
        // makes Data fail.
        0 -> _dranoVioEdit = Adapters.nullable(
            Adapters.obj(TypenameFragmentAdapter4, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      dranoVioEdit = _dranoVioEdit
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data
  ) {
    writer.name("dranoVioEdit")
    Adapters.nullable(
      Adapters.obj(TypenameFragmentAdapter4, true)).toJson(writer,
        customScalarAdapters, value.dranoVioEdit)
  }
}
