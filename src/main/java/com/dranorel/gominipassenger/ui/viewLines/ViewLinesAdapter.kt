/*
 * Each row uses one of two layouts, chosen by whether its position is in the expanded set: view
 * type 1 inflates the expanded layout and 0 the collapsed one. A toggle flips that membership,
 * redraws the row so it rebinds with the other layout, and tells the listener. City names are
 * looked up again on every bind. Finding a bus passes the line's stations, with dateText as both
 * start and end date.
 */
package com.dranorel.gominipassenger.ui.viewLines

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemLineBinding
import com.dranorel.gominipassenger.databinding.ItemLineExpandBinding
import com.dranorel.gominipassenger.pojo.City
import com.dranorel.gominipassenger.pojo.Lines

/**
 * Our lines, named by their cities (looked up in citiesList). The arrow opens a line to show the
 * travel-time text and the find-bus button, which books on that line; checkArrow opens every line
 * from the start.
 */
class ViewLinesAdapter(
    private val lines: ArrayList<Lines>,
    private val context: Context?,
    private val onTripBookListener: OnTripBookListener,
    private val citiesList: ArrayList<City>?,
    private val dateText: String,
    checkArrow: Boolean
) : RecyclerView.Adapter<ViewLinesAdapter.LineViewHolder>() {

    /**
     * This set holds adapter positions, not line IDs. getItemViewType reads it for every row.
     */
    private val expanded = HashSet<Int>()

    init {
        // With checkArrow, every index starts open. For example, three lines give {0, 1, 2}.
        if (checkArrow) expanded.addAll(lines.indices)
    }

    interface OnTripBookListener {
        fun onTripBookClicked(
            idSourceStation: Int, idDestinationStation: Int, startDate: String, endDate: String,
            fromCity: String, toCity: String, exact: Int
        )

        fun onArrowClicked()
    }

    /**
     * The lookup is by cityid. An unknown ID or a null citiesList gives an empty name, and any
     * language other than "en" gets the Arabic name.
     */
    private fun cityName(cityID: Int): String {
        val city = citiesList?.firstOrNull { it.cityid == cityID }
        return (if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") city?.citynameen else city?.citynamear).orEmpty()
    }

    override fun getItemViewType(position: Int): Int = if (expanded.contains(position)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LineViewHolder(
            if (viewType == 1) ItemLineExpandBinding.inflate(inflater, parent, false)
            else ItemLineBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        val line = lines[position]
        val fromCity = cityName(line.idSourceCity)
        val toCity = cityName(line.idDestinationCity)
        // HashSet.remove returns false when the row was closed, so a single call closes an open
        // row or, on false, opens a closed one. The position is read when the tap happens.
        val toggle = {
            if (!expanded.remove(holder.adapterPosition)) expanded.add(holder.adapterPosition)
            notifyItemChanged(holder.adapterPosition)
            onTripBookListener.onArrowClicked()
        }
        // The binding's class shows which layout this holder has, so it matches the view type
        // chosen above.
        when (val binding = holder.binding) {
            is ItemLineBinding -> {
                binding.fromCity.text = fromCity
                binding.toCity.text = toCity
                // A collapsed row opens from a tap anywhere on it, while an expanded row closes
                // only from its arrow.
                holder.itemView.setOnClickListener { toggle() }
            }
            is ItemLineExpandBinding -> {
                binding.fromCity.text = fromCity
                binding.toCity.text = toCity
                binding.departureReturnDateAndSlot.text = dateText
                binding.arrow.setOnClickListener { toggle() }
                binding.findBusBtn.setOnClickListener {
                    onTripBookListener.onTripBookClicked(
                        line.idSourceStation, line.idDestinationStation, dateText, dateText, fromCity, toCity, 1
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = lines.size

    class LineViewHolder(var binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
