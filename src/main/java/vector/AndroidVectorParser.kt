/*
 * Reads vector attributes through an XML parser, merging each TypedArray's changing-configuration
 * flags into config as values are read.
 */
package vector

import android.content.res.TypedArray
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0,
) {

    fun readFloat(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float,
    ) =
        TypedArrayUtils.getNamedFloat(typedArray, xmlParser, name, index, defaultValue).also {
            // getNamedFloat falls back to defaultValue when the attribute is absent; config is
            // updated either way.
            updateConfig(typedArray.changingConfigurations)
        }

    fun readString(
        typedArray: TypedArray,
        index: Int,
    ): String? = typedArray.getString(index).also {
        updateConfig(typedArray.changingConfigurations)
    }

    // Collects the configurations that the read values depend on
    fun updateConfig(resConfig: Int) {
        // Bitwise OR only adds flags, e.g. 0b01 then 0b10 gives 0b11.
        config = resConfig or config
    }
}
