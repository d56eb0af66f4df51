/*
 * Entry screen that creates its presenter, attaches itself as the view, and then opens the login
 * screen right away. Its loading callbacks do nothing.
 */
package com.dranorel.gominipassenger.ui.main

import android.content.Intent
import android.os.Bundle
import com.dranorel.gominipassenger.databinding.ActivityMainBinding
import com.dranorel.gominipassenger.ui.auth.login.LoginActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import io.reactivex.disposables.CompositeDisposable

class MainActivity : BaseActivity<ActivityMainBinding>(), MainView{
    var presenter: MainPresenter? = null
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun setLoading() {}
    override fun setLoaded() {}

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is given this activity's own CompositeDisposable and the activity as its
        // Context.
        presenter = MainPresenter(compositeDisposable, this@MainActivity)
        presenter!!.attachView(this)
        // This activity is not finished here. Login is started on top of it as soon as it is
        // created.
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
