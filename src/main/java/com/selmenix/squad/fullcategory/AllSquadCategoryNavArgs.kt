/*
 * Carries two string navigation values, key and name, each with a default.
 */
package com.selmenix.squad.fullcategory

data class AllSquadCategoryNavArgs(
    val key: String = "",
    val name: String = ""
)
