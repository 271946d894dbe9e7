/*
 * Callable object that forwards each picked odd format to the view model's setOddFormat.
 */
package app.settings.oddformat

import com.selmenix.settings.oddFormat.SettingOddFormatViewModel
import odds.OddFormat

class OddFormatRefFour(private val model: SettingOddFormatViewModel) : (OddFormat) -> Unit {
    override fun invoke(format: OddFormat) = model.setOddFormat(format)
}
