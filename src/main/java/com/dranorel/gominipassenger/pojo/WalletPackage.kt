package com.dranorel.gominipassenger.pojo

/**
 * A wallet top-up package; packageDest* describes what it covers.
 */
class WalletPackage(
    val idPackage: Int = 0,
    val packageNameEn: String? = null,
    val packageNameAr: String? = null,
    val packageDestEn: String? = null,
    val packageDestAr: String? = null
)
