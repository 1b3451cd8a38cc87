/*
 * Paints the text with a horizontal three-colour gradient that spans the view's width; each colour
 * attribute falls back to black.
 */
package my.com.galridex.customer.views

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import my.com.galridex.customer.R

/**
 * Text drawn left to right in the gradient of colorOne, colorTwo and colorThree.
 */
class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    val colors: IntArray

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        colors = intArrayOf(
            attributes.getColor(R.styleable.GradientTextView_colorOne, Color.BLACK),
            attributes.getColor(R.styleable.GradientTextView_colorTwo, Color.BLACK),
            attributes.getColor(R.styleable.GradientTextView_colorThree, Color.BLACK)
        )
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt here because it depends on the width. With no positions the colours sit evenly,
        // so at w=300 they fall at 0, 150 and 300, and CLAMP repeats the end colours beyond.
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
    }
}
