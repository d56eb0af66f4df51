package com.dranorel.gominipassenger.pojo.body

/**
 * Sign-up of a passenger; loginBy is "MANUAL" or "FACEBOOK" (then socialID and picture come from the graph data).
 */
data class RegisterRequest(
    val name: String?,
    val email: String?,
    val socialID: String?,
    val birthDate: String?,
    val mobile: String?,
    val picture: String?,
    val password: String?,
    val gender: String?,
    val loginBy: String
)
