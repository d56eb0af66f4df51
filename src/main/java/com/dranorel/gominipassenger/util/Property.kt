package com.dranorel.gominipassenger.util

/**
 * Holds one value and tells its listener about every value set.
 */
class Property<T> {

    private var value: T? = null
    private var onChangeListener: OnChangeListener<T>? = null

    fun set(value: T) {
        val old = this.value
        this.value = value
        onChangeListener?.onChange(old, value)
    }

    fun setOnChangeListener(onChangeListener: OnChangeListener<T>) {
        this.onChangeListener = onChangeListener
    }

    interface OnChangeListener<T> {
        fun onChange(tOld: T?, tNew: T)
    }
}
