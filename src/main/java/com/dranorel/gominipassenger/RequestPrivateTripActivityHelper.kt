/*
 * Routes address picking for the request-trip screen through PlacesActivity and keeps the picked
 * main pickup and destination coordinates for the activity to read. pickupAutocomplete and
 * destinationAutocomplete start the search with a request code and a city polygon; the activity
 * must forward its onActivityResult here. That method branches on the request code and the
 * returned pickup_points value to set pickupLatLng, destinationLatLng or an extra pickup row, and
 * mirrors the address onto the matching button. The cancel listener trims the activity's
 * alertDialogs list.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.dranorel.gominipassenger.databinding.ActivityRequestPrivateTripBinding
import com.dranorel.gominipassenger.pojo.PickupPoint
import com.dranorel.gominipassenger.ui.places.PlacesActivity
import com.dranorel.gominipassenger.ui.requestPrivateTrip.RequestPrivateTripActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of RequestPrivateTripActivity: addresses are searched in
 * PlacesActivity inside the city's polygon. The main pickup and the destination come back as
 * LatLng; an extra pickup row (pickupAutocomplete(1)) fills that row's PickupPoint.
 */
class RequestPrivateTripActivityHelper(
    private val activity: RequestPrivateTripActivity,
    private val binding: ActivityRequestPrivateTripBinding
) {

    /**
     * Pickup search bounds; when empty, pickupAutocomplete falls back to parsing
     * activity.fromPolygon on each call.
     */
    private var polygonList: ArrayList<LatLng> = ArrayList()
    /**
     * Null until a pickup result comes back; only onActivityResult can set it, and a later pick
     * replaces it.
     */
    var pickupLatLng: LatLng? = null
        private set
    /**
     * Null until a destination result comes back; like pickupLatLng, written only by
     * onActivityResult.
     */
    var destinationLatLng: LatLng? = null
        private set

    /**
     * Stores the caller's list object itself, not a copy of its points.
     */
    fun setPolygonList(polygonList: ArrayList<LatLng>) {
        this.polygonList = polygonList
    }

    fun formatPolygonList(polygon: String?): ArrayList<LatLng> = CommonUtils.formatPolygonList(polygon)

    /**
     * Swaps in a new empty list rather than clearing, so a list passed earlier to setPolygonList
     * keeps its points for its owner; the next pickup search then parses fromPolygon.
     */
    fun clearPolygonList() {
        polygonList = ArrayList()
    }

    /**
     * pickupRow 0 is the main pickup, 1 the extra pickup row tapped last (activity.buttonNo).
     */
    fun pickupAutocomplete(pickupRow: Int) {
        // A non-empty stored polygon takes priority over the fromPolygon string.
        val polygon = if (polygonList.isNotEmpty()) polygonList else formatPolygonList(activity.fromPolygon)
        activity.startActivityForResult(
            Intent(activity, PlacesActivity::class.java)
                .putExtra("departure", true)
                .putExtra("from_city", binding.fromValue.text.toString())
                .putExtra("pickup_points", pickupRow)
                .putParcelableArrayListExtra("private_from_polygon", polygon),
            REQUEST_PICKUP
        )
    }

    /**
     * Always parses activity.toPolygon; the stored polygonList is not consulted for destinations.
     */
    fun destinationAutocomplete() {
        activity.startActivityForResult(
            Intent(activity, PlacesActivity::class.java)
                .putExtra("departure", false)
                .putExtra("to_city", binding.toValue.text.toString())
                .putParcelableArrayListExtra("private_to_polygon", formatPolygonList(activity.toPolygon)),
            REQUEST_DESTINATION
        )
    }

    /**
     * Cancelling the destination city picker stops tracking it, as for the origin picker.
     */
    fun setOnAlertDialogCancelListener(alertDialog: AlertDialog) {
        // Each cancel removes whatever dialog is first in activity.alertDialogs; with an empty
        // list it does nothing. The list must be non-null when the cancel fires.
        alertDialog.setOnCancelListener {
            if (activity.alertDialogs!!.size > 0) {
                activity.alertDialogs!!.removeAt(0)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or missing data leaves both LatLngs, the rows and the buttons as they
        // were.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val address = data.getStringExtra("address")
        // Missing coordinates read as 0.0, giving a LatLng at 0.0, 0.0.
        val latLng = LatLng(data.getDoubleExtra("lat", 0.0), data.getDoubleExtra("lng", 0.0))
        // A missing pickup_points extra reads as 0, so the result is treated as the main pickup.
        if (requestCode == REQUEST_PICKUP && data.getIntExtra("pickup_points", 0) == 1) {
            val row = activity.buttonNo
            activity.pickupButtons!![row].text = address
            // Pads with nulls while size <= row so that index row exists; e.g. size 1 and row 2
            // adds two nulls, then slot 2 is overwritten. Rows skipped over stay null until they
            // are picked.
            while (activity.pickupPointArrayList!!.size <= row) activity.pickupPointArrayList!!.add(null)
            activity.pickupPointArrayList!![row] = PickupPoint(address, latLng.longitude, latLng.latitude)
        } else if (requestCode == REQUEST_PICKUP) {
            // Only the main pickup is kept as LatLng here; extra rows live only in
            // pickupPointArrayList.
            pickupLatLng = latLng
            activity.setSourceAddress(address)
            binding.autocompletePickupButton.text = address
        } else if (requestCode == REQUEST_DESTINATION) {
            destinationLatLng = latLng
            activity.setDestAddress(address)
            binding.autocompleteDestinationButton.text = address
        }
    }

    /**
     * Shared by both launchers and onActivityResult; any other request code changes nothing.
     */
    companion object {
        private const val REQUEST_PICKUP = 10
        private const val REQUEST_DESTINATION = 11
    }
}
