/*
 * Converts a shop item between JSON and Box, one field at a time. fromJson matches each incoming
 * name against fieldNames and keeps its value in a local nullable variable. It builds the Box once
 * the loop ends, checking the required fields with !!. toJson writes the same 22 fields in the
 * same order, using the shared Adapters for scalars, CartItemAdapter for the items list,
 * RoleEnumAdapter and SortEnumAdapter for two enum fields, and raw strings for the other enums.
 * Neither method opens or closes the JSON object, so the caller must do that.
 */
package app.graphql2

import app.input.adapters.RoleEnumAdapter
import app.input.adapters.SortEnumAdapter
import app.inputs.PaymentType as CategoryType
import app.inputs.DateTimeScalar
import app.inputs.Justification
import app.inputs.Position as Placement
import app.inputs.PositionAnchor as SectionCategory
import app.inputs.SectionType
import h90.DateTime
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ShopItemAdapter : Adapter<Box> {
    /**
     * The index of each name is its branch number in fromJson's when, so the list order and the
     * branches must change together; for example "type" is index 7 and "color" is index 21.
     */
    val fieldNames: List<String> = listOf("id","externalId","externalIdDiscount","externalIdClub","name","description","imageUrl","type","paymentType","amount","clubAmount","items","starterEndDatetime","positionAnchor","positionInSection","positionOrder","updatedItemsAt","pinPosition","pinOrder","pinImageUrl","isPinEnabled","color")


    /**
     * The reader must already be inside the item's object, since no beginObject call is made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box {
        var id : String? = null
        var externalId : String? = null
        var externalIdDiscount : String? = null
        var externalIdClub : String? = null
        var name : String? = null
        var description : String? = null
        var imageUrl : String? = null
        var type : SectionType? = null
        var paymentType : CategoryType? = null
        var amount : Int? = null
        var clubAmount : Int? = null
        var items : List<Box.Item?>? = null
        var starterEndDatetime : DateTime? = null
        var positionAnchor : SectionCategory? = null
        var positionInSection : Placement? = null
        var positionOrder : Int? = null
        var updatedItemsAt : DateTime? = null
        var pinPosition : Justification? = null
        var pinOrder : Int? = null
        var pinImageUrl : String? = null
        var isPinEnabled : Boolean? = null
        var color : String? = null
        // Reads one name after another until selectName gives a value that matches no branch, as
        // for a name not in fieldNames. Any field that never appears keeps its null.
        loop@ while (true) {
                when(reader.selectName(fieldNames)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> externalId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> externalIdDiscount = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> externalIdClub = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> imageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> {
                        // A JSON null here makes nextString()!! throw. A string that matches no
                        // SectionType rawValue becomes SectionType.UNKNOWN__, so an unrecognized
                        // type still yields a Box.
                        val rawValue = reader.nextString()!!
                        type = SectionType.values().firstOrNull { it.rawValue == rawValue } ?: SectionType.UNKNOWN__
                    }
                    8 -> {
                        // Same rule as type: an unrecognized payment type string becomes
                        // CategoryType.UNKNOWN__, and only the enum constant is kept, not the
                        // string that was read.
                        val rawValue = reader.nextString()!!
                        paymentType = CategoryType.values().firstOrNull { it.rawValue == rawValue } ?: CategoryType.UNKNOWN__
                    }
                    9 -> amount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> clubAmount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list and each of its elements may be null, so a JSON list such as
                    // [null, {...}] keeps its null entry.
                    11 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CartItemAdapter, false)))).fromJson(reader, customScalarAdapters)
                    // The DateTime adapter comes from customScalarAdapters, so how the date value
                    // is parsed depends on what the caller passed in.
                    12 -> starterEndDatetime = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)
                    // positionAnchor and positionInSection go through RoleEnumAdapter and
                    // SortEnumAdapter rather than the rawValue lookup used for type and
                    // paymentType.
                    13 -> positionAnchor = Adapters.nullable(RoleEnumAdapter).fromJson(reader, customScalarAdapters)
                    14 -> positionInSection = Adapters.nullable(SortEnumAdapter).fromJson(reader, customScalarAdapters)
                    15 -> positionOrder = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    16 -> updatedItemsAt = Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).fromJson(reader, customScalarAdapters)
                    17 -> {
                        // Unlike positionAnchor, pinPosition is required: a JSON null throws, and
                        // an unmatched string becomes Justification.UNKNOWN__.
                        val rawValue = reader.nextString()!!
                        pinPosition = Justification.values().firstOrNull { it.rawValue == rawValue } ?: Justification.UNKNOWN__
                    }
                    // pinOrder and isPinEnabled use the non-null IntAdapter and BooleanAdapter,
                    // while amount, clubAmount and positionOrder use the nullable ones.
                    18 -> pinOrder = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                    19 -> pinImageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    20 -> isPinEnabled = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                    21 -> color = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
        }
        // Only id, type, paymentType, pinPosition, pinOrder and isPinEnabled are forced with !!.
        // If any of these names never appeared in the loop, construction throws a
        // NullPointerException and no Box is returned.
        return Box(
            id = id!!,
            externalId = externalId,
            externalIdDiscount = externalIdDiscount,
            externalIdClub = externalIdClub,
            name = name,
            description = description,
            imageUrl = imageUrl,
            type = type!!,
            paymentType = paymentType!!,
            amount = amount,
            clubAmount = clubAmount,
            items = items,
            starterEndDatetime = starterEndDatetime,
            positionAnchor = positionAnchor,
            positionInSection = positionInSection,
            positionOrder = positionOrder,
            updatedItemsAt = updatedItemsAt,
            pinPosition = pinPosition!!,
            pinOrder = pinOrder!!,
            pinImageUrl = pinImageUrl,
            isPinEnabled = isPinEnabled!!,
            color = color,
        )
    }

    /**
     * Writes every field even when its value is null, passing nulls to the nullable adapters, so
     * the output always has all 22 names in fieldNames order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box) {
        val obj = value
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, obj.id)
        writer.name("externalId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.externalId)
        writer.name("externalIdDiscount")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.externalIdDiscount)
        writer.name("externalIdClub")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.externalIdClub)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.name)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.description)
        writer.name("imageUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.imageUrl)
        writer.name("type")
        // Enums are written as their rawValue strings, matching the rawValue lookups in fromJson.
        writer.value(obj.type.rawValue)
        writer.name("paymentType")
        writer.value(obj.paymentType.rawValue)
        writer.name("amount")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, obj.amount)
        writer.name("clubAmount")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, obj.clubAmount)
        writer.name("items")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CartItemAdapter, false)))).toJson(writer, customScalarAdapters, obj.items)
        writer.name("starterEndDatetime")
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).toJson(writer, customScalarAdapters, obj.starterEndDatetime)
        writer.name("positionAnchor")
        Adapters.nullable(RoleEnumAdapter).toJson(writer, customScalarAdapters, obj.positionAnchor)
        writer.name("positionInSection")
        Adapters.nullable(SortEnumAdapter).toJson(writer, customScalarAdapters, obj.positionInSection)
        writer.name("positionOrder")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, obj.positionOrder)
        writer.name("updatedItemsAt")
        Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).toJson(writer, customScalarAdapters, obj.updatedItemsAt)
        writer.name("pinPosition")
        writer.value(obj.pinPosition.rawValue)
        writer.name("pinOrder")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, obj.pinOrder)
        writer.name("pinImageUrl")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.pinImageUrl)
        writer.name("isPinEnabled")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, obj.isPinEnabled)
        writer.name("color")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, obj.color)
    }

}
