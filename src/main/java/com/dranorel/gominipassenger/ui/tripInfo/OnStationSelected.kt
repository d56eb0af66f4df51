package com.dranorel.gominipassenger.ui.tripInfo

/**
 * A pickup or drop-off station picked in a trip's station list, with its time and name as shown.
 */
interface OnStationSelected {
    fun onStationSelected(stationID: Int, fromTime: String?, fromStation: String?)
    fun onDropOffStationSelected(dropOffStationID: Int, toTime: String?, toStation: String?)
}
