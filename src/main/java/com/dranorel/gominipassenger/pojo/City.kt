package com.dranorel.gominipassenger.pojo

/**
 * A served city; cityPolygon is its area, read by CommonUtils.formatPolygonList.
 */
class City(
    val cityid: Int? = null,
    val citynameen: String? = null,
    val citynamear: String? = null,
    val cityPolygon: String? = null
)
