/*
 * This read-only adapter shows each Int of the seat list as text in its own ItemSeatBinding tile,
 * with no click handling.
 */
package com.dranorel.gominipassenger.ui.reviewTrip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemSeatBinding

/**
 * The seats being booked, one tile per seat ID.
 */
class ReviewTripAdapter(private val context: Context, private val seats: List<Int>?) :
    RecyclerView.Adapter<ReviewTripAdapter.SeatViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        return SeatViewHolder(ItemSeatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        holder.binding.seatsImgView.text = seats!![position].toString()
    }

    /**
     * A null list counts as zero rows, so onBindViewHolder is never called and its non-null
     * assertion is never reached.
     */
    override fun getItemCount(): Int = seats?.size ?: 0

    class SeatViewHolder(var binding: ItemSeatBinding) : RecyclerView.ViewHolder(binding.root)
}
