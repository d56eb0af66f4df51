/*
 * Base for view-binding fragments. onCreateView stores the binding from getViewBinding and returns
 * its root, and onViewCreated then hands the view to setUp, so a subclass can use binding from
 * setUp on. It also offers visibility helpers, a locale switch read from stored preferences, a
 * progress hide that only works inside a BaseActivity, and a one-button dialog.
 */
package com.dranorel.gominipassenger.ui.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import java.util.Locale

/**
 * Inflates the fragment's binding, then calls setUp once the view exists. Progress and dialogs go
 * through the hosting activity.
 */
abstract class BaseFragment<T : ViewBinding?> : Fragment() {

    private var viewBinding: T? = null

    /**
     * The cast is unchecked, and binding returns viewBinding unchanged. Reading it before
     * onCreateView therefore yields null when T is nullable.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T
        get() = viewBinding as T

    abstract fun getViewBinding(inflater: LayoutInflater?, container: ViewGroup?): T

    abstract fun setUp(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = getViewBinding(inflater, container)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp(view)
    }

    /**
     * Applies the stored language ("ar", otherwise English) to the context's resources.
     */
    fun checkLanguage(context: Context?) {
        // Any stored language other than "ar", including null, falls back to "en".
        val locale = Locale(if (SharedPreferenceHelper.preferenceHelper!!.lang == "ar") "ar" else "en")
        val res = context!!.resources
        val conf = res.configuration
        // Locale.setDefault changes the default for the whole process, not only for this context's
        // resources.
        Locale.setDefault(locale)
        conf.setLocale(locale)
        conf.setLayoutDirection(locale)
        res.updateConfiguration(conf, res.displayMetrics)
    }

    fun showViews(vararg views: View?) {
        for (view in views) {
            view?.visibility = View.VISIBLE
        }
    }

    fun hideViews(vararg views: View?) {
        for (view in views) {
            view?.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the fragment has no activity or its activity is not a BaseActivity.
     */
    fun hideProgress() {
        (activity as? BaseActivity<*>)?.hideProgress()
    }

    fun showDialog(message: String?, title: String? = null) {
        AlertDialog.Builder(requireContext())
            .setIcon(R.mipmap.ic_launcher)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
