package com.dranorel.gominipassenger.pojo

/**
 * Answer of the address autocomplete lookup; no caller reads its fields.
 */
class PlacesResponse
