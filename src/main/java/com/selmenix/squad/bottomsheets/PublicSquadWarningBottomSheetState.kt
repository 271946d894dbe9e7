/*
 * Holds the texts and optional click event the warning sheet displays.
 */
package com.selmenix.squad.bottomsheets

data class PublicSquadWarningBottomSheetState(
    val title: String,
    val subtitle: String,
    val lastSubtitle: String?,
    val ctaTitle: String,
    val clickType: PublicSquadWarningBottomSheet.ClickEvent?,
)
