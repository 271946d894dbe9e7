/*
 * Converts a UserSearchAndroidQuery.UserSearch to and from a JSON object with publicId, name and
 * avatar2d. toJson writes the three fields in responseNames order, and fromJson reads them in any
 * order, matching each by its index in that list.
 */
package app.graphql.adapters

import app.graphql.UserSearchAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object PublicUserAdapter : Adapter<UserSearchAndroidQuery.UserSearch> {
   /**
    * Index 0 fills _publicId, 1 fills _name and 2 fills _avatar2d, so this list and the when
    * branches must change together.
    */
   val responseNames:List<String> = listOf(
      "publicId",
      "name",
      "avatar2d",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:UserSearchAndroidQuery.UserSearch) {
      writer.W("publicId")
      Adapters.a.toJson(writer,customScalarAdapters,value.publicId)
      writer.W("name")
      Adapters.a.toJson(writer,customScalarAdapters,value.name)
      writer.W("avatar2d")
      Adapters.i.toJson(writer,customScalarAdapters,value.avatar2d)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):UserSearchAndroidQuery.UserSearch {
      var _publicId:String? = null
      var _name:String? = null
      var _avatar2d:String? = null
      // publicId and name are required. A null for either fails at the cast to String, and a
      // missing one makes its !! throw NullPointerException when the loop ends. A missing avatar2d
      // stays null.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _publicId = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            1 -> {
               _name = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            2 -> {
               _avatar2d = Adapters.i.fromJson(reader,customScalarAdapters)
            }
            else ->             return UserSearchAndroidQuery.UserSearch(
               publicId = _publicId!!,
               name = _name!!,
               avatar2d = _avatar2d
            )
         }
      }
   }
}
