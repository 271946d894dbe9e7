package c4

import android.content.Context
import androidx.core.content.ContextCompat

/** Stand-in for the obfuscated AndroidX colour lookup; hands on to ContextCompat. */
object ColorResolver {
    object ColorLookup {
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
