/*
 * Contract for the main screen that adds nothing to BaseView.
 */
package com.dranorel.gominipassenger.ui.main

import com.dranorel.gominipassenger.ui.base.BaseView

interface MainView: BaseView {
}
