/*
 * Displays its drawable through one matrix that first fits and centres the whole image. Pinches
 * then scale it about the fingers, and once it is zoomed past the fitted size, one-finger drags
 * pan it. fitImage resets the matrix and currentZoom whenever the drawable or view size changes.
 * The scale detector and onTouchEvent post their changes onto that same matrix, and state keeps a
 * drag from panning during or right after a pinch.
 */
package my.com.galridex.customer.photoutils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import my.com.galridex.customer.R

/**
 * An image fitted to the view that, while zoom_enabled, the user can pinch to zoom and drag
 * when zoomed in. currentZoom is relative to the fitted size, between 1 and MAX_ZOOM.
 */
class DynamicImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var isZoomEnabled: Boolean
    var currentZoom = 1f
        private set

    private var state = ImageActionState.NONE
    private val last = PointF()
    private val zoomMatrix = Matrix()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            state = ImageActionState.ZOOM
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the resulting zoom, then turns it back into a step: at 3.5 with a pinch
            // factor of 1.5 the target 5.25 becomes 4, so the step is about 1.14.
            val factor = (currentZoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM) / currentZoom
            currentZoom *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Handing the matrix over again after each change makes the view draw the new
            // transform.
            imageMatrix = zoomMatrix
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            state = ImageActionState.NONE
        }
    })

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DynamicImageView)
        isZoomEnabled = attributes.getBoolean(R.styleable.DynamicImageView_zoom_enabled, true)
        attributes.recycle()
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    // FIT THE WHOLE IMAGE IN THE VIEW, CENTRED, AND FORGET ANY ZOOM
    private fun fitImage() {
        val image = drawable ?: return
        // Before layout the size is zero, so the call made when a drawable is set returns here and
        // onSizeChanged fits the image later.
        if (width == 0 || height == 0 || image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return
        // Takes the smaller ratio so both sides fit: a 2000x1000 image in a 1080x1920 view gets
        // 0.54, is drawn 1080x540 and is shifted down 690.
        val scale = minOf(width.toFloat() / image.intrinsicWidth, height.toFloat() / image.intrinsicHeight)
        zoomMatrix.setScale(scale, scale)
        zoomMatrix.postTranslate((width - image.intrinsicWidth * scale) / 2, (height - image.intrinsicHeight * scale) / 2)
        currentZoom = 1f
        imageMatrix = zoomMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isZoomEnabled) return super.onTouchEvent(event)
        // The detector sees each event first, so onScaleBegin can switch state to ZOOM before
        // ACTION_MOVE is checked.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                last.set(event.x, event.y)
                state = ImageActionState.DRAG
            }
            MotionEvent.ACTION_MOVE -> if (state == ImageActionState.DRAG && currentZoom > 1f) {
                zoomMatrix.postTranslate(event.x - last.x, event.y - last.y)
                imageMatrix = zoomMatrix
                last.set(event.x, event.y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> state = ImageActionState.NONE
        }
        return true
    }

    companion object {
        const val MAX_ZOOM = 4f
    }
}
