package com.dranorel.gominipassenger.ui.myTrips

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemSeatBinding
import com.dranorel.gominipassenger.pojo.Seat

class SeatsAdapter(
    private val context: Context,
    private val list: ArrayList<Seat>,
    private val tripClass: String?
) : RecyclerView.Adapter<SeatsAdapter.SeatsViewHolder>() {
    inner class SeatsViewHolder(
        var binding: ItemSeatBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): SeatsViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSeatBinding.inflate(inflater,parent,false)
        return SeatsViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(seatsViewHolder: SeatsViewHolder, position: Int) {
        val seat = list[position]
        // Trips of class "LOCAL" show each seat's reservation code; every other class, including a
        // null class, shows the seat ID.
        if (tripClass != null && tripClass == "LOCAL") {
            seatsViewHolder.binding.seatsImgView.text = seat.reservationCode.toString()
        } else {
            seatsViewHolder.binding.seatsImgView.text = seat.seatID.toString()
        }
    }

    /**
     * The ID is the position, so IDs change when items are inserted or removed and are stable only
     * while the list stays fixed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so the RecyclerView never reuses a holder across
     * rows; each row inflates its own binding.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        // The adapter reads the passed list directly, so changes to it show only after a notify
        // call.
        return list.size
    }

}
