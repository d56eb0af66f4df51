/*
 * Shows trip seats in a RecyclerView, with each row's label and background set by values fixed at
 * construction. The tripClass decides whether a row shows its reservation code or its seat ID. The
 * missed flag gives every row the same background. The adapter also declares a callback interface
 * that hands over a list of seat IDs.
 */
package com.dranorel.gominipassenger.ui.tripDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.databinding.ListItemSeatMapBinding
import com.dranorel.gominipassenger.pojo.Seat

class SeatsAdapter(private val list: ArrayList<Seat>, private val context: Context, private val listener: OnCancelSeatsClicked, private val tripClass: String?, private val missed: Boolean) : RecyclerView.Adapter<SeatsAdapter.SeatsViewHolder>() {
    private val listCancelledSeatsID: ArrayList<Int> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SeatsViewHolder {
        val binding: ListItemSeatMapBinding = ListItemSeatMapBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SeatsViewHolder(binding)
    }

    override fun onBindViewHolder(seatsViewHolder: SeatsViewHolder, position: Int) {
        val seat: Seat = list [position]

        // Only the exact value "LOCAL" shows the reservation code. A null tripClass, or any other
        // value, falls through to the seat ID.
        if (tripClass != null && tripClass == "LOCAL") {
            seatsViewHolder.binding.seatsImgView.text = seat.reservationCode.toString()
        } else {
            seatsViewHolder.binding.seatsImgView.text = seat.seatID.toString()
        }

        // A background is set in both branches on every bind, so a recycled row never keeps the
        // drawable of the row it showed before.
        if (missed) {
            seatsViewHolder.binding.seatsImgView.background = ContextCompat.getDrawable(context, R.drawable.seat_red)
        } else {
            seatsViewHolder.binding.seatsImgView.background = ContextCompat.getDrawable(context, R.drawable.inactive_button)

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SeatsViewHolder(var binding: ListItemSeatMapBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Callers implement this to receive a list of seat IDs, passed as an ArrayList of Int.
     */
    interface OnCancelSeatsClicked {

        fun onCancelSeatsClicked(listCancelSeatsID: ArrayList<Int>)

    }


}
