package d9

import com.selmenix.squad.R

/** Attribute ids of the app's own views, read with obtainStyledAttributes. */
object StyleableIds {
    val SelmenixUnitView: IntArray get() = R.styleable.SelmenixUnitView
    val SelmenixUnitView_theme: Int get() = R.styleable.SelmenixUnitView_suvTheme
    val DailyRewardView: IntArray get() = R.styleable.DailyRewardFinalView
    val bonus: Int get() = R.styleable.DailyRewardFinalView_drBonus
    val rewardType: Int get() = R.styleable.DailyRewardFinalView_drRewardType
    val ArchiveRankingHeader: IntArray get() = R.styleable.ArchiveRankingHeader
    val ArchiveRankingHeader_headerType: Int get() = R.styleable.ArchiveRankingHeader_headerType
    val GradientProgressBar: IntArray get() = R.styleable.GradientProgressBar
    val GradientProgressBar_clipToOutline: Int get() = R.styleable.GradientProgressBar_gpbClipToOutline
    val GradientProgressBar_startColor: Int get() = R.styleable.GradientProgressBar_gpbStartColor
    val GradientProgressBar_endColor: Int get() = R.styleable.GradientProgressBar_gpbEndColor
}
