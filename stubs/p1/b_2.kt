// Stands in for Compose UI's Alignment companion (b_2.a_2), its alignments lettered in declaration order.
package p1

import androidx.compose.ui.Alignment

object b_2 {
    object a_2 {
        val a = Alignment.TopStart
        val b = Alignment.TopCenter
        val c = Alignment.TopEnd
        val d = Alignment.CenterStart
        val e = Alignment.Center
        val f = Alignment.CenterEnd
        val g = Alignment.BottomStart
        val h = Alignment.BottomCenter
        val i = Alignment.BottomEnd
        val j = Alignment.Top
        val k = Alignment.CenterVertically
        val l = Alignment.Bottom
        val m = Alignment.Start
        val n = Alignment.CenterHorizontally
        val o = Alignment.End
    }
}
