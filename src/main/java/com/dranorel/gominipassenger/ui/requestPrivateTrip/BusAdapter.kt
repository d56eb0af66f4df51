/*
 * This RecyclerView adapter binds each Bus to an ItemCarBinding row showing its name and seat
 * number. The name is chosen on every bind from the stored app language. That same name string
 * goes to the OnItemClicked listener together with the bus's idSubBrand and the row's current
 * position.
 */
package com.dranorel.gominipassenger.ui.requestPrivateTrip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemCarBinding
import com.dranorel.gominipassenger.pojo.Bus

/**
 * The bus picker of the private-trip request; a tap reports the bus name, its sub-brand ID and its row.
 */
class BusAdapter(
    private val context: Context,
    private val buses: ArrayList<Bus>,
    private val onItemClicked: OnItemClicked
) : RecyclerView.Adapter<BusAdapter.BusViewHolder>() {

    interface OnItemClicked {
        fun onBusClicked(busName: String, busID: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusViewHolder {
        return BusViewHolder(ItemCarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BusViewHolder, position: Int) {
        val bus = buses[position]
        // The English name is shown only when lang equals "en" exactly; any other value, null
        // included, shows the Arabic name.
        val name = if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") bus.carSubBrandNameEn else bus.carSubBrandNameAr
        holder.binding.carName.text = name
        holder.binding.seat.text = bus.seatNumber.toString()
        // adapterPosition is read at click time, so it reflects moves since binding; it is
        // RecyclerView.NO_POSITION (-1) if the row has left the adapter. A null name is sent as an
        // empty string.
        holder.itemView.setOnClickListener { onItemClicked.onBusClicked(name.orEmpty(), bus.idSubBrand, holder.adapterPosition) }
    }

    override fun getItemCount(): Int = buses.size

    class BusViewHolder(var binding: ItemCarBinding) : RecyclerView.ViewHolder(binding.root)
}
