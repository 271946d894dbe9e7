/*
 * Converts UserAvatarRefundMutation.Data to and from a JSON object with one required integer
 * field, userAvatarRefund.
 */
package app.graphql.adapters

import app.graphql.UserAvatarRefundMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserAvatarRefundAdapter : Adapter<UserAvatarRefundMutation.Data> {
   val responseNames:List<String> = listOf(
      "userAvatarRefund",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:UserAvatarRefundMutation.Data) {
      writer.W("userAvatarRefund")
      Adapters.b.toJson(writer,customScalarAdapters,value.userAvatarRefund)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):UserAvatarRefundMutation.Data {
      var _userAvatarRefund:Int? = null
      while(true) {
         // Index 0 stores the number, cast to non-null Int, so a null value fails there. Any other
         // index returns Data, and the !! throws NullPointerException if the field was absent.
         when(reader.G0(responseNames)) {
            0 -> {
               _userAvatarRefund = Adapters.b.fromJson(reader,customScalarAdapters) as Int
            }
            else ->             return UserAvatarRefundMutation.Data(
               userAvatarRefund = _userAvatarRefund!!
            )
         }
      }
   }
}
