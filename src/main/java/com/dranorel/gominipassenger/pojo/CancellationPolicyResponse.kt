package com.dranorel.gominipassenger.pojo

/**
 * The general cancellation policy; each text is comma-separated lines.
 */
class CancellationPolicyResponse(
    val cancelationPolicy: String? = null,
    val cancelationPolicyAr: String? = null
) : BaseResponse()
