package settingsattrs

import com.selmenix.squad.R

/** The styleable of SettingsSectionView: index 0 the image mode, index 1 the title. */
object SettingsSectionStyleable {
    val attrs: IntArray get() = R.styleable.SettingsSectionView
}
