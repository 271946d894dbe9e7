/*
 * Reads and writes a RankingArchiveLight.CompetitionDivision as two keyed fields, logo and then
 * name. Writing takes both key names from fieldNames. Reading loops over the reported indices,
 * stores each value, and builds the division once the reader returns an index other than 0 or 1.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.GiftLockAdapter as LogoAdapter

object TeamInfoAdapter2 : b_2<RankingArchiveLight.CompetitionDivision> {
    
    val fieldNames = listOf(
        "logo"     // 0
        ,"name"    // 1
    )
    
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: RankingArchiveLight.CompetitionDivision) {
        
        val competitionDivision = value
        
        writer.W(this.fieldNames[0])
        // The logo goes through GiftLockAdapter under the LogoAdapter alias, wrapped with true
        // here and in the read branch; the two paths must keep the same wrapping.
        d_2.b(d_2.c(LogoAdapter, true)).a(
            writer, customScalarAdapters, competitionDivision.logo)
        
        writer.W(this.fieldNames[1])
        d_2.a.a(writer, customScalarAdapters, competitionDivision.name)
        
    }
    
    override fun b(reader: g_2, customScalarAdapters: q_2): RankingArchiveLight.CompetitionDivision {
        
        var logo : RankingArchiveLight.Logo? = null
        var name : String? = null
        
        while(true) {
            val peeked = reader.G0(this.fieldNames)
            when(peeked) {
                
                // The result is cast to RankingArchiveLight.Logo?, so a value of any other type
                // throws ClassCastException.
                0 ->    logo = d_2.b(d_2.c(LogoAdapter, true)).b(
                    reader, customScalarAdapters) as RankingArchiveLight.Logo?
                
                1 ->    name = d_2.a.b(reader, customScalarAdapters) as String?
                
                else -> break
            }
        }
        
        // name is required: if its index never came up, !! throws NullPointerException, while logo
        // may stay null.
        return RankingArchiveLight.CompetitionDivision(
            logo = logo,
            name = name!!
        )
        
    }
    
}
