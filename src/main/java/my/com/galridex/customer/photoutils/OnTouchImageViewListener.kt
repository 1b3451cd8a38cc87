/*
 * Declares one callback, onMove, with no arguments, for implementers to react to movement.
 */
package my.com.galridex.customer.photoutils

interface OnTouchImageViewListener {
    fun onMove()
}
