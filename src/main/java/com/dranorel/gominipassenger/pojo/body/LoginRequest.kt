package com.dranorel.gominipassenger.pojo.body

/**
 * Login with email and password (loginBy "MANUAL") or with a Facebook id in socialID (loginBy "FACEBOOK").
 */
data class LoginRequest(
    val email: String?,
    val password: String?,
    val loginBy: String,
    val socialID: String?,
    val longitude: Double?,
    val latitude: Double
)
