/*
 * Wraps the server's list of wallet top-up packages, which may be null when absent.
 */
package com.dranorel.gominipassenger.pojo

class WalletPackagesResponse(val walletPackage: ArrayList<WalletPackage>? = null) : BaseResponse()
