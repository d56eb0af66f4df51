/*
 * This binds each City to a picker row with its name in the stored language, and on a tap reports
 * the city to OnDestinationItemClicked. The mode given at construction is fixed for the adapter's
 * life. It selects which of the two callbacks every row uses, so an origin list and a destination
 * list each need their own adapter instance.
 */
package com.dranorel.gominipassenger.ui.requestPrivateTrip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ListItemCityPickerBinding
import com.dranorel.gominipassenger.pojo.City

/**
 * The city picker of the private-trip request; mode 0 picks the origin, any other mode the
 * destination. Both report the city's ID.
 */
class RequestPrivateTripAdapter(
    private val context: Context,
    private val cities: ArrayList<City>,
    private val mode: Int,
    private val onDestinationItemClicked: OnDestinationItemClicked
) : RecyclerView.Adapter<RequestPrivateTripAdapter.CityViewHolder>() {

    interface OnDestinationItemClicked {
        fun onFromCityClicked(cityName: String, selectedCityPosition: Int, cityPolygon: String?)
        fun onToCityClicked(cityName: String?, toCityID: Int, cityPolygon: String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(ListItemCityPickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        // English is used only when lang equals "en" exactly; every other value shows citynamear.
        val name = if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") city.citynameen else city.citynamear
        holder.binding.cityName.text = name
        holder.itemView.setOnClickListener {
            // Origin taps get a non-null name, with null turned into an empty string, while
            // destination taps pass the name as it is. The parameter named selectedCityPosition
            // receives the city's ID, not the row position. Both callbacks also get the city's
            // polygon string unchanged.
            if (mode == 0) onDestinationItemClicked.onFromCityClicked(name.orEmpty(), city.cityid!!, city.cityPolygon)
            else onDestinationItemClicked.onToCityClicked(name, city.cityid!!, city.cityPolygon)
        }
    }

    override fun getItemCount(): Int = cities.size

    class CityViewHolder(var binding: ListItemCityPickerBinding) : RecyclerView.ViewHolder(binding.root)
}
