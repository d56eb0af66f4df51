/*
 * Lets the passenger edit name, birth date and avatar, starting from the user data cached in
 * SharedPreferenceHelper. Clicks go through onClick. The date picker and ImagePicker report back
 * through onDateSet and onImageCaptured, which keep the chosen date and image file in fields.
 * submitChanges combines those fields with the first and family name inputs on a background thread
 * and passes them to EditProfilePresenter. The presenter answers through updateProfileSuccess or
 * updateProfileFail, and on success the returned picture and the edited values are written back to
 * the cache before the screen closes.
 */
package com.dranorel.gominipassenger.ui.editProfile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityEditProfileBinding
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.ui.auth.changePassword.ChangePasswordActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.dranorel.gominipassenger.util.ImagePicker
import com.dranorel.gominipassenger.util.LogHelper
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class EditProfileActivity : BaseActivity<ActivityEditProfileBinding>(), EditProfileView, View.OnClickListener, DatePickerDialog.OnDateSetListener, ImagePicker.OnImageCapturedListener {
    private val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the activity is constructed; it fills the form and seeds birthDate and
     * userFullName in setupUI.
     */
    private val coreUserData: CoreUserData? =
        SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
    //User Data..
    private var userFullName: String? = null
    private var gender: String? = null
    /**
     * Holds the cached bDate until a date is picked, then the unpadded year-month-day string built
     * by onDateSet; it is the value sent to the server.
     */
    private var birthDate: String? = null
    //Presenter
    private var presenter: EditProfilePresenter? = null
    //Image Picker
    private var imagePicker: ImagePicker? = null
    /**
     * Set by onImageCaptured; while null, submitChanges counts the avatar as unchanged.
     */
    private var imgFile: File? = null
    override fun getViewBinding(): ActivityEditProfileBinding {
        return ActivityEditProfileBinding.inflate(
            layoutInflater
        )
    }

    override fun setLoading() {}
    override fun setLoaded() {}
    /**
     * picture is the raw response body text, parsed as JSON so its "picture" field can replace the
     * cached avatar URL; if parsing or the key lookup throws JSONException, the name and date are
     * still saved below.
     */
    override fun updateProfileSuccess(picture: String?) {
        LogHelper.printRemoteAnalyticsAndLog("Url", "passenger/updateprofile")
        LogHelper.printRemoteAnalyticsAndLog("Picture", picture)

        //UserName or Picture has been changed?
        val localCoreUserData = SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
        try {
            val jsonBody = JSONObject(picture)
            val newPicture = jsonBody.getString("picture")
            if (newPicture != null) {
                localCoreUserData!!.picture = newPicture
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // userFullName is either the cached name or the names joined in submitChanges, so any
        // non-empty value overwrites the cached name.
        if (userFullName != null && userFullName!!.length != 0) {
            localCoreUserData!!.name = userFullName
        }

        //UserBirthDate had been changed?
        if (birthDate != null && birthDate!!.length != 0) {
            localCoreUserData!!.bDate = birthDate
        }
        //Save user data locally
        SharedPreferenceHelper.getPreferenceHelper()!!
            .saveCoreUserData(localCoreUserData, this, false)
        finish()
    }

    override fun updateProfileFail() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Setup Presenter
        presenter = EditProfilePresenter(compositeDisposable, this)
        // The presenter's callbacks dereference view with !!, so the view is attached here before
        // any request can be started.
        presenter!!.attachView(this)
        setupUI()
        //Analytics Events
        LogHelper.fabricAndFacebookEvents(this, "Open Edit Profile Screen", null)
    }

    private fun setupUI() {
        imagePicker = ImagePicker(this, this).setActivity(this)
        // A stored language of "en" gives the header right-to-left layout; any other value gives
        // left-to-right.
        if (SharedPreferenceHelper.getPreferenceHelper()!!
                .lang == "en"
        ) //English
            binding!!.header.layoutDirection =
                View.LAYOUT_DIRECTION_RTL else
            binding!!.header.layoutDirection =
            View.LAYOUT_DIRECTION_LTR
        binding!!.birthdate.setOnClickListener(this)
        binding!!.userAvatar.setOnClickListener(this)
        binding!!.submitChanges.setOnClickListener(this)
        if (coreUserData?.name != null)
            binding!!.userName.setText(coreUserData.name)
        if (coreUserData?.email != null)
            binding!!.userEmail.setText(coreUserData.email)
        if (coreUserData?.phone != null)
            binding!!.userPhoneNumber.setText(coreUserData.phone)
        if (coreUserData?.bDate != null)
            // The displayed date passes through formatTimeToAmPm with argument 5, while the raw
            // bDate is kept in birthDate below.
            binding!!.birthdate.setText(
                CommonUtils.formatTimeToAmPm(
                    coreUserData.bDate, 5
                )
            )
        binding!!.changePassword.setOnClickListener(this)
        binding!!.back.setOnClickListener(this)
        this.birthDate = coreUserData?.bDate
        this.userFullName = coreUserData!!.name
        println("birthDate3 $userFullName")
        // Both Glide caches are skipped, so the avatar is fetched from the URL each time; a null
        // or empty URL shows the placeholder drawable instead.
        if (coreUserData.picture != null && coreUserData.picture != "") {
            Glide.with(this)
                .load(coreUserData.picture)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding!!.userAvatar)
        } else
            binding!!.userAvatar.setBackgroundResource(R.drawable.ic_user_avatar)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> startActivity(
                Intent(
                    this,
                    HomeActivity::class.java
                )
            )
            R.id.birthdate -> CommonUtils.showDatePicker(this, this, true)
            // The result comes back in onActivityResult, where RESULT_OK reveals the password
            // success message.
            R.id.change_password -> startActivityForResult(
                Intent(this, ChangePasswordActivity::class.java),
                REQUEST_CODE
            )
            R.id.submit_changes -> submitChanges()
            R.id.user_avatar -> imagePicker!!.pickImage()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked; REQUEST_CODE is the only request this screen starts for a
        // result.
        if (resultCode == RESULT_OK) {
            binding!!.successPassword.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    //API Call
    private fun submitChanges() {
        // Runs on a new thread, so the presenter's network call and any callback it triggers start
        // off the main thread.
        Thread(Runnable {
            //Nothing to update?
            if (binding!!.firstName.text.toString().length == 0 && binding!!.familyName.text.toString().length == 0 && birthDate.isNullOrEmpty() && imgFile == null) {
                finish()
                return@Runnable
            }
            if (Objects.requireNonNull(binding!!.firstName.text).toString().length != 0
                || Objects.requireNonNull(binding!!.familyName.text).toString().length != 0
            )
                // Always first and family name separated by one space: "A" and "B" give "A B", and
                // "A" with an empty family name gives "A " with a trailing space.
                userFullName = Objects.requireNonNull(binding!!.firstName.text).toString() + " " + Objects.requireNonNull(binding!!.familyName.text).toString()
            //API Call
            try {
                // Fetched again here only to supply userId to the request.
                val coreUserData =
                    SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                presenter!!.updateProfile(
                    coreUserData!!.userId,
                    userFullName,
                    birthDate,
                    imgFile
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
    }

    override fun onDateSet(
        view: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // DatePickerDialog months are zero-based, so picking 5 March 2000 arrives as monthOfYear 2
        // and becomes "2000-3-5", with no zero padding.
        var month = monthOfYear
        month++
        binding!!.birthdate.setText(
            CommonUtils.formatTimeToAmPm(
                "$year-$month-$dayOfMonth",
                5
            )
        )
        birthDate = CommonUtils.formatTimeToAmPm(
            binding!!.birthdate.text.toString(),
            5
        )
        println("birthDate2 $year-$month-$dayOfMonth")
        // This unpadded string is what birthDate finally holds, replacing the formatted value
        // assigned a few lines above.
        birthDate = "$year-$month-$dayOfMonth"
    }

    override fun onImageCaptured(imgFile: File?) {
        // Kept for the next submitChanges, and previewed at once with the same uncached circular
        // crop as setupUI.
        this.imgFile = imgFile
        Glide.with(this)
            .load(imgFile)
            .apply(RequestOptions.skipMemoryCacheOf(true))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(binding!!.userAvatar)
    }

    /**
     * REQUEST_CODE tags the change-password activity start.
     */
    companion object {
        //Request codes...
        const val REQUEST_CODE = 1
    }
}
