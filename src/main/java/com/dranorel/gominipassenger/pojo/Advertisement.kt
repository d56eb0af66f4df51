package com.dranorel.gominipassenger.pojo

/**
 * An advertisement: an image url and the link it opens.
 */
class Advertisement(
    val image: String? = null,
    val link: String? = null
)
