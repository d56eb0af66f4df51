/*
 * Shows the full search results in the same row layout as the exact-match list. Times come from
 * the trip's own start and end, and the names come from the first start station and the last end
 * station. Row creation, the saved noSeats defaults and the click callback work the same way as in
 * the exact adapter. Here, though, names over 15 characters are split before their bracketed part,
 * and the stored language sets both the arrow direction and the text direction. The language is
 * read from SharedPreferenceHelper twice on each bind.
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
 * The list is read only by index and size. The two station IDs are never displayed; they are
 * passed unchanged to every click callback.
 */
class SearchResultAdapter(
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
        return CollapseItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val trip: Trip = list[position]
        // This cast holds only because onCreateViewHolder returns CollapseItemViewHolder for every
        // view type.
        val holder = viewHolder as CollapseItemViewHolder
        // tripStartTime and tripEndTime give the whole trip's span, not the times at the chosen
        // stations.
        holder.binding.fromTime.text = CommonUtils.formatTimeToAmPm(trip.tripStartTime, 1)
        holder.binding.toTime.text = CommonUtils.formatTimeToAmPm(trip.tripEndTime, 1)
        // The else branch restores the seat visibility and noSeats text that a recycled row may
        // carry from an earlier sold-out trip.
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
            // This branch leaves the seat count text alone; both language branches below set it.
            holder.binding.seats.visibility = View.VISIBLE
        }
        // tripTicketPrice is shown first and each value is truncated by toInt. Price 50.0 with max
        // 80.0 shows "50 - 80" and the egp string. Equal floats show a single number.
        if (trip.tripTicketPrice == trip.tripTicketPriceMax) {
            holder.binding.price.text =
                trip.tripTicketPrice.toInt()
                    .toString() + " " + context.getString(R.string.egp)
        } else {
            holder.binding.price.text =
                trip.tripTicketPrice.toInt()
                    .toString() + " - " + trip.tripTicketPriceMax
                    .toInt() + " " + context.getString(R.string.egp)
        }
        // The match is case-sensitive: "NORMAL" gets the premium label, colour and icon, and
        // anything else gets economy.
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
        // Long station names are wrapped before their parenthesised part
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            holder.binding.seats.text = trip.seatCountAvailable.toString()
            // startStations must not be empty, because index 0 of an empty list throws. The regex
            // turns whitespace followed by one or more "(" into a newline and a single "(". So
            // "Central Bus Station (North Gate)" shows "(North Gate)" on a second line. A long
            // name without that pattern stays on one line.
            if (trip.startStations[0]!!.getStationNameEn()!!.length > 15) {
                val name = trip.startStations[0]!!.getStationNameEn()!!.replace("\\s+\\(+".toRegex(), "\n(")
                name.replace("^", "\n")
                holder.binding.fromCity.text = name
            }
             else holder.binding.fromCity.text = trip.startStations[0]!!.getStationNameEn()
            // The destination is the last element of endStations, so that list must not be empty
            // either. The same 15-character rule and the same split apply.
            if (trip.endStations[trip.endStations.size - 1]!!.getStationNameEn()!!.length > 15)  holder.binding.toCity.text=trip.endStations[trip.endStations.size - 1]!!.getStationNameEn()!!.replace("\\s+\\(+".toRegex(), "\n(")
            else holder.binding.toCity.text = trip.endStations[trip.endStations.size - 1]!!.getStationNameEn()
        } else {
            holder.binding.seats.text = trip.seatCountAvailable.toString()
            // Arabic names follow the same rule. Their length counts UTF-16 characters, just as
            // for English names.
            if (trip.startStations[0]!!.getStationNameAr()!!.length > 15)  holder.binding.fromCity.text=trip.startStations[0]!!.getStationNameAr()!!.replace("\\s+\\(+".toRegex(), "\n(")
            else holder.binding.fromCity.text = trip.startStations[0]!!.getStationNameAr()
            if (trip.endStations[trip.endStations.size - 1]!!.getStationNameAr()!!.length > 15)  holder.binding.toCity.text=trip.endStations[trip.endStations.size - 1]!!.getStationNameAr()!!.replace("\\s+\\(+".toRegex(), "\n(")

            else holder.binding.toCity.text = trip.endStations[trip.endStations.size - 1]!!.getStationNameAr()
        }
        // "ar" forces right-to-left name text and a left-to-right arrow, and every other value
        // gets the reverse. A value other than "en" or "ar" therefore shows Arabic names with
        // left-to-right text.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "ar") {
            holder.binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_LTR
            holder.binding.fromCity.textDirection = View.TEXT_DIRECTION_RTL
            holder.binding.toCity.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            holder.binding.arrow.layoutDirection = View.LAYOUT_DIRECTION_RTL
            holder.binding.fromCity.textDirection = View.TEXT_DIRECTION_LTR
            holder.binding.toCity.textDirection = View.TEXT_DIRECTION_LTR
        }
        // The lambda captures this bind's trip. Rebinding replaces the listener, so a click
        // reports the row's current trip.
        viewHolder.itemView.setOnClickListener { view: View? ->
            onTripClicked.onTripClicked(
                trip,
                selectedStationID,
                selectedDropOffStationID,
                trip.tripClass
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Built once for each inflated row. noSeatsText and noSeatsColors hold the layout's defaults,
     * which the non-sold-out branch puts back.
     */
    inner class CollapseItemViewHolder(val binding: MainTripLayoutBinding) :
        ViewHolder(binding.root) {
        val noSeatsText: CharSequence = binding.noSeats.text
        val noSeatsColors = binding.noSeats.textColors
    }

    /**
     * This interface is a separate type from the exact adapter's interface of the same shape. A
     * screen that serves both lists must implement both.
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
