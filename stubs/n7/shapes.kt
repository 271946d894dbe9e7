// Stand-in for obfuscated material shape classes (k_2 = ShapeAppearanceModel with v = toBuilder, q = setAllCorners,
// p = setAllCornerSizes, m = build; j_2 = RoundedCornerTreatment; i_2 = RelativeCornerSize;
// g_2 = MaterialShapeDrawable with Y = setFillColor); hands on to com.google.android.material.shape.
package n7

import android.content.res.ColorStateList
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

typealias j_2 = RoundedCornerTreatment

typealias i_2 = RelativeCornerSize

class k_2 {
    fun v(): Builder = Builder(ShapeAppearanceModel().toBuilder())

    class Builder(private val builder: ShapeAppearanceModel.Builder) {
        fun q(treatment: CornerTreatment): Builder = apply { builder.setAllCorners(treatment) }

        fun p(size: CornerSize): Builder = apply { builder.setAllCornerSizes(size) }

        fun m(): ShapeAppearanceModel = builder.build()
    }
}

class g_2(model: ShapeAppearanceModel) : MaterialShapeDrawable(model) {
    fun Y(color: ColorStateList?) = setFillColor(color)
}
