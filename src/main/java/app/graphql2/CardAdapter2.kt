/*
 * Reads and writes SelmenixCard values field by field through a reader and writer pair. Reading
 * loops over the indices the reader reports, stores each value in the slot at that position in
 * fieldNames, and builds the card once an index falls outside the list. Writing emits every field
 * name followed by its value in one fixed order. The nested category and team values go through
 * CardCountAdapter and TeamShirtAdapter.instance, wrapped the same way on both paths.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * Holds no state besides the read-only fieldNames list, so the single instance serves every call.
 */
object CardAdapter2 : b_2<SelmenixCard> {
    /**
     * A name's position in this list is the index the read branches match on, so moving or
     * inserting a name shifts every later index and the when branches must change with it. The
     * last three entries have no index comment: bonusCurrentLevel is 11, assetUrl 12 and
     * bonusNextLevel 13.
     */
    val fieldNames: List<String> = listOf<String>(
        "id"            // 0
        ,"isAvailable"  // 1
        ,"level"        // 2
        ,"description"  // 3
        
        ,"teamId"       // 4
        ,"eventId"      // 5
        ,"stock"        // 6
        ,"printed"      // 7
        
        ,"category"     // 8
        
        ,"team"         // 9 
        ,"userLevel"        // 10
        ,"bonusCurrentLevel"
        ,"assetUrl"
        ,"bonusNextLevel"
        
    )
    
    /**
     * Every slot starts null and is filled only when its index comes up; if the same index comes
     * up twice, the later value overwrites the earlier one.
     */
    override fun b(reader: g_2, customScalarAdapters: q_2): SelmenixCard {
        var isAvailable: Boolean? = null
        var level: Int? = null
        var id: String? = null
        var description: String? = null
        var teamId: String? = null
        var eventId: String? = null
        var stock: Int? = null
        var printed: Int? = null
        var category: SelmenixCard.Category? = null
        var team: SelmenixCard.Team? = null
        var userLevel: Int? = null
        var bonusCurrentLevel: Double? = null
        var assetUrl: String? = null
        var bonusNextLevel: Double? = null
        
        // Each pass takes one index from reader.G0 for fieldNames; for example 12 stores into
        // assetUrl, and any value outside 0 to 13 takes the else branch and ends the loop.
        while(true) {
            val peeked = reader.G0(fieldNames)
            when(peeked) {
                0 ->    id = d_2.a.b(reader, customScalarAdapters)
                // The cast throws ClassCastException if the value read is neither a Boolean nor
                // null.
                1 ->    isAvailable = d_2.f.b(reader, customScalarAdapters)  as Boolean?
                2 ->    level = d_2.b.b(reader, customScalarAdapters)
                3 ->    description = d_2.i.b(reader, customScalarAdapters)
                
                
                4 ->    teamId = d_2.a.b(reader, customScalarAdapters)
                5 ->    eventId = d_2.i.b(reader, customScalarAdapters)
                6 ->    stock = d_2.k.b(reader, customScalarAdapters)
                7 ->    printed = d_2.k.b(reader, customScalarAdapters)
                
                // The category and team readers are built anew on each matching pass and wrap
                // their nested adapter exactly as the write path does.
                8 ->    category = d_2.b(d_2.c(CardCountAdapter, false)).b(reader, customScalarAdapters)
                
                
                9 ->    team = d_2.b(d_2.c(TeamShirtAdapter.instance, false)).b(reader, customScalarAdapters)
                
                
                10 ->    userLevel = d_2.k.b(reader, customScalarAdapters)
                11 ->    bonusCurrentLevel = d_2.j.b(reader, customScalarAdapters)
                12 ->    assetUrl = d_2.i.b(reader, customScalarAdapters)
                13 ->    bonusNextLevel = d_2.j.b(reader, customScalarAdapters)
                
                else -> break
            }
        }
        
        // id, isAvailable, level and teamId are required: if any of them stayed null, its !!
        // throws NullPointerException and no card is built. The other ten fields are passed
        // through and may be null.
        return SelmenixCard(id=id!! 
            , isAvailable = isAvailable!!
            
            , level=level!!
            
            , description = description
            
            , teamId = teamId!!
            , eventId = eventId
            , stock = stock
            , printed = printed
            
            , category = category
            
            , team = team
            
            , userLevel = userLevel
            , bonusCurrentLevel = bonusCurrentLevel
            , assetUrl = assetUrl
            , bonusNextLevel = bonusNextLevel
        ) 
    }
    
    /**
     * Writes all fourteen fields in the same order as fieldNames, each as its name and then its
     * value; nullable values are handed to their adapter as they are. The names here are separate
     * string literals, so renaming a key means changing both this method and fieldNames.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: SelmenixCard) {
        writer.W("id")
        // Each field uses the same d_2 member or wrapper as its read branch, so a change on one
        // side must be mirrored on the other.
        d_2.a.a(writer, customScalarAdapters, value.id)
        
        writer.W("isAvailable")
        d_2.f.a(writer, customScalarAdapters, value.isAvailable)
        
        writer.W("level")
        d_2.b.a(writer, customScalarAdapters, value.level)
        
        writer.W("description")
        d_2.i.a(writer, customScalarAdapters, value.description)
        
        writer.W("teamId")
        d_2.a.a(writer, customScalarAdapters, value.teamId)
        
        writer.W("eventId")
        d_2.i.a(writer, customScalarAdapters, value.eventId)
        
        writer.W("stock")
        d_2.k.a(writer, customScalarAdapters, value.stock)
        
        writer.W("printed")
        d_2.k.a(writer, customScalarAdapters, value.printed)
        
        writer.W("category")
        d_2.b(d_2.c(CardCountAdapter, false)).a(writer, customScalarAdapters, value.category)
        
        writer.W("team")
        d_2.b(d_2.c(TeamShirtAdapter.instance, false)).a(writer, customScalarAdapters, value.team)
        
        writer.W("userLevel")
        d_2.k.a(writer, customScalarAdapters, value.userLevel)
        
        writer.W("bonusCurrentLevel")
        d_2.j.a(writer, customScalarAdapters, value.bonusCurrentLevel)
        
        writer.W("assetUrl")
        d_2.i.a(writer, customScalarAdapters, value.assetUrl)
        
        writer.W("bonusNextLevel")
        d_2.j.a(writer, customScalarAdapters, value.bonusNextLevel)
        
    }
}
