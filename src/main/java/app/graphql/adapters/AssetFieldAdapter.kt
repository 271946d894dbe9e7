/*
 * Converts a FetchCollectionQuery.Asset to and from a JSON object with one "asset" field, and
 * hands the nested value to ShopItemAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AssetFieldAdapter : Adapter<FetchCollectionQuery.Asset> {
   val responseNames:List<String> = listOf(
      "asset",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:FetchCollectionQuery.Asset) {
      writer.W("asset")
      // ShopItemAdapter writes the nested asset right after its field name, so the two calls form
      // one key/value pair.
      Adapters.c(ShopItemAdapter,false).toJson(writer,customScalarAdapters,value.asset)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):FetchCollectionQuery.Asset {
      var _asset:FetchCollectionQuery.AssetDetails? = null
      // The loop stores the field each time reader.G0 yields index 0 and returns on any other
      // result. If "asset" never arrived, the !! on _asset throws NullPointerException.
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _asset = Adapters.c(ShopItemAdapter,false).fromJson(reader,customScalarAdapters) as FetchCollectionQuery.AssetDetails
            }
            else ->             return FetchCollectionQuery.Asset(
               asset = _asset!!
            )
         }
      }
   }
}
