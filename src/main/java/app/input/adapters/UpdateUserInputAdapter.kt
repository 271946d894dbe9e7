/*
 * Writes a UserInput as JSON name/value pairs, one per field, and rejects reading one back. Each
 * field is emitted only when it holds a d0_2.c_2, so any other field is left out of the output
 * entirely rather than written as null. String fields use the nullable string adapter and the last
 * three flags use the nullable boolean adapter, each wrapped by Adapters.present. No beginObject
 * or endObject call appears, so the caller must already have opened the enclosing JSON object.
 */
package app.input.adapters

import app.inputs.UserInput
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2
import m9.JsonReader
import m9.JsonWriter

object UpdateUserInputAdapter : Adapter<UserInput> {
  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UserInput) {
    val obj = value
    // The name call must come before its value, so both sit inside the check that skips absent
    // fields.
    if (obj.name is d0_2.c_2) {
      jsonWriter.name("name")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.name)
    }
    if (obj.language is d0_2.c_2) {
      jsonWriter.name("language")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.language)
    }
    if (obj.region is d0_2.c_2) {
      jsonWriter.name("region")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.region)
    }
    if (obj.preferredRegion is d0_2.c_2) {
      jsonWriter.name("preferredRegion")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.preferredRegion)
    }
    if (obj.avatar is d0_2.c_2) {
      jsonWriter.name("avatar")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.avatar)
    }
    if (obj.onesignalId is d0_2.c_2) {
      jsonWriter.name("onesignalId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.onesignalId)
    }
    if (obj.notifToken is d0_2.c_2) {
      jsonWriter.name("notifToken")
      Adapters.present(Adapters.NullableStringAdapter).toJson(jsonWriter, customScalarAdapters, obj.notifToken)
    }
    // From here on the fields are booleans, so the boolean adapter replaces the string one.
    if (obj.notifAccepted is d0_2.c_2) {
      jsonWriter.name("notifAccepted")
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(jsonWriter, customScalarAdapters, obj.notifAccepted)
    }
    if (obj.isTroll is d0_2.c_2) {
      jsonWriter.name("isTroll")
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(jsonWriter, customScalarAdapters, obj.isTroll)
    }
    if (obj.isModerator is d0_2.c_2) {
      jsonWriter.name("isModerator")
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(jsonWriter, customScalarAdapters, obj.isModerator)
    }
  }

  /**
   * Every call throws, so this adapter can only serialise a UserInput and never read one.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UserInput = throw IllegalStateException("Input type used in output position")
}
