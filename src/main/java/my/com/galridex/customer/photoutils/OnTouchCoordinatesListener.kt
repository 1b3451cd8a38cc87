/*
 * Declares one callback that receives a view, a motion event and a bitmap-space point, each of
 * which may be null.
 */
package my.com.galridex.customer.photoutils

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

interface OnTouchCoordinatesListener {
    fun onTouchCoordinate(view: View?, event: MotionEvent?, bitmapPoint: PointF?)
}
