/*
 * Maps User.Flags to and from a JSON object that holds one optional boolean,
 * isUsingNewCoreMechanics.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

object CoreMechanicsAdapter : Adapter2<User.Flags> {
  val fieldNames: List<String> = listOf("isUsingNewCoreMechanics")

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:  User.Flags) {
    writer.name("isUsingNewCoreMechanics")
    Adapters.NullableBooleanAdapter.write(writer, customScalarAdapters, value.isUsingNewCoreMechanics)
  }

  /**
   * The flag stays null when the key is missing or its value is JSON null. Any selectName result
   * other than 0 returns the Flags built so far, so the reader must already be inside the object.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.Flags {
    var isUsingNewCoreMechanics : Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> isUsingNewCoreMechanics = Adapters.NullableBooleanAdapter.read(reader, customScalarAdapters)
        else -> return User.Flags(
            isUsingNewCoreMechanics = isUsingNewCoreMechanics
        ) 
      }
    }
  }
}
