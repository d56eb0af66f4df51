/*
 * Shows the passenger a list of wallet packages and two charge methods, then submits the chosen
 * package and method through WalletPackagesPresenter and reports the result in a dialog. Each
 * request first shows a progress indicator. The presenter then calls back into the view methods
 * for packages, credit cards or submission, and those callbacks hide it again. The package id
 * comes from the adapter's onItemClicked, and paymentMethod comes from the radio group; confirm
 * submits only when both are set. The add-card button and the credit radio are shown or hidden
 * from the card list saved in SharedPreferenceHelper, which is rewritten after every successful
 * card fetch.
 */
package com.dranorel.gominipassenger.ui.walletPackagesActivity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityPackagesBinding
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.WalletPackage
import com.dranorel.gominipassenger.pojo.WalletPackagesResponse
import com.dranorel.gominipassenger.ui.addCard.AddCardActivity
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.util.LogHelper
import io.reactivex.disposables.CompositeDisposable

class WalletPackagesActivity : BaseActivity<ActivityPackagesBinding>(), WalletPackagesView,
    View.OnClickListener, WalletPackagesAdapter.OnItemClicked {
    private lateinit var walletPackagesPresenter: WalletPackagesPresenter
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced by the list from walletPackagesSuccess; the adapter is built on that same list
     * object.
     */
    private var walletPackages: ArrayList<WalletPackage>? = ArrayList()
    /**
     * Zero means no package has been picked yet, and onClick refuses to submit while it stays
     * zero.
     */
    private var packageID = 0
    /**
     * Read once from preferences when the activity is constructed; handleButton reads it again so
     * later saves are picked up.
     */
    private var cardList: List<CreditCard>? = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private var packagesAdapter: WalletPackagesAdapter? = null
    /**
     * Stays null until the radio group changes; after that it holds either "CREDIT" or the
     * non-credit method string.
     */
    private var paymentMethod: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the presenter starts are added to compositeDisposable, which is cleared in
        // onDestroy.
        walletPackagesPresenter = WalletPackagesPresenter(compositeDisposable, this)
        walletPackagesPresenter.attachView(this)
        showProgress(getString(R.string.loading))
        setupUI()
        // On success the card list is saved to preferences and the card views are updated from it.
        walletPackagesPresenter.getCreditCardList()
        onResume()
    }

    override fun getViewBinding() = ActivityPackagesBinding.inflate(layoutInflater)

    private fun setupUI() = with(binding!!) {
        setSupportActionBar(toolbar.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        showProgress(getString(R.string.loading))
        walletPackagesPresenter.getPackages()
        confirm.setOnClickListener(this@WalletPackagesActivity)
        addCreditCard.setOnClickListener(this@WalletPackagesActivity)
        // A null list leaves the layout's default visibility; an empty list offers the add-card
        // button instead of the credit option.
        cardList?.let {
            if (it.isEmpty()) {
                addCreditCard.visibility = View.VISIBLE
                creditRb.visibility = View.GONE

            } else {
                addCreditCard.visibility = View.GONE
                creditRb.visibility = View.VISIBLE
            }
        }

        // The listener receives the checked radio id; credit_rb maps to "CREDIT", and every other
        // checked id selects the non-credit method.
        chargeMethodRg.setOnCheckedChangeListener { _, i ->
            run {
                paymentMethod =
                    if (i == R.id.credit_rb)
                        "CREDIT"
                    else
                        "FAWRY"
            }

        }
        handleButton()
    }

    override fun onResume() {
        super.onResume()
        showProgress(getString(R.string.loading))
        walletPackagesPresenter.getCreditCardList()
        handleButton()
    }

    override fun onDestroy() {
        // Disposes pending requests so their callbacks do not touch views after the activity is
        // gone.
        compositeDisposable.clear()
        super.onDestroy()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                showProgress(getString(R.string.loading))
                // The payment method is checked before the package. For example, with neither
                // chosen, only the payment-method dialog appears.
                if (paymentMethod == null || paymentMethod == "") {
                    showDialog(getString(R.string.title_choose_payment_method), "")
                    hideProgress()
                } else if (packageID == 0) {
                    showDialog(getString(R.string.package_error), "")
                    hideProgress()
                } else {
                    // The progress indicator stays visible until submitPackagesSuccess or
                    // submitPackagesFail hides it.
                    walletPackagesPresenter.submitPackages(packageID, paymentMethod)
                }

            }

            R.id.add_credit_card -> {
                // No result is handled here; when the user returns from AddCardActivity, onResume
                // fetches the card list again.
                val intent = Intent(this, AddCardActivity::class.java).putExtra(
                    "recharge_wallet",
                    1
                )
                startActivityForResult(intent, 1)
            }

        }
    }


    override fun walletPackagesSuccess(walletPackagesResponse: WalletPackagesResponse?) {
        // A null package list leaves the RecyclerView without an adapter, but the progress
        // indicator is still hidden.
        if (walletPackagesResponse!!.walletPackage != null) {
            walletPackages = walletPackagesResponse.walletPackage
            mLayoutManager = LinearLayoutManager(this)
            packagesAdapter = WalletPackagesAdapter(this, walletPackages!!, this)
            binding!!.packages.layoutManager = mLayoutManager
            binding!!.packages.adapter = packagesAdapter
        }
        handleButton()
        hideProgress()
    }

    override fun submitPackagesSuccess(bookedTripDetails: BookedTripDetails?) {
        bookedTripDetails!!.let {
            // The plain result dialog appears only when success is true and the method is
            // "CREDIT". Every other case falls through to the dialog with the expiry time and
            // reference number.
            if (it.success!! && paymentMethod == "CREDIT") {
                // A stored language of "en" selects the English title and message; any other value
                // selects the Arabic ones.
                if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {
                    AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher).setTitle(it.apiTitleEn)

                        .setMessage(it.apiMsgEn).setCancelable(false)
                        .setPositiveButton(
                            getString(R.string.ok)
                        ) { _, _ ->
                            onBackPressed()
                        }.show()
                } else {
                    AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher).setTitle(it.apiTitleAr)
                        .setMessage(it.apiMsgAr).setCancelable(false)
                        .setPositiveButton(
                            getString(R.string.ok)
                        ) { _, _ ->
                            onBackPressed()
                        }.show()
                }
            } else {
                fawryDialog(it.expirationTime, it.referenceNumber, it.apiMsgEn)
            }
            hideProgress()

        }
    }

    /**
     * Builds a platform AlertDialog around the package_dialog layout. The layout's own confirm
     * button dismisses the dialog and then leaves the screen.
     */
    private fun fawryDialog(expiryTime: String?, referenceNumber: String?, msg: String?) {
        val alertDialogBuilder = android.app.AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.package_dialog, null)
        val message = dialogView.findViewById<TextView>(R.id.fawry_message)
        val expiryDate = dialogView.findViewById<TextView>(R.id.expiry_date)
        val fawryNumber = dialogView.findViewById<TextView>(R.id.fawry_number)
        val confirm = dialogView.findViewById<Button>(R.id.confirm)
        expiryDate.text = expiryTime
        fawryNumber.text = referenceNumber
        message.text = msg
        alertDialogBuilder.setView(dialogView)

        val alertDialog = alertDialogBuilder.create()
        confirm.setOnClickListener {
            alertDialog.dismiss()
            onBackPressed()
        }
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }


    /**
     * Called by the adapter; each tap overwrites the previously chosen id.
     */
    override fun onItemClicked(packageID: Int) {
        this.packageID = packageID
    }

    override fun submitPackagesFail(bookedTripDetails: BookedTripDetails?) {
        bookedTripDetails!!.let {
            // An apiCode of 89 shows the same reference dialog as a non-credit submission; any
            // other code shows the localized title and message.
            if (it.apiCode == 89) {
                fawryDialog(it.expirationTime, it.referenceNumber, it.apiMsgEn)
            } else {
                val title: String?
                val msg: String?
                if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {
                    title = it.apiTitleEn
                    msg = it.apiMsgEn
                } else {
                    title = it.apiTitleAr
                    msg = it.apiMsgAr
                }
                showDialog(title, msg)
            }
            hideProgress()

        }
    }

    override fun walletPackagesFail(msg: String?) {

        showDialog(msg, "")
        hideProgress()
    }

    /**
     * The list is saved before handleButton runs, because handleButton reads the list from
     * preferences, not from this response.
     */
    override fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?) {
        LogHelper.printRemoteAnalyticsAndLog(
            "URL",
            "passenger/creditcardlist"
        )
        LogHelper.printRemoteAnalyticsAndLog("CreditCardList", creditCardResponse!!.creditCardList.toString())
        SharedPreferenceHelper.getPreferenceHelper()!!
            .saveCreditCardsList(applicationContext, creditCardResponse.creditCardList)
        handleButton()
        hideProgress()
        // The server's card list timestamp is stored alongside the list.
        SharedPreferenceHelper.getPreferenceHelper()!!
            .saveCreditCardTimeStamp(creditCardResponse.creditCardTimeStamp, this)

    }


    private fun handleButton() {
        // Re-reads the saved list so the visibility reflects the latest fetch or the latest card
        // added.
        cardList = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList
        cardList?.let { cardList ->
            if (cardList.isEmpty()) {
                binding!!.addCreditCard.visibility = View.VISIBLE
                binding!!.creditRb.visibility = View.GONE
            } else {
                binding!!.addCreditCard.visibility = View.GONE
                binding!!.creditRb.visibility = View.VISIBLE
            }
        }
    }

    /**
     * On failure the card views keep whatever state the last saved list gave them.
     */
    override fun getCreditCardListFail() {
        hideProgress()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the activity directly.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


}
