package resources

import com.selmenix.squad.R

/** The font resources that the views name. */
object Fonts {
    val primary: Int get() = R.font.roobert_medium
}
