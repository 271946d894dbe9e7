/*
 * Converts BoxPurchaseMutation.BoxPurchase to and from a JSON object with one required
 * transactionId string.
 */
package app.graphql.adapters

import app.graphql.BoxPurchaseMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TransactionIdAdapter : Adapter<BoxPurchaseMutation.BoxPurchase> {
   val responseNames:List<String> = listOf(
      "transactionId",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:BoxPurchaseMutation.BoxPurchase) {
      writer.W("transactionId")
      Adapters.a.toJson(writer,customScalarAdapters,value.transactionId)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):BoxPurchaseMutation.BoxPurchase {
      var _transactionId:String? = null
      // Index 0 stores the id, and a null value fails at the cast to String. Any other index
      // returns the BoxPurchase, whose !! throws NullPointerException if transactionId never
      // arrived. A repeated field keeps the last value.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _transactionId = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            else ->             return BoxPurchaseMutation.BoxPurchase(
               transactionId = _transactionId!!
            )
         }
      }
   }
}
