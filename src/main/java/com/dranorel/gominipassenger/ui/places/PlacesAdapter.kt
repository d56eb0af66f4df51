/*
 * Shows each search prediction as a row labelled with the city name and reports a tapped row's
 * text and place ID to OnPlaceClicked. The adapter does not own its two lists: the activity fills
 * and clears them and then calls notifyDataSetChanged.
 */
package com.dranorel.gominipassenger.ui.places

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.databinding.ItemPlaceBinding

class PlacesAdapter(private val predictions: ArrayList<SpannableString>, private val placeIDs: ArrayList<String>,
                    private val onPlaceClicked: OnPlaceClicked, private val cityName: String?) : RecyclerView.Adapter<PlacesAdapter.PlacesViewHolder>() {

    interface OnPlaceClicked {
        fun onPlaceClicked(prediction: SpannableString?, placeID: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacesViewHolder {
        val binding: ItemPlaceBinding = ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlacesViewHolder(binding)
    }

    /**
     * The row count follows predictions alone, so a prediction without a matching place ID is
     * still shown, but tapping it does nothing because of the size check on placeIDs. The click
     * handler captures the position and string at bind time.
     */
    override fun onBindViewHolder(cityViewHolder: PlacesViewHolder, position: Int) {
        cityViewHolder.binding.cityName.text = cityName
        if (predictions.size > position) {
            val string = predictions[position]
            cityViewHolder.binding.locationAddress.text = string
            cityViewHolder.itemView.setOnClickListener { view: View? ->
                if(position<placeIDs.size){
                    onPlaceClicked.onPlaceClicked(string, placeIDs[position])
                }
                }

        }
    }

    override fun getItemCount(): Int {
        return predictions.size
    }

    class PlacesViewHolder(var binding: ItemPlaceBinding) : RecyclerView.ViewHolder(binding.root)


}
