/*
 * Shows the exact-match search results as rows of the main trip layout, using each trip's own
 * pickup and drop-off stations for the times and names. onCreateViewHolder inflates a row and
 * wraps it in CollapseItemViewHolder, which saves the layout's starting noSeats text and colours.
 * onBindViewHolder then fills in the seat state, the price, the service badge and the station
 * names in the stored language. It also sets a click listener that passes the trip and the
 * adapter's two station IDs to OnTripClicked. The language is read from SharedPreferenceHelper on
 * each bind, so a change shows on rows bound after it.
 */
package com.dranorel.gominipassenger.ui.searchResult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.MainTripLayoutBinding
import com.dranorel.gominipassenger.pojo.Trip
import com.dranorel.gominipassenger.util.CommonUtils

/**
 * The list is read only by index and size, so rows keep the given order. selectedStationID and
 * selectedDropOffStationID are never displayed; they are passed unchanged to every click callback.
 */
class SearchExactResultAdapter(
    private val context: Context,
    private val list: List<Trip>,
    private val selectedStationID: Int,
    private val selectedDropOffStationID: Int,
    private val onTripClicked: OnTripClicked
) : RecyclerView.Adapter<ViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: MainTripLayoutBinding =
            MainTripLayoutBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        // Every view type gets this holder type, which is what lets onBindViewHolder cast without
        // checking.
        return CollapseItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val trip: Trip = list[position]

        val holder = viewHolder as CollapseItemViewHolder
        // Both times come from myStation and myDropOffStation, not from the trip's start and end
        // times. The !! throws for a trip that lacks either station.
        holder.binding.fromTime.text = CommonUtils.formatTimeToAmPm(trip.myStation!!.getStationTime(),1)
        holder.binding.toTime.text = CommonUtils.formatTimeToAmPm(trip.myDropOffStation!!.getStationTime(),1)
        // Zero seats shows the sold-out text in red and hides the count. Other trips restore the
        // row's original text, colour and count visibility.
        if (trip.seatCountAvailable == 0) {
            holder.binding.noSeats.setText(R.string.all_seats_sold)
            holder.binding.noSeats.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.hot_red
                )
            )
            holder.binding.seats.visibility = View.GONE
            holder.binding.seats.visibility = View.GONE

        } else {
            holder.binding.noSeats.text = holder.noSeatsText
            holder.binding.noSeats.setTextColor(holder.noSeatsColors)
            holder.binding.seats.visibility = View.VISIBLE
            holder.binding.seats.text = trip.seatCountAvailable.toString()
        }
        // The check is exact float equality. Price 50.0 with max 50.0 shows "50" and the egp
        // string. Price 50.9 with max 80.0 shows "80 - 50" and the egp string, because the max
        // comes first and toInt truncates.
        if (trip.tripTicketPrice == trip.tripTicketPriceMax) {
            holder.binding.price.text =
                trip.tripTicketPrice.toInt().toString() + " " + context.getString(R.string.egp)
        } else {
            holder.binding.price.text =
                trip.tripTicketPriceMax.toInt().toString() + " - " + trip.tripTicketPrice.toInt()
                    .toString() + " " + context.getString(R.string.egp)
        }
        // The match is case-sensitive. "NORMAL" gets the premium label, colour and icon, and any
        // other value falls to the economy branch.
        if (trip.tripService == "NORMAL") {
            holder.binding.tvTripType.text = context.getText(R.string.premium)
            holder.binding.tvTripType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.premium_color
                )
            )

            holder.binding.imTripType.setImageResource(R.drawable.ic_premium)
        } else {
            holder.binding.tvTripType.text = context.getText(R.string.economy)
            holder.binding.tvTripType.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.carrotorange
                )
            )
            holder.binding.imTripType.setImageResource(R.drawable.ic_economy)
        }
        holder.binding.seats.text = trip.seatCountAvailable.toString()
        // Only "en" picks English names laid out left to right. Any other value gets Arabic names
        // laid out right to left. getPreferenceHelper() must not return null here.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            holder.binding.fromCity.text = trip.myStation!!.getStationNameEn()
            holder.binding.toCity.text = trip.myDropOffStation!!.getStationNameEn()
            holder.binding.fromCity.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding.toCity.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            holder.binding.fromCity.text = trip.myStation!!.getStationNameAr()
            holder.binding.toCity.text = trip.myDropOffStation!!.getStationNameAr()
            holder.binding.fromCity.layoutDirection = View.LAYOUT_DIRECTION_RTL
            holder.binding.toCity.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // The lambda captures this bind's trip. Rebinding a recycled holder replaces the listener,
        // so a click reports the trip that row shows now.
        viewHolder.itemView.setOnClickListener { view: View? ->
            onTripClicked.onTripClicked(
                trip,
                selectedStationID,
                selectedDropOffStationID,
                trip.tripClass
            )
        }
        // The arrow is set opposite to the names: "ar" gives it left to right and any other value
        // right to left. A value that is neither "en" nor "ar" therefore gets Arabic names with
        // the English arrow direction.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            holder.binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            holder.binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Built once for each inflated row, before any bind runs. noSeatsText and noSeatsColors
     * therefore hold the layout's defaults, which the seat branch uses to reset rows.
     */
    inner class CollapseItemViewHolder(var binding: MainTripLayoutBinding) :
        ViewHolder(binding.root) {
        val noSeatsText: CharSequence = binding.noSeats.text
        val noSeatsColors = binding.noSeats.textColors
    }

     /**
      * Receives the clicked trip, the two station IDs given to the adapter, and that trip's
      * tripClass.
      */
     interface OnTripClicked {
         fun onTripClicked(
            trip: Trip?,
            stationID: Int,
            dropOffStationID: Int,
            tripClass: String?
        )
    }
}
