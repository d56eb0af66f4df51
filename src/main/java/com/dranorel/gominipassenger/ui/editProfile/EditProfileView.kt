/*
 * Receives the profile upload outcome: response body text on success, or failure.
 */
package com.dranorel.gominipassenger.ui.editProfile

import com.dranorel.gominipassenger.ui.base.BaseView

interface EditProfileView : BaseView {
    fun updateProfileSuccess(picture: String?)
    fun updateProfileFail()
}
