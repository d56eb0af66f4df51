/*
 * The adapter keeps one selection, held as two parallel lists, and changes those lists in place.
 * With a non-null ID list, the caller's own list objects therefore follow every tap. Each bind
 * sets a cell's image from its state and sets or clears its click listener. A tap either changes
 * the selection, redraws that one cell and reports both lists, or it is blocked by the cash cap.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemSelectSeatToReserveBinding
import com.dranorel.gominipassenger.pojo.BusScheme

/**
 * The bus seat map. Free seats are green, picked ones red, taken seats and empty cells inactive. A tap on a free seat
 * adds or removes it from the two selection lists (seat IDs and seat numbers) and reports both. Paying
 * cash, no more than the passenger's cashMaxSeats can be picked; a further tap calls cashSeats().
 */
class ChooseSeatsAdapter(
    private val busSeats: ArrayList<BusScheme.BusSeat>,
    private val context: Context,
    private val onSeatsSelected: OnSeatsSelected,
    selectedSeatsID: ArrayList<Int>?,
    private val selectedSeatsNumber: ArrayList<Int>,
    private val paymentMethod: String
) : RecyclerView.Adapter<ChooseSeatsAdapter.SeatViewHolder>() {

    /**
     * A null list from the caller starts an empty selection. A non-null list is used and changed
     * in place, so the caller sees each change.
     */
    private val selectedSeatsID: ArrayList<Int> = selectedSeatsID ?: ArrayList()

    /**
     * onSeatsSelected receives the same two list objects the adapter keeps. cashSeats is called
     * instead when the cash cap blocks an addition, and then nothing changes.
     */
    interface OnSeatsSelected {
        fun onSeatsSelected(selectedSeatsID: ArrayList<Int>?, selectedSeatsNumber: ArrayList<Int>?)
        fun cashSeats()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatViewHolder {
        return SeatViewHolder(ItemSelectSeatToReserveBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: SeatViewHolder, position: Int) {
        val seat = busSeats[position]
        val seatID = seat.seatID
        val seatNumber = seat.seatNumber
        // A seat counts as free only when it has both an ID and a number and available is exactly
        // true, so a null available counts as taken. The !! on seatID and seatNumber below rely on
        // this check.
        val free = seatID != null && seatNumber != null && seat.available == true
        // A cell with no number shows empty text rather than "null".
        holder.binding.seatNoTv.text = seatNumber?.toString().orEmpty()
        val background = when {
            !free -> R.drawable.inactive_button
            // Picked seats are matched by ID, so a rebind keeps a picked seat red.
            selectedSeatsID.contains(seatID) -> R.drawable.seat_red
            else -> R.drawable.seat_green
        }
        holder.binding.seatImg.setImageDrawable(ContextCompat.getDrawable(context, background))
        // Passing null clears any listener left on a recycled holder that was last bound to a free
        // seat.
        holder.itemView.setOnClickListener(if (!free) null else View.OnClickListener {
            if (selectedSeatsID.contains(seatID)) {
                selectedSeatsID.remove(seatID!!)
                selectedSeatsNumber.remove(seatNumber!!)
            } else if (paymentMethod == "CASH" &&
                selectedSeatsID.size >= SharedPreferenceHelper.preferenceHelper!!.coreUserData!!.cashMaxSeats
            ) {
                // Example: with cashMaxSeats 2 and two seats already picked, a third tap lands
                // here. A tap on a picked seat still removes it, because that branch is checked
                // first.
                onSeatsSelected.cashSeats()
                return@OnClickListener
            } else {
                selectedSeatsID.add(seatID!!)
                selectedSeatsNumber.add(seatNumber!!)
            }
            // The position is read when the tap happens, not when the cell was bound.
            notifyItemChanged(holder.adapterPosition)
            // This is reached after each add or remove, and never after a blocked tap.
            onSeatsSelected.onSeatsSelected(selectedSeatsID, selectedSeatsNumber)
        })
    }

    override fun getItemCount(): Int = busSeats.size

    class SeatViewHolder(var binding: ItemSelectSeatToReserveBinding) : RecyclerView.ViewHolder(binding.root)
}
