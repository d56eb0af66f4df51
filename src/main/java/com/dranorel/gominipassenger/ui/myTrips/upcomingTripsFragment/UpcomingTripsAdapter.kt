/*
 * Fills each upcoming trip card from the ActiveTripDetails at its position. Station names appear
 * in the stored language. Time and date come from each stationTime through
 * CommonUtils.formatTimeToAmPm with modes 1 and 3. A horizontal row of the trip's seats is drawn
 * by SeatsAdapter with the trip's class. A null list gives zero cards.
 */
package com.dranorel.gominipassenger.ui.myTrips.upcomingTripsFragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemCurrentTripsBinding
import com.dranorel.gominipassenger.pojo.ActiveTripDetails
import com.dranorel.gominipassenger.ui.myTrips.SeatsAdapter
import com.dranorel.gominipassenger.util.CommonUtils

/**
 * One card per upcoming trip: its two stations with date and time, and its booked seats. Any tap on
 * the card opens the trip's actions through onMoreClicked.
 */
class UpcomingTripsAdapter(
    private val activity: Activity,
    private val trips: ArrayList<ActiveTripDetails>?,
    private val onItemClicked: OnItemClicked
) : RecyclerView.Adapter<UpcomingTripsAdapter.TripViewHolder>() {

    interface OnItemClicked {
        fun onMoreClicked(activeTripDetails: ActiveTripDetails?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        return TripViewHolder(ItemCurrentTripsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // this line is not reached with a null list.
        val trip = trips!![position]
        val english = SharedPreferenceHelper.preferenceHelper!!.lang == "en"
        with(holder.binding) {
            departureStationName.text = if (english) trip.myStation?.stationNameEn else trip.myStation?.stationNameAr
            departureTime.text = CommonUtils.formatTimeToAmPm(trip.myStation?.stationTime, 1)
            departureDate.text = CommonUtils.formatTimeToAmPm(trip.myStation?.stationTime, 3)
            arrivalStationName.text = if (english) trip.myDropOffStation?.stationNameEn else trip.myDropOffStation?.stationNameAr
            arrivalTime.text = CommonUtils.formatTimeToAmPm(trip.myDropOffStation?.stationTime, 1)
            arrivalDate.text = CommonUtils.formatTimeToAmPm(trip.myDropOffStation?.stationTime, 3)
            // A fresh layout manager and SeatsAdapter are set on every bind, so a recycled holder
            // shows this trip's seats rather than those of the trip it held before.
            seatRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // A trip without seatCodes gets an empty list, which leaves the seat row empty.
            seatRecycler.adapter = SeatsAdapter(activity, trip.seatCodes ?: ArrayList(), trip.tripClass)
            // The card and its directions, cancel-seats and cancel-trip entries all call
            // onMoreClicked with the same trip. The callback does not say which one was tapped.
            val more = View.OnClickListener { onItemClicked.onMoreClicked(trip) }
            holder.itemView.setOnClickListener(more)
            directions.setOnClickListener(more)
            cancelSeats.setOnClickListener(more)
            cancelTrip.setOnClickListener(more)
        }
    }

    override fun getItemCount(): Int = trips?.size ?: 0

    class TripViewHolder(var binding: ItemCurrentTripsBinding) : RecyclerView.ViewHolder(binding.root)
}
