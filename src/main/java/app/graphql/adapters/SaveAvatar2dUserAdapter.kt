/*
 * Converts SaveAvatar2dUserAndroidMutation.Data to and from a JSON object whose single field,
 * saveAvatar2dUser, holds a non-null string.
 */
package app.graphql.adapters

import app.graphql.SaveAvatar2dUserAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SaveAvatar2dUserAdapter : Adapter<SaveAvatar2dUserAndroidMutation.Data> {
   val responseNames:List<String> = listOf(
      "saveAvatar2dUser",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:SaveAvatar2dUserAndroidMutation.Data) {
      writer.W("saveAvatar2dUser")
      Adapters.a.toJson(writer,customScalarAdapters,value.saveAvatar2dUser)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):SaveAvatar2dUserAndroidMutation.Data {
      var _saveAvatar2dUser:String? = null
      // Index 0 stores the string, cast to non-null String, so a null result fails there. Any
      // other index ends the loop, and the !! throws if the field never arrived.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _saveAvatar2dUser = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            else ->             return SaveAvatar2dUserAndroidMutation.Data(
               saveAvatar2dUser = _saveAvatar2dUser!!
            )
         }
      }
   }
}
