package com.dranorel.gominipassenger.pojo

/**
 * The seat map of a trip's bus: busSeats laid out busMaxRowSize to a row.
 */
class BusScheme(
    val idBusSubBrand: Int? = null,
    val busMaxRowSize: Int? = null,
    val seatCountAvailable: Int? = null,
    val busSeats: ArrayList<BusSeat>? = null
) : BaseResponse() {

    /**
     * One cell of the seat map; a null seatID is an empty cell.
     */
    class BusSeat(
        val seatID: Int? = null,
        val seatNumber: Int? = null,
        val available: Boolean? = null
    )
}
