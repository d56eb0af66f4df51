/*
 * Captures the generic List<CreditCard?> type so Gson can deserialise the stored card list.
 */
package com.dranorel.gominipassenger.data.local

import com.dranorel.gominipassenger.pojo.CreditCard
import com.google.gson.reflect.TypeToken

internal class CreditCardsListTypeToken : TypeToken<List<CreditCard?>?>()
