/*
 * Binds each station to a row with its name and city, in English when the stored language is "en"
 * and in Arabic otherwise. One adapter serves one field, so the flag given at construction goes
 * with every tap.
 */
package com.dranorel.gominipassenger.ui.autoComplete

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemStationBinding
import com.dranorel.gominipassenger.pojo.Station

/**
 * Stations matching the typed text; a tap reports the station and whether the list belongs to the
 * departure (true) or the arrival (false) field.
 */
class StationsAdapter(
    private val stations: ArrayList<Station>,
    private val context: Context,
    private val onItemClicked: OnItemClicked,
    private val departureOrArrival: Boolean
) : RecyclerView.Adapter<StationsAdapter.StationViewHolder>() {

    /**
     * Implemented by the screen that owns the list. The station passed from this adapter is never
     * null, because the list holds only non-null stations.
     */
    interface OnItemClicked {
        fun onItemClicked(station: Station?, departureOrArrival: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        return StationViewHolder(ItemStationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = stations[position]
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            holder.binding.stationName.text = station.stationNameEn
            holder.binding.cityName.text = station.cityNameEn
        } else {
            holder.binding.stationName.text = station.stationNameAr
            holder.binding.cityName.text = station.cityNameAr
        }
        // The listener is set again on each bind, so a recycled row reports the station it now
        // shows, not the one it held before.
        holder.itemView.setOnClickListener { onItemClicked.onItemClicked(station, departureOrArrival) }
    }

    /**
     * The list is used by reference, so changes to it appear only after the owner notifies the
     * adapter.
     */
    override fun getItemCount(): Int = stations.size

    class StationViewHolder(var binding: ItemStationBinding) : RecyclerView.ViewHolder(binding.root)
}
