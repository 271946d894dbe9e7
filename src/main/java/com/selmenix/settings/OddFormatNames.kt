package com.selmenix.settings

import com.selmenix.squad.R
import odds.OddFormat

/** The string resource naming this odds format in the settings list. */
fun OddFormat.getOddFormatString(): Int = when (this) {
    OddFormat.Selmenix -> R.string.profile_settings_odd_format_name_selmenix
    OddFormat.Default -> R.string.profile_settings_odd_format_name_decimal
    OddFormat.Fractional -> R.string.profile_settings_odd_format_name_fractional
    OddFormat.American -> R.string.profile_settings_odd_format_name_american
}
