// Stand-in for Creative Kit's sticker (see SnapCreative.kt): size in dp, position as fractions of the screen.
package com.snap.creativekit.media

import java.io.File

class SnapSticker(val file: File) {
    private var width = 0f
    private var height = 0f
    private var posX = 0.5f
    private var posY = 0.5f
    private var rotation = 0f

    fun setWidth(width: Float) { this.width = width }
    fun setHeight(height: Float) { this.height = height }
    fun setPosX(posX: Float) { this.posX = posX }
    fun setPosY(posY: Float) { this.posY = posY }
    fun setRotationDegreesClockwise(degrees: Float) { rotation = degrees }
}
