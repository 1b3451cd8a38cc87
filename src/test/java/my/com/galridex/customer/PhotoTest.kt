/*
 * Adds document photos through the camera on the new-delivery sheet, then either opens one in
 * ActivityPhoto and pinches it, or deletes them all by long-pressing each and confirming. pinch
 * builds the two-finger gesture by hand from MotionEvents, so the viewer's zoom handling receives
 * a full pointer sequence: down, second pointer down, moves, second pointer up, up.
 */
package my.com.galridex.customer

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import my.com.galridex.customer.activities.ActivityPhoto
import my.com.galridex.customer.dialogs.DialogWarning
import my.com.galridex.customer.photoutils.DynamicImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Host

@RunWith(RobolectricTestRunner::class)
class PhotoTest : AppTest() {
    @Test
    fun documentPhotoOpensInTheViewerAndZooms() {
        val home = logIn()
        val sheet = openNewDelivery(home)
        sheet.findViewById<View>(R.id.take_photo_button).performClick()
        answerCamera(home)
        val photos = sheet.findViewById<RecyclerView>(R.id.recycler_view_document)
        idle()
        photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_thumbnail).performClick()

        val viewer = Host.run() as ActivityPhoto
        val image = viewer.findViewById<DynamicImageView>(R.id.image_view)
        assertNotNull(image.drawable)
        // The viewer starts unzoomed at 1. Doubling the finger spread from 200 to 400 pixels must
        // push the zoom past 1.5, which leaves room for a scale that is not exactly 2.
        assertEquals(1f, image.currentZoom)
        pinch(image, from = 200f, to = 400f)
        assertTrue(image.currentZoom > 1.5f)
    }

    @Test
    fun photosAreDeletedOneAfterAnother() {
        val home = logIn()
        val sheet = openNewDelivery(home)
        repeat(3) {
            sheet.findViewById<View>(R.id.take_photo_button).performClick()
            answerCamera(home)
        }
        val photos = sheet.findViewById<RecyclerView>(R.id.recycler_view_document)
        // The first row is deleted each time; the rows below move up without being bound again.
        repeat(3) {
            idle()
            // Long-pressing a thumbnail opens the DialogWarning that confirms the deletion.
            photos.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image_thumbnail).performLongClick()
            idle()
            val warning = home.supportFragmentManager.findFragmentByTag(DialogWarning.TAG) as DialogWarning
            (warning.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        assertEquals(0, photos.adapter!!.itemCount)
    }

    /** Two fingers on the view's centre move apart, from `from` to `to` pixels between them. */
    private fun pinch(view: View, from: Float, to: Float) {
        // Both fingers sit on the view's horizontal centre line, pointer 0 at x minus half the
        // span and pointer 1 at x plus half, so they are span apart. For a view 400 pixels wide
        // and a span of 200, x is 200 and the fingers are at 100 and 300.
        val x = view.width / 2f
        val y = view.height / 2f
        // Every event shares this down time, so the view treats them all as one gesture.
        val time = SystemClock.uptimeMillis()
        fun event(action: Int, span: Float, count: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, count,
            Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(count) { MotionEvent.PointerCoords().apply { this.x = x + (if (it == 0) -span else span) / 2; this.y = y; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        // The pointer index goes into the action's index bits, so the second finger is reported as
        // pointer 1.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2))
        // Ten moves spread the span evenly from 200 to 400: step 1 gives 220 and step 10 gives
        // 400.
        for (step in 1..10) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 1))
    }
}
