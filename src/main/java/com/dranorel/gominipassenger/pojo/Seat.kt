package com.dranorel.gominipassenger.pojo

/**
 * A booked seat. isClicked marks it as picked for cancelling.
 */
class Seat(
    val seatID: Int = 0,
    val reservationCode: String? = null,
    val IDReservation: Int = 0
) {
    val idReservation get() = IDReservation
    var isClicked = false
}
