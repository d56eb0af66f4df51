package com.dranorel.gominipassenger.pojo

/**
 * What cancelling a booked trip would cost; the policies are comma-separated lines.
 */
class Cancel(
    val cancelFees: Double = 0.0,
    val cancelPolicyEn: String? = null,
    val cancelPolicyAr: String? = null
) : BaseResponse()
