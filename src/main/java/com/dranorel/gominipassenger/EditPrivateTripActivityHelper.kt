/*
 * Routes address picking for the edit-trip screen through PlacesActivity and writes the picked
 * place back into the activity. pickupAutocomplete and destinationAutocomplete start the search
 * with their own request codes and a city polygon. The activity must forward its onActivityResult
 * here, which branches on the request code and on the pickup_points value sent back, then updates
 * the main pickup, an extra pickup row or the destination, both in the activity's fields and on
 * its buttons.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.content.Intent
import com.dranorel.gominipassenger.databinding.ActivityEditPrivateTripBinding
import com.dranorel.gominipassenger.pojo.PickupPoint
import com.dranorel.gominipassenger.ui.editPrivateTrip.EditPrivateTripActivity
import com.dranorel.gominipassenger.ui.places.PlacesActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.google.android.gms.maps.model.LatLng

/**
 * Google-services flavour helper of EditPrivateTripActivity: new addresses are searched in
 * PlacesActivity inside the city's polygon; the main pickup and the destination take the place's
 * address and coordinates, an extra pickup row (pickupAutocomplete(1)) gets that row's PickupPoint.
 */
class EditPrivateTripActivityHelper(
    private val activity: EditPrivateTripActivity,
    private val binding: ActivityEditPrivateTripBinding
) {

    /**
     * Pickup search bounds set by the activity; while this list stays empty, pickupAutocomplete
     * parses activity.fromPolygon again on each call instead.
     */
    private var polygonList: ArrayList<LatLng> = ArrayList()

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up in
     * the next pickup search.
     */
    fun setPolygonList(polygonList: ArrayList<LatLng>) {
        this.polygonList = polygonList
    }

    fun formatPolygonList(polygon: String?): ArrayList<LatLng> = CommonUtils.formatPolygonList(polygon)

    /**
     * pickupRow 0 is the main pickup, 1 the extra pickup row tapped last (activity.buttonNo).
     */
    fun pickupAutocomplete(pickupRow: Int) {
        // A non-empty stored polygon wins; only when setPolygonList was never given points is the
        // fromPolygon string parsed.
        val polygon = if (polygonList.isNotEmpty()) polygonList else formatPolygonList(activity.fromPolygon)
        activity.startActivityForResult(
            Intent(activity, PlacesActivity::class.java)
                .putExtra("departure", true)
                .putExtra("from_city", binding.editFromValue.text.toString())
                .putExtra("pickup_points", pickupRow)
                .putParcelableArrayListExtra("private_from_polygon", polygon),
            REQUEST_PICKUP
        )
    }

    /**
     * The destination search always parses activity.toPolygon afresh; the stored polygonList is
     * never used here.
     */
    fun destinationAutocomplete() {
        activity.startActivityForResult(
            Intent(activity, PlacesActivity::class.java)
                .putExtra("departure", false)
                .putExtra("to_city", binding.editToValue.text.toString())
                .putParcelableArrayListExtra("private_to_polygon", formatPolygonList(activity.toPolygon)),
            REQUEST_DESTINATION
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a result without data leaves every field and button unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val address = data.getStringExtra("address")
        // Missing coordinates read as 0.0 and a missing address as null; both are passed on as
        // they are.
        val lat = data.getDoubleExtra("lat", 0.0)
        val lng = data.getDoubleExtra("lng", 0.0)
        // PlacesActivity has to return the pickup_points value it was started with; a missing
        // extra reads as 0, so such a pickup result updates the main pickup.
        if (requestCode == REQUEST_PICKUP && data.getIntExtra("pickup_points", 0) == 1) {
            // buttonNo must still name the row tapped before the search started and be a valid
            // index into pickupButtons, or the next line throws.
            val row = activity.buttonNo
            activity.pickupButtons!![row].text = address
            val pickupPoint = PickupPoint(address, lng, lat)
            // Pads with empty PickupPoints until the list reaches the row; e.g. size 1 and row 3
            // adds rows 1 and 2, then the point is appended as row 3. The point is built with the
            // address, then lng, then lat.
            while (activity.pickupPointArrayList!!.size < row) activity.pickupPointArrayList!!.add(PickupPoint(null, 0.0, 0.0))
            if (row < activity.pickupPointArrayList!!.size) activity.pickupPointArrayList!![row] = pickupPoint
            else activity.pickupPointArrayList!!.add(pickupPoint)
        } else if (requestCode == REQUEST_PICKUP) {
            // The main pickup updates its address, both coordinates and its button together, so
            // they always describe the same place.
            activity.setSourceAddress(address)
            activity.sourceLat = lat
            activity.sourceLong = lng
            binding.editAutocompletePickupButton.text = address
        } else if (requestCode == REQUEST_DESTINATION) {
            activity.setDestAddress(address)
            activity.destLat = lat
            activity.destLong = lng
            binding.editAutocompleteDestinationButton.text = address
        }
    }

    /**
     * Shared by both launchers and onActivityResult; a result carrying any other code passes all
     * branches and changes nothing.
     */
    companion object {
        private const val REQUEST_PICKUP = 10
        private const val REQUEST_DESTINATION = 11
    }
}
