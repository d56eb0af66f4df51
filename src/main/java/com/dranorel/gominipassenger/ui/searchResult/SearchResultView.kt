/*
 * These are the presenter's callbacks: success when the result's flag is true, and fail otherwise
 * or on any error.
 */
package com.dranorel.gominipassenger.ui.searchResult

import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.ui.base.BaseView

interface SearchResultView : BaseView {
    fun OnSearchResultSuccess(searchTripResult: SearchTripResult?)
    fun OnSearchResultFail(searchTripResult: SearchTripResult?)
}
