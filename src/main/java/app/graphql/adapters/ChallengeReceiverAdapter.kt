/*
 * Converts a GetDranoVioInvitationsSentQuery.Sent to and from a JSON object, delegating dranoVio
 * to PublicIdAdapter5 and receiver to PublicIdDataAdapter. toJson emits the two fields in
 * responseNames order, and fromJson fills one local per index before it builds the Sent.
 */
package app.graphql.adapters

import app.graphql.GetDranoVioInvitationsSentQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/**
 * Both fields are required: dranoVio at index 0 and receiver at index 1. Both are asserted
 * non-null when the object ends.
 */
object ChallengeReceiverAdapter : Adapter<GetDranoVioInvitationsSentQuery.Sent> {
   /**
    * Positions here are the indices matched in fromJson: 0 fills _dranoVio and 1 fills _receiver.
    * Reordering the list without the branches would swap the two values.
    */
   val responseNames:List<String> = listOf(
      "dranoVio",
      "receiver",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:GetDranoVioInvitationsSentQuery.Sent) {
      writer.W("dranoVio")
      Adapters.c(PublicIdAdapter5,false).toJson(writer,customScalarAdapters,value.dranoVio)
      writer.W("receiver")
      Adapters.c(PublicIdDataAdapter,false).toJson(writer,customScalarAdapters,value.receiver)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):GetDranoVioInvitationsSentQuery.Sent {
      var _dranoVio:GetDranoVioInvitationsSentQuery.DranoVio? = null
      var _receiver:GetDranoVioInvitationsSentQuery.Receiver? = null
      // The two fields may arrive in either order. A repeated index replaces the earlier value,
      // and any result other than 0 or 1 ends the loop.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _dranoVio = Adapters.c(PublicIdAdapter5,false).fromJson(reader,customScalarAdapters) as GetDranoVioInvitationsSentQuery.DranoVio
            }
            1 -> {
               _receiver = Adapters.c(PublicIdDataAdapter,false).fromJson(reader,customScalarAdapters) as GetDranoVioInvitationsSentQuery.Receiver
            }
            else ->             return GetDranoVioInvitationsSentQuery.Sent(
               dranoVio = _dranoVio!!,
               receiver = _receiver!!
            )
         }
      }
   }
}
