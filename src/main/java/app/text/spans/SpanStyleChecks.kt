/*
 * True when a SpanStyle sets any of font family, style or weight.
 */
package app.text.spans

import text.SpanStyle

internal inline val SpanStyle.hasFontAttributes: Boolean
    get() {
        return fontFamily != null ||
                fontStyle != null ||
                fontWeight != null
    }
