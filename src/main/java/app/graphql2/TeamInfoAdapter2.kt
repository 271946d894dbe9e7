package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TeamInfoAdapter2 : b_2<Any> {
    
    /**
     * a() and b() both index this list, so reorder it only together with their branches.
     */
    val fieldNames = listOf(
        "logo"     // 0
        ,"name"    // 1
    )
    
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: Any) {
        
        // value is typed Any, but anything other than a CompetitionDivision throws
        // ClassCastException here.
        val competitionDivision = value as RankingArchiveLight.CompetitionDivision
        
        writer.W(this.fieldNames[0])
        d_2.b(d_2.c(LogoAdapter, true)).a(
            writer, customScalarAdapters, competitionDivision.logo)
        
        writer.W(this.fieldNames[1])
        d_2.a.a(writer, customScalarAdapters, competitionDivision.name)
        
    }
    
    override fun b(reader: g_2, customScalarAdapters: q_2): Any {
        
        var logo : RankingArchiveLight.Logo? = null
        var name : String? = null
        
        while(true) {
            val peeked = reader.G0(this.fieldNames)
            when(peeked) {
                
                0 ->    logo = d_2.b(d_2.c(LogoAdapter, true)).b(
                    reader, customScalarAdapters) as RankingArchiveLight.Logo?
                
                1 ->    name = d_2.a.b(reader, customScalarAdapters) as String?
                
                else -> break
            }
        }
        
        // name is asserted with !!, so a division without a name throws NullPointerException. logo
        // may be absent and stays null.
        return RankingArchiveLight.CompetitionDivision(
            logo = logo,
            name = name!!
        )
        
    }
    
}
