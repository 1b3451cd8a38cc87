/*
 * Lists five interaction states for an image, visible only inside this module.
 */
package my.com.galridex.customer.photoutils

internal enum class ImageActionState { // Image states
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
