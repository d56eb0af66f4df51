/*
 * Completes a sign-up that starts from Facebook profile data: it shows the profile photo and name,
 * asks for a mobile number and, only when the profile has no email, for an email too, then
 * registers the account and opens phone verification. onCreate creates the presenter, reads the
 * intent extras and then fills the views. A click on the login button is validated by isValid,
 * logged and passed to the presenter, which reports back through registerSuccess or
 * registerFailed. facebookGraphData and checkData are shared by every step, and setup dereferences
 * facebookGraphData with !!, so the "facebook_graph" extra must be present.
 */
package com.dranorel.gominipassenger.ui.completeFacebookRegister

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityCompleteFacebookRegisterBinding
import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.verifyPhone.VerifyPhoneActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects

class CompleteFacebookRegisterActivity : BaseActivity<ActivityCompleteFacebookRegisterBinding>() , CompleteFacebookRegisterView,
    View.OnClickListener {
    private var facebookGraphData: FacebookGraphData?=null
    private val compositeDisposable= CompositeDisposable()
    private var presenter:CompleteFacebookRegisterPresenter?=null
    /**
     * Read from the "check_logging" extra and left at 0 when it is missing. Zero makes
     * registerSuccess clear the task, and any other value makes it pass the value on and finish
     * this screen.
     */
    private var checkData=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter= CompleteFacebookRegisterPresenter(compositeDisposable,this)
        presenter!!.attachView(this)
        // Must run before setup, because setup and every later step read facebookGraphData with !!
        // and would throw while it is still null.
        getExtras()
        setup()
    }

    override fun getViewBinding(): ActivityCompleteFacebookRegisterBinding
    =ActivityCompleteFacebookRegisterBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // Disposes the presenter's pending subscriptions so that no result reaches this view after
        // it is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    private fun setup(){
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        Glide.with(this).load(facebookGraphData!!.imgUrl)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding!!.userImg)
        binding!!.userNameTv.text = facebookGraphData!!.name
        binding!!.loginBtn.setOnClickListener(this)
        // A non-blank Facebook email is shown in the field and locked by removing its key
        // listener. Otherwise the field stays editable and onClick reads the typed value.
        if (facebookGraphData!!.email != null&& facebookGraphData!!.email!="") {
            binding!!.email.setText(facebookGraphData!!.email)
            binding!!.email.keyListener = null
        }
    }

    private fun getExtras() {
        if (intent.extras != null) {
            // Bundle.getInt returns 0 when the key is absent, which selects the clear-task route
            // in registerSuccess.
            checkData = intent.extras!!.getInt("check_logging")
            facebookGraphData = intent.getParcelableExtra("facebook_graph")
        }
    }

    override fun setLoading() {


    }

    override fun setLoaded() {
        hideProgress()
    }



    override fun onClick(v: View) {
        if (v.id == R.id.login_btn && isValid()) {
            logRequestEvent()
            // The email comes from the Facebook profile when it is non-blank and from the input
            // field otherwise. The phone always gets a "2" prefix, so a typed "01012345678" is
            // sent as "201012345678".
            if (facebookGraphData!!.email != null && facebookGraphData!!.email != "") {
                presenter!!.registerAccount(facebookGraphData!!.name,facebookGraphData!!.email, facebookGraphData!!.id,
                        null, "2" + binding!!.mobile.text.toString().trim { it <= ' ' }, facebookGraphData!!.imgUrl
                        , null, null)
            } else {
                presenter!!.registerAccount(facebookGraphData!!.name,binding!!.email.text.toString().trim { it <= ' ' }, facebookGraphData!!.id,
                        null, "2" + binding!!.mobile.text.toString().trim { it <= ' ' }, facebookGraphData!!.imgUrl
                        , null, null)
            }
        }
    }

    private fun logRequestEvent(){
        LogHelper.printRemoteAnalyticsAndLog("Name",facebookGraphData!!.name)
        LogHelper.printRemoteAnalyticsAndLog("Phone","2" + binding!!.mobile.text.toString().trim { it <= ' ' })
        LogHelper.printRemoteAnalyticsAndLog("Email",facebookGraphData!!.email)
        LogHelper.printRemoteAnalyticsAndLog("PassengerSocialID",facebookGraphData!!.id)
        LogHelper.printRemoteAnalyticsAndLog("Image",facebookGraphData!!.imgUrl)
    }

    private fun logResponseEvent(register:Register){
        LogHelper.printRemoteAnalyticsAndLog("Name",register.name)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgAr",register.apiMsgAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiMsgEn",register.apiMsgEn)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleAr",register.apiTitleAr)
        LogHelper.printRemoteAnalyticsAndLog("ApiTitleEn",register.apiTitleEn)
        LogHelper.printRemoteAnalyticsAndLog("Email",register.email)
        LogHelper.printRemoteAnalyticsAndLog("Gender",register.gender)
        LogHelper.printRemoteAnalyticsAndLog("Phone",register.phone)
        LogHelper.printRemoteAnalyticsAndLog("Picture",register.picture)
        LogHelper.printRemoteAnalyticsAndLog("BirthDate",register.birthdate)
        // These two fields are logged only when non-null and are converted with toString, because
        // the logger is given strings.
        if (register.idPassenger!=null){
            LogHelper.printRemoteAnalyticsAndLog("IDPassenger",register.idPassenger.toString())
        }
        if (register.success!=null){
            LogHelper.printRemoteAnalyticsAndLog("Success",register.success.toString())
        }
    }

    /**
     * A null register throws at once. The saved user data adds the phone and email from the
     * response and the social id given by the presenter. Verification then receives the prefixed
     * phone, the Facebook email and the photo URL.
     */
    override fun registerSuccess(register: Register?, socialID: String?){
        logResponseEvent(register!!)
        val coreUserData = CommonUtils.formatRegisterResponseToCoreUserData(register)
        coreUserData.phone=register.phone
        coreUserData.email=register.email
        coreUserData.socialID=socialID
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, this,true)
        val params = Bundle()
        params.putString("EMAIL", coreUserData.email)
        LogHelper.fabricAndFacebookEvents(this, "Facebook new User", params)
        // With checkData at 0, CLEAR_TASK together with NEW_TASK removes every earlier screen, so
        // back cannot return here. Otherwise check_logging is forwarded and only this screen is
        // finished.
        if (checkData==0){
            startActivity(Intent(this, VerifyPhoneActivity::class.java)
                .putExtra("register_data", register)
                .putExtra("phone", "2" + Objects.requireNonNull(binding!!.mobile.text).toString().trim { it <= ' ' })
                .putExtra("email", facebookGraphData!!.email)
                .putExtra("register_data", register)
                .putExtra("photo", facebookGraphData!!.imgUrl)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }else{
            startActivity(Intent(this, VerifyPhoneActivity::class.java)
                .putExtra("register_data", register)
                .putExtra("phone", "2" + Objects.requireNonNull(binding!!.mobile.text).toString().trim { it <= ' ' })
                .putExtra("email", facebookGraphData!!.email)
                .putExtra("register_data", register)
                .putExtra("photo", facebookGraphData!!.imgUrl)
                .putExtra("check_logging",checkData))
            finish()
        }

    }

    override fun registerFailed(register: Register?) {
        logResponseEvent(register!!)
        var title: String? = null
        var error: String? = null
        // A stored language of exactly "en" selects the English message and title. Any other
        // value, including null, selects the Arabic ones.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {
            error = register.apiMsgEn
            title = register.apiTitleEn
        } else {
            error = register.apiMsgAr
            title = register.apiTitleAr
        }
        showDialog(error, title)
    }

    /**
     * focusView only marks that a check failed, and at most one dialog is shown. A number must be
     * 11 digits that start with 010, 011, 012 or 015, so "01512345678" passes and "0131234567"
     * fails.
     */
    private fun isValid():Boolean{
        var focusView: View? = null
        val phoneNumber = Objects.requireNonNull(binding!!.mobile.text).toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phoneNumber)) {
            focusView = binding!!.mobile
            showDialog(getString(R.string.enter_mobile_number), null)
        }else if (CommonUtils.isWrongRegex(phoneNumber, "^(010|011|012|015)[0-9]{8}$")) {
            focusView = binding!!.mobile
            showDialog(getString(R.string.mobile_number_must_be_11_numbers), null)
        }
        return if (focusView != null) false else {
            true
        }
    }


}
