package com.dranorel.gominipassenger.pojo

import java.io.Serializable

/**
 * The new passenger's data returned by registration. Plain fields with Java-style getters beside
 * them, for the callers that use those.
 */
class Register(
    val token: String? = null,
    @JvmField val idPassenger: Int? = null,
    @JvmField val name: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val birthdate: String? = null,
    @JvmField val gender: String? = null,
    @JvmField val picture: String? = null,
    val password: String? = null
) : BaseResponse(), Serializable {
    fun getIdPassenger() = idPassenger
    fun getName() = name
    fun getEmail() = email
    fun getPhone() = phone
    fun getBirthdate() = birthdate
    fun getGender() = gender
    fun getPicture() = picture
}
