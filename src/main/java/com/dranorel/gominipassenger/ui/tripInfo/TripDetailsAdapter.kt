/*
 * Shows a trip's stations as rows in a RecyclerView and lets the passenger pick one, either as the
 * pickup station or as the drop-off station depending on the isStartStation flag. On each bind, a
 * row is styled as selected or unselected by comparing its station ID with the stored selection
 * for the active mode. The station name and description follow the saved app language. A row tap
 * writes the new ID into that selection, reports it to the OnStationSelected callback, then
 * rebinds every row so only the new choice stays highlighted.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.TripStopLayoutBinding
import com.dranorel.gominipassenger.pojo.Station
import com.dranorel.gominipassenger.util.CommonUtils

/**
 * The list may hold null entries. The two selected IDs are mutable copies that row clicks
 * overwrite. isStartStation fixes, for the adapter's lifetime, which ID is read and written and
 * which callback method fires.
 */
class TripDetailsAdapter(
    private val list: List<Station?>,
    private var selectedStationID: Int,
    private var selectedDropOffStationID: Int,
    private val isStartStation: Boolean,
    private val onStationSelected: OnStationSelected,
    private val mContext: Context
) : RecyclerView.Adapter<TripDetailsAdapter.TripDetailsViewHolder>() {

    private var lastCheckedRB: RadioButton? = null


    /**
     * Keeps the generated binding so binds and clicks reach row views directly instead of looking
     * them up by ID.
     */
    inner class TripDetailsViewHolder(var binding: TripStopLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripDetailsViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        val itemBinding = TripStopLayoutBinding
            .inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return TripDetailsViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        tripDetailsViewHolder: TripDetailsViewHolder,
        position: Int
    ) {

        // A null entry clears the holder's texts, check mark and click listener, so a recycled
        // holder shows no previous station.
        val currentItem = list[position]
        if (currentItem != null) {

            // Pickup mode compares against selectedStationID and drop-off mode against
            // selectedDropOffStationID, so each mode highlights only its own selection.
            if (isStartStation) {


                // Each branch sets colour, typeface, icon and check visibility. A recycled holder
                // then never keeps a previous row's selected or unselected look.
                if (selectedStationID == currentItem.iDStation) {
                    tripDetailsViewHolder.binding.fromStop.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.black
                        )
                    )
                    tripDetailsViewHolder.binding.fromStopDate.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.black
                        )
                    )

                    // The font is loaded from the app's assets on every bind of a matching row,
                    // and a missing asset path makes the call throw.
                    val typeface = Typeface.createFromAsset(mContext.assets, "fonts/Cairo-Bold.ttf")

                    tripDetailsViewHolder.binding.fromStop.typeface= typeface
                    tripDetailsViewHolder.binding.fromStopDate.typeface= typeface

                    tripDetailsViewHolder.binding.stationImg.setImageResource(R.drawable.icon_pick_station)
                    tripDetailsViewHolder.binding.stationImgCheck.visibility = View.VISIBLE
                } else {
                    // Unselected rows get grey text, the regular font, the not-picked icon and a
                    // hidden check mark.
                    tripDetailsViewHolder.binding.fromStop.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey
                        )
                    )
                    tripDetailsViewHolder.binding.fromStopDate.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey
                        )
                    )
                    val typeface = Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/Cairo-Regular.ttf"
                    )

                    tripDetailsViewHolder.binding.fromStop.typeface= typeface
                    tripDetailsViewHolder.binding.fromStopDate.typeface= typeface
                    tripDetailsViewHolder.binding.stationImg.setImageResource(R.drawable.icon_not_picked_station)
                    tripDetailsViewHolder.binding.stationImgCheck.visibility = View.GONE
                }
            } else {

                // Same styling rule as pickup mode, keyed on the drop-off selection. For example,
                // with selectedDropOffStationID = 7 only the station whose iDStation is 7 is drawn
                // bold and checked.
                if (selectedDropOffStationID == currentItem.iDStation) {
                    tripDetailsViewHolder.binding.fromStop.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.black
                        )
                    )
                    tripDetailsViewHolder.binding.fromStopDate.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.black
                        )
                    )

                    val typeface = Typeface.createFromAsset(mContext.assets, "fonts/Cairo-Bold.ttf")

                    tripDetailsViewHolder.binding.fromStop.typeface= typeface
                    tripDetailsViewHolder.binding.fromStopDate.typeface= typeface
                    tripDetailsViewHolder.binding.stationImg.setImageResource(R.drawable.icon_pick_station)
                    tripDetailsViewHolder.binding.stationImgCheck.visibility = View.VISIBLE
                } else {
                    tripDetailsViewHolder.binding.fromStop.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey
                        )
                    )
                    tripDetailsViewHolder.binding.fromStopDate.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.grey
                        )
                    )
                    val typeface = Typeface.createFromAsset(
                        mContext.assets,
                        "fonts/Cairo-Regular.ttf"
                    )

                    tripDetailsViewHolder.binding.fromStop.typeface= typeface
                    tripDetailsViewHolder.binding.fromStopDate.typeface= typeface
                    tripDetailsViewHolder.binding.stationImg.setImageResource(R.drawable.icon_not_picked_station)
                    tripDetailsViewHolder.binding.stationImgCheck.visibility= View.GONE
                }
            }
            // Only the exact value "en" selects English text, and any other language value shows
            // the Arabic fields. The !! throws if preferenceHelper has not been set before
            // binding.
            if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                tripDetailsViewHolder.binding.fromStop.text = currentItem.stationNameEn
                tripDetailsViewHolder.binding.fromDescription.text =
                    currentItem.stationDescriptionEn
            } else {
                tripDetailsViewHolder.binding.fromStop.text = currentItem.stationNameAr
                tripDetailsViewHolder.binding.fromDescription.text =
                    currentItem.stationDescriptionAr
            }

            // The description is hidden when either language's description is null or empty,
            // whatever language is shown. For example, English "Gate 3" with an empty Arabic
            // description hides the row's description in English too.
            if ((currentItem.stationDescriptionEn == null || currentItem.stationDescriptionEn == "" || currentItem.stationDescriptionAr == null || currentItem.stationDescriptionAr == "")) {
                tripDetailsViewHolder.binding.fromDescription.visibility = View.GONE
            } else {
                tripDetailsViewHolder.binding.fromDescription.visibility = View.VISIBLE
            }

            // The same formatTimeToAmPm call with argument 2 is repeated in the click handler, so
            // the callback receives exactly the time string the row displays.
            tripDetailsViewHolder.binding.fromStopDate.text =
                CommonUtils.formatTimeToAmPm(
                    currentItem.stationTime,
                    2
                )

            // The listener captures this bind's currentItem and is replaced on every rebind, so a
            // recycled holder always reports the station it currently shows. The name passed to
            // the callback follows the same "en" rule as the displayed text.
            tripDetailsViewHolder.binding.root.setOnClickListener {
                if (isStartStation) {
                    // Only the pickup selection changes here, and the drop-off ID stays as it was
                    // in this adapter.
                    selectedStationID = currentItem.iDStation
                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        onStationSelected.onStationSelected(
                            currentItem.iDStation,
                            CommonUtils.formatTimeToAmPm(
                                currentItem.stationTime,
                                2
                            ), currentItem.stationNameEn
                        )
                    } else {
                        onStationSelected.onStationSelected(
                            currentItem.iDStation,
                            CommonUtils.formatTimeToAmPm(
                                currentItem.stationTime,
                                2
                            ), currentItem.stationNameAr
                        )
                    }
                } else {
                    // Only the drop-off selection changes here, and the pickup ID stays as it was
                    // in this adapter.
                    selectedDropOffStationID = currentItem.iDStation
                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
                        onStationSelected.onDropOffStationSelected(
                            currentItem.iDStation,
                            CommonUtils.formatTimeToAmPm(
                                currentItem.stationTime,
                                2
                            ), currentItem.stationNameEn
                        )
                    } else {
                        onStationSelected.onDropOffStationSelected(
                            currentItem.iDStation,
                            CommonUtils.formatTimeToAmPm(
                                currentItem.stationTime,
                                2
                            ), currentItem.stationNameAr
                        )
                    }
                }
                // The adapter does not keep the previously selected position, so every row is
                // rebound to clear the old highlight and draw the new one.
                notifyDataSetChanged()
            }

        } else {
            tripDetailsViewHolder.binding.fromStop.text = ""
            tripDetailsViewHolder.binding.fromDescription.text = ""
            tripDetailsViewHolder.binding.fromStopDate.text = ""
            tripDetailsViewHolder.binding.stationImgCheck.visibility = View.GONE
            tripDetailsViewHolder.binding.root.setOnClickListener(null)
        }
    }

    /**
     * Builds a dialog from a custom layout. Its message is the station-changed string, a space,
     * then the station's time formatted the same way as the rows.
     */
    private fun showStationChangedDialog(station: Station) {

        val builder = AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val dialogView = inflater.inflate(R.layout.custom_changed_station_dialog, null)

        val okButton = dialogView.findViewById<TextView>(R.id.okTv)
        val dialogMessageText = dialogView.findViewById<TextView>(R.id.dialog_message)
        dialogMessageText.text = mContext.getString(R.string.you_changed_your_station) + " " + CommonUtils.formatTimeToAmPm(
            station.stationTime,
            2
        )
        builder.setView(dialogView)

        // The dialog is created before the OK listener is set because the listener must capture it
        // to dismiss it.
        val dialog = builder.create()
        dialog.show()

        okButton.setOnClickListener {
            dialog.dismiss()

        }

    }

    /**
     * Null entries are counted too, so they take up positions and are bound as empty rows.
     */
    override fun getItemCount(): Int = list.size
}
