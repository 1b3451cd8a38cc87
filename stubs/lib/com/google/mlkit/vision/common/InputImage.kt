// Stand-in for ML Kit's InputImage (com.google.mlkit is not served): the bitmap handed to the
// text recogniser; the recogniser here reads none of it.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor() {
    /**
     * fromBitmap takes any rotationDegrees; ML Kit allows only 0, 90, 180 or 270.
     */
    companion object {
        /** Takes a platform-typed bitmap, as the Java original does; a null one throws. */
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?, rotationDegrees: Int) = InputImage().also { requireNotNull(bitmap) { "bitmap" } }
    }
}
