/*
 * Shows each Bus with its sub-brand name in the stored language and its seatNumber as text, and
 * passes the tapped Bus to OnCarChosen.
 */
package com.dranorel.gominipassenger.ui.privateTrip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemCarBinding
import com.dranorel.gominipassenger.pojo.Bus

/**
 * The car types a private trip can use, each with its number of seats; a tap chooses one.
 */
class CarsAdapter(
    private val context: Context,
    private val buses: ArrayList<Bus>,
    private val onCarChosen: OnCarChosen
) : RecyclerView.Adapter<CarsAdapter.CarViewHolder>() {

    interface OnCarChosen {
        fun onCarChosen(bus: Bus?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        return CarViewHolder(ItemCarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val bus = buses[position]
        // Any language other than "en" shows the Arabic name.
        holder.binding.carName.text =
            if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") bus.carSubBrandNameEn else bus.carSubBrandNameAr
        holder.binding.seat.text = bus.seatNumber.toString()
        // The listener is set again on each bind, so a recycled row reports the bus now at its
        // position.
        holder.itemView.setOnClickListener { onCarChosen.onCarChosen(bus) }
    }

    override fun getItemCount(): Int = buses.size

    class CarViewHolder(var binding: ItemCarBinding) : RecyclerView.ViewHolder(binding.root)
}
