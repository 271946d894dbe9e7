/*
 * Holds a WordBreaker built over the whole sequence for the given locale.
 */
package text.segmentation

import java.util.Locale

class TextBreaker(locale: Locale, sequence: CharSequence) {

    val breaker = WordBreaker(sequence, sequence.length, locale)
}
