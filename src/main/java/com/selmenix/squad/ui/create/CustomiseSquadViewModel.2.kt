package com.selmenix.squad.ui.create

/**
 * Character limit, private to this file.
 */
private const val MAX_CHAR_SQUAD = 28
