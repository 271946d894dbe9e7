package app.text.style

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/**
 * Factory class responsible for creating TypefaceSpan instances.
 */
object TypefaceSpanFactory {
    /**
     * Creates a new TypefaceSpan with the specified typeface.
     * @param typeface The typeface to be used in the span
     * @return A new TypefaceSpan instance configured with the provided typeface
     */
    fun createSpan(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
}
