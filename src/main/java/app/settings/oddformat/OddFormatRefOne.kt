package app.settings.oddformat

import com.selmenix.settings.oddFormat.SettingOddFormatViewModel
import odds.OddFormat

/**
 * Passes each chosen OddFormat straight to updateOddFormat on the view model.
 */
class OddFormatRefOne(private val model: SettingOddFormatViewModel) : (OddFormat) -> Unit {
    override fun invoke(p1: OddFormat) = model.setOddFormat(p1)
}
