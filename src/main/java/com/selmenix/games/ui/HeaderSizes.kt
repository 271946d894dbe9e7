package com.selmenix.games.ui

// Heights in dp of the games header (games/header constraint sets): the expanded body and the collapsed bar.
const val ContentWidth = 240f
const val ItemSize = 64f
