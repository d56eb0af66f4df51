/*
 * Shows seats in a RecyclerView and labels each row with its seat ID. updateList edits the same
 * mutable list the adapter was built with, so the caller's list changes too, and then every row is
 * redrawn.
 */
package com.dranorel.gominipassenger.ui.tripDetails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranorel.gominipassenger.databinding.ListItemSeatMapBinding
import com.dranorel.gominipassenger.pojo.Seat

class FixedSeatsAdapter(private val list: MutableList<Seat>) : RecyclerView.Adapter<FixedSeatsAdapter.SeatsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SeatsViewHolder {
        val binding: ListItemSeatMapBinding = ListItemSeatMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SeatsViewHolder(binding)
    }

    override fun onBindViewHolder(seatsViewHolder: SeatsViewHolder, position: Int) {
        val seat = list[position]

        seatsViewHolder.binding.seatsImgView.text = seat.seatID.toString()
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * For each ID, removes only the first seat whose IDReservation matches. An ID listed twice
     * removes two matching seats, and an ID with no match removes nothing.
     */
    fun updateList(listCancelSeatsID: List<Int>) {

        for (i in 0 until listCancelSeatsID.size) {
            for (seat in list) {
                if (seat.IDReservation == listCancelSeatsID[i]) {
                    list.remove(seat)
                    // Leaves the inner loop right after the removal, so the iteration does not go
                    // on over a list it has just changed.
                    break
                }
            }
        }

        notifyDataSetChanged()
    }

    inner class SeatsViewHolder(var binding: ListItemSeatMapBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }


}
