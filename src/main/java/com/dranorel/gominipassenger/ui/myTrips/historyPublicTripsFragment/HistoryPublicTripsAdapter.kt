/*
 * Binds each past trip into a card with the pick-up and drop-off station names in the stored
 * language. Each station's time and date both come from its stationTime, through
 * CommonUtils.formatTimeToAmPm with modes 1 and 3. update appends to the ArrayList passed to the
 * constructor, so the caller's list grows too, then redraws every row.
 */
package com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemOldTripsBinding
import com.dranorel.gominipassenger.pojo.TripDetails
import com.dranorel.gominipassenger.util.CommonUtils

/**
 * Past trips, page after page (update appends). The rate entry shows only for a trip that can still
 * be rated; any tap on the card opens its actions through onMoreClicked.
 */
class HistoryPublicTripsAdapter(
    private val context: Context,
    private val trips: ArrayList<TripDetails>,
    private val onItemClicked: OnItemClicked
) : RecyclerView.Adapter<HistoryPublicTripsAdapter.TripViewHolder>() {

    interface OnItemClicked {
        fun onMoreClicked(tripDataModel: TripDetails?)
    }

    fun update(newTrips: List<TripDetails>?) {
        // A null page leaves the list and the display unchanged. An empty page still triggers a
        // full redraw.
        if (newTrips == null) return
        trips.addAll(newTrips)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder(ItemOldTripsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        val trip = trips[position]
        // The language is read at every bind, so rows bound after a language change use the other
        // names.
        val english = SharedPreferenceHelper.preferenceHelper!!.lang == "en"
        with(holder.binding) {
            departureStationName.text = if (english) trip.myStation?.stationNameEn else trip.myStation?.stationNameAr
            departureTime.text = CommonUtils.formatTimeToAmPm(trip.myStation?.stationTime, 1)
            departureDate.text = CommonUtils.formatTimeToAmPm(trip.myStation?.stationTime, 3)
            arrivalStationName.text = if (english) trip.myDropOffStation?.stationNameEn else trip.myDropOffStation?.stationNameAr
            arrivalTime.text = CommonUtils.formatTimeToAmPm(trip.myDropOffStation?.stationTime, 1)
            arrivalDate.text = CommonUtils.formatTimeToAmPm(trip.myDropOffStation?.stationTime, 3)
            // Only a hasRating of exactly 1 shows the rate entry; any other value hides it.
            rateLayout.visibility = if (trip.hasRating == 1) View.VISIBLE else View.GONE
            // The card, the rate entry and the book-again entry all send the same trip to
            // onMoreClicked, and nothing in the call says which view was tapped.
            val more = View.OnClickListener { onItemClicked.onMoreClicked(trip) }
            holder.itemView.setOnClickListener(more)
            rateLayout.setOnClickListener(more)
            bookAgainLayout.setOnClickListener(more)
        }
    }

    override fun getItemCount(): Int = trips.size

    class TripViewHolder(var binding: ItemOldTripsBinding) : RecyclerView.ViewHolder(binding.root)
}
