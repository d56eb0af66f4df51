package com.dranorel.gominipassenger.ui.bookTripConfirmed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemSeatBinding

/**
 * A LOCAL trip has no seat numbers, so its reservation IDs are shown the same way.
 */
typealias LocalBookedSeatsAdapter = BookedSeatsAdapter

/**
 * The booked seat IDs (or reservation IDs), one tile each.
 */
class BookedSeatsAdapter(private val seatsID: List<Int>?) :
    RecyclerView.Adapter<BookedSeatsAdapter.SeatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        return SeatViewHolder(ItemSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        holder.binding.seatsImgView.text = seatsID!![position].toString()
    }

    override fun getItemCount(): Int = seatsID?.size ?: 0

    class SeatViewHolder(var binding: ItemSeatBinding) : RecyclerView.ViewHolder(binding.root)
}
