/*
 * Bundles a mutable zoom scale, a focus point and an optional ScaleType into one value.
 */
package my.com.galridex.customer.photoutils

import android.widget.ImageView

data class ZoomVariables(
    var scale: Float,
    var focusX: Float,
    var focusY: Float,
    var scaleType: ImageView.ScaleType?,
)
