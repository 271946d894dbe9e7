/*
 * Converts StopSquadNotificationsAndroidMutation.Data to and from a JSON object whose single
 * field, userNotificationStop, is a list of strings or null. The list is handled by Adapters.i
 * wrapped in Adapters.a and Adapters.b.
 */
package app.graphql.adapters

import app.graphql.StopSquadNotificationsAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserNotificationStopAdapter : Adapter<StopSquadNotificationsAndroidMutation.Data> {
   val responseNames:List<String> = listOf(
      "userNotificationStop",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:StopSquadNotificationsAndroidMutation.Data) {
      writer.W("userNotificationStop")
      Adapters.b(Adapters.a(Adapters.i)).toJson(writer,customScalarAdapters,value.userNotificationStop)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):StopSquadNotificationsAndroidMutation.Data {
      var _userNotificationStop:List<String>? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               // The list is cast to the nullable List<String>? and passed on without !!. A null
               // or absent field therefore yields Data with userNotificationStop = null.
               _userNotificationStop = Adapters.b(Adapters.a(Adapters.i)).fromJson(reader,customScalarAdapters) as List<String>?
            }
            else ->             return StopSquadNotificationsAndroidMutation.Data(
               userNotificationStop = _userNotificationStop
            )
         }
      }
   }
}
