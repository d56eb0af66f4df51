/*
 * Wraps the server's list of lines, which may be null when absent.
 */
package com.dranorel.gominipassenger.pojo

class ViewLinesResponse(val lines: ArrayList<Lines>? = null) : BaseResponse()
