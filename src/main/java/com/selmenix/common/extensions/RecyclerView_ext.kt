/*
 * Extension functions that configure RecyclerViews. clearItemDecorations removes every decoration.
 * scrollToFirstItem jumps or smooth-scrolls to position 0 and logs any failure. The two grid
 * setups first clear the decorations and add a single spacing decoration. They then install a
 * one-row horizontal GridLayoutManager that sizes each child from a fifth of its own width;
 * setUpReversedGrid also reverses the layout order.
 */
package com.selmenix.common.extensions

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.LogWriter
import ui.ReversedSpacingDecoration
import r9.SpacingDecoration

fun <T : RecyclerView> T.clearItemDecorations() {
    // Always removes index 0 until none remain, so the shifting indices never skip a decoration.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.scrollToFirstItem(smoothScroll: Boolean) {

    // Any exception from scrolling is logged and swallowed, never rethrown.
    try {

        if (smoothScroll) {
            smoothScrollToPosition(0)
        }else {
            scrollToPosition(0)
        }
    }
    catch (e: Exception) {
        LogWriter.logException(e)
    }
}

fun RecyclerView.setUpCardGrid() {

    // Clearing first keeps repeated calls from stacking spacing decorations.
    clearItemDecorations()
    val margin = SpacingDecoration(0, 0, -25, 0)
    addItemDecoration(margin)
    context?.apply {
        // Single-row horizontal grid. Every child's params are forced square at a fifth of width
        // and always accepted; for example, 1000 gives 200 by 200.
        object : GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                val calculatedWidth = width / 5

                lp?.width = calculatedWidth
                lp?.height = calculatedWidth
                try {
                    // When lp?.viewLayoutPosition equals 5, width becomes WRAP_CONTENT but height keeps the
                    // fifth. Any exception here is ignored.
                    if (lp?.viewLayoutPosition == 5 ) {
                        lp?.width = RecyclerView.LayoutParams.WRAP_CONTENT
                    }
                }
                catch (e: Exception){

                }

                return true
            }
        }.also {

            layoutManager = it
        }
    }
}

/**
 * Same as setUpCardGrid but with reverseLayout true, a ReversedSpacingDecoration, and no special
 * case for position 5, so every child is square.
 */
fun RecyclerView.setUpReversedGrid() {

    clearItemDecorations()
    val margin = ReversedSpacingDecoration(0, 0, 0, -25)

    addItemDecoration(margin)
    context?.apply {
        object : GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, true) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                val calculatedWidth = width/5
                lp?.width = calculatedWidth
                lp?.height = calculatedWidth
                return true
            }
        }.also {
            layoutManager = it
        }
    }
}
