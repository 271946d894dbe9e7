/*
 * Holds the values of a graphics layer: transforms, alpha, clipping, shape, elevation, color
 * filter, size and density. Each setter compares the new value with the stored one. Only when they
 * differ does it OR that property's own bit into dirtyFlags and store the value. Size and density
 * are only read, through getSize, toPx and getDensity.
 */
package app.graphics.paint

import geometry.SizeUnspecified
import unit.Density
import unit.DensityImpl

class LorroLixFields : GraphicsLayerScope {
    /**
     * Bits in use: scaleX 1, scaleY 2, cameraDistance 4, rotationX 8, translationX 16,
     * translationY 32, transformOrigin 64, transformOriginPrev 128, shadowElevation 256, rotationZ
     * 512, alpha 1024, elevation 2048, clipShape 4096, shape 8192, clip 16384, colorFilter 32768.
     * This class only adds bits and never clears them.
     */
    private var dirtyFlags: Int = 0
    /**
     * These fields are public, so writing one directly skips the change check and leaves
     * dirtyFlags untouched. Only the setters record a change.
     */
    @JvmField var rotationX: Float = 0f
    @JvmField var translationX: Float = 0f
    @JvmField var translationY: Float = 0f
    @JvmField var shadowElevation: Float = 0f
    @JvmField var rotationZ: Float = 0f
    @JvmField var alpha: Float = 1f
    @JvmField var clip: Boolean = false
    @JvmField var clipShape: Long = CompetitionDivision.unspecified
    @JvmField var scaleX: Float = 1f
    @JvmField var scaleY: Float = 1f
    @JvmField var cameraDistance: Float = 1f
    @JvmField var transformOrigin: Long = Offset.zero
    @JvmField var transformOriginPrev: Long = Offset.zero
    @JvmField var elevation: Float = 8f
    @JvmField var shape: Shape = RectangleShapes.rectangle
    @JvmField var colorFilter: Int = 0
    @JvmField var size: Long = SizeUnspecified.packed
    /**
     * toPx and getDensity both delegate to this object, so replacing it changes the result of
     * both.
     */
    @JvmField var density: Density = DensityImpl(1.0f, 1.0f)

    override fun setScaleY(value: Float) {
        // Float comparison follows IEEE rules. Setting -0f over 0f counts as no change, so no bit
        // is raised. Setting NaN always counts as a change, even when NaN is already stored.
        if (scaleY != value) {
            dirtyFlags = dirtyFlags or 2
            scaleY = value
        }
    }

    override fun setRotationX(value: Float) {
        if (rotationX != value) {
            dirtyFlags = dirtyFlags or 8
            rotationX = value
        }
    }

    override fun setTranslationY(value: Float) {
        if (translationY != value) {
            dirtyFlags = dirtyFlags or 32
            translationY = value
        }
    }

    override fun getSize(): Long {
        return size
    }

    override fun setCameraDistance(value: Float) {
        if (cameraDistance != value) {
            dirtyFlags = dirtyFlags or 4
            cameraDistance = value
        }
    }

    override fun toPx(): Float {
        return density.toPx()
    }

    override fun getDensity(): Float {
        return density.getDensity()
    }

    override fun setTranslationX(value: Float) {
        if (translationX != value) {
            dirtyFlags = dirtyFlags or 16
            translationX = value
        }
    }

    override fun setColorFilterValue(value: Int) {
        if (colorFilter != value) {
            dirtyFlags = dirtyFlags or 32768
            colorFilter = value
        }
    }

    override fun setTransformOrigin(value: Long) {
        if (transformOrigin != value) {
            dirtyFlags = dirtyFlags or 64
            transformOrigin = value
        }
    }

    override fun setScaleX(value: Float) {
        if (scaleX != value) {
            dirtyFlags = dirtyFlags or 1
            scaleX = value
        }
    }

    override fun setShape(value: Shape) {
        // The comparison uses equals, so an equal but distinct Shape instance neither raises bit
        // 8192 nor replaces the stored one.
        if (shape != value) {
            dirtyFlags = dirtyFlags or 8192
            shape = value
        }
    }

    override fun setElevation(value: Float) {
        if (elevation != value) {
            dirtyFlags = dirtyFlags or 2048
            elevation = value
        }
    }

    override fun markDirtyShape() {
        // Both compared values are always null, so the flag is never raised.
        val previous: Any? = null
        if (previous != null) {
            dirtyFlags = dirtyFlags or 131072
        }
    }

    override fun setTransformOriginPrev(value: Long) {
        if (transformOriginPrev != value) {
            dirtyFlags = dirtyFlags or 128
            transformOriginPrev = value
        }
    }

    override fun setShadowElevation(value: Float) {
        if (shadowElevation != value) {
            dirtyFlags = dirtyFlags or 256
            shadowElevation = value
        }
    }

    override fun setRotationZ(value: Float) {
        if (rotationZ != value) {
            dirtyFlags = dirtyFlags or 512
            rotationZ = value
        }
    }

    override fun setClipShape(value: Long) {
        if (clipShape != value) {
            dirtyFlags = dirtyFlags or 4096
            clipShape = value
        }
    }

    override fun setAlpha(value: Float) {
        if (alpha != value) {
            dirtyFlags = dirtyFlags or 1024
            alpha = value
        }
    }

    override fun setClip(value: Boolean) {
        if (clip != value) {
            dirtyFlags = dirtyFlags or 16384
            clip = value
        }
    }
}
