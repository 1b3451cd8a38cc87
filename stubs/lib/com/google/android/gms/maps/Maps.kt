// Stand-in for Google Maps' SupportMapFragment, GoogleMap and camera updates (play-services-maps
// is not served). A renderer is not rebuilt: the map keeps what the app gives it and draws nothing.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

/** Hands its GoogleMap to each getMapAsync callback once its view exists. */
class SupportMapFragment : Fragment() {
    private val map = GoogleMap()
    private val pending = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pending.forEach { callback -> view.post { callback.onMapReady(map) } }
        pending.clear()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val view = view
        if (view == null) pending.add(callback) else view.post { callback.onMapReady(map) }
    }
}

class CameraUpdate internal constructor(val target: LatLng?, val zoom: Float?, val bounds: LatLngBounds?, val padding: Int)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom, null, 0)
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(null, null, bounds, padding)
}

class UiSettings {
    var isZoomControlsEnabled = false
}

class GoogleMap internal constructor() {
    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    val markers = ArrayList<Marker>()
    val uiSettings = UiSettings()
    var isMyLocationEnabled = false
    var minZoomPreference = 2f
        private set
    var padding = IntArray(4)
        private set
    var camera: CameraUpdate? = null
        private set
    var onMarkerClickListener: OnMarkerClickListener? = null
        private set

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.title, options.icon)
        markers.add(marker)
        return marker
    }

    /**
     * This stub only records the update as camera, and moveCamera does the same. The real
     * GoogleMap moves the view: it animates here and jumps in moveCamera.
     */
    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    fun moveCamera(update: CameraUpdate) {
        camera = update
    }

    fun setMinZoomPreference(zoom: Float) {
        minZoomPreference = zoom
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }
}
