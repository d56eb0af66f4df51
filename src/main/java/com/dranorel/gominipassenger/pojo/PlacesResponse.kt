package com.dranorel.gominipassenger.pojo

/**
 * Answer of the address autocomplete lookup: each prediction's text and place id.
 */
class PlacesResponse {
    var predictions: List<Prediction>? = null

    class Prediction {
        var description: String? = null
        var placeId: String? = null
    }
}
