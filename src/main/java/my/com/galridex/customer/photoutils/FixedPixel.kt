/*
 * Names three anchor positions as enum constants: center, top-left and bottom-right.
 */
package my.com.galridex.customer.photoutils

enum class FixedPixel {
    CENTER,
    TOP_LEFT,
    BOTTOM_RIGHT
}
