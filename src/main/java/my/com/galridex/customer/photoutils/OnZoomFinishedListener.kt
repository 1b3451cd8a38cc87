/*
 * Declares one no-argument callback, onZoomFinished, for implementers to run when zooming ends.
 */
package my.com.galridex.customer.photoutils

interface OnZoomFinishedListener {
    fun onZoomFinished()
}
