/*
 * Drives the wallet and payment screens reached from the profile menu, as Sara with a wallet that
 * starts at 500. Before each test she is logged in through the network layer and saved as the
 * signed-in passenger, with English chosen so the messages can be matched. Most steps are taps
 * through tap, which first checks that the control is visible and enabled. Results are read from
 * the backend store and from the texts of screens and dialogs. Gateway.paid decides whether the
 * card gateway accepts, is set per test and reset afterwards. bankPage stands in for the bank's
 * 3-D Secure page, which has no browser engine here, by sending its callback request by hand.
 */
package com.dranorel.gominipassenger

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.backend.Backend
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.addCard.AddCardActivity
import com.dranorel.gominipassenger.ui.loyalityPoints.LoyaltyPointsActivity
import com.dranorel.gominipassenger.ui.myProfile.MyProfileActivity
import com.dranorel.gominipassenger.ui.paymentMethods.MyPaymentMethodsActivity
import com.dranorel.gominipassenger.ui.rechargeWallet.RechargeWalletActivity
import com.dranorel.gominipassenger.ui.walletPackagesActivity.WalletPackagesActivity
import com.dranorel.gominipassenger.util.CommonUtils
import com.mastercard.gateway.android.sdk.Gateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.dranorel.gominipassenger.backend.Card as StoredCard

/**
 * The wallet and payment jobs, from the profile menu: recharge, packages, payment methods, adding a card, loyalty points.
 * A tall screen, as the stacked layouts don't scroll and would leave the card list no height.
 */
@Config(qualifiers = "h2000dp")
class WalletJobsTest : AppHarness() {
    private val sara = "sara@mail.test"

    @Before
    fun signIn() {
        var login: Login? = null
        // A direct login skips the login screen. The subscriber stores the answer, and settle is
        // used until it is set.
        RxNetworking.login(sara, "secret123", "MANUAL", null, 0.0, 0.0).subscribe { login = it }
        settle { login != null }
        // The password is added by hand because the login answer does not carry it.
        val data = CommonUtils.formatLoginResponseToCoreUserData(login!!).apply { password = "secret123" }
        SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(data, app, true)
        SharedPreferenceHelper.getPreferenceHelper()!!.saveLang("en", app)
    }

    @After
    fun unpaid() {
        // Gateway.paid is shared state that outlives a single test, so each test starts with it
        // false.
        Gateway.paid = false
    }

    /** Opens the profile menu, waits for the wallet figures, taps the entry [id] and follows it to [cls]. */
    private fun <T : Activity> fromMenu(id: Int, cls: Class<T>): T {
        val menu = launch(MyProfileActivity::class.java)
        // The menu shows the wallet figures once its request completes, and a text starting with
        // "500" marks that moment.
        settle { texts(menu).any { it.startsWith("500") } }
        tap(menu.findViewById(id))
        return follow(menu, cls).also { settle(500) }
    }

    private fun tap(v: View) {
        // The assertion names the view class, so a hidden or disabled control fails here instead
        // of being clicked without effect.
        assertTrue("${v.javaClass.simpleName} can't be tapped", v.isShown && v.isEnabled)
        v.performClick()
        settle(300)
    }

    /**
     * Appends one character at a time, so the field's text watchers see each keystroke as they
     * would from a keyboard.
     */
    private fun type(edit: EditText, text: String) = text.forEach { edit.append(it.toString()) }

    /**
     * The return type is non-null, so this throws if no dialog has been shown yet.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun shown(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

    /**
     * The backend's cards for Sara, in the masked form xxxx-xxxx-xxxx plus the last four digits.
     */
    private fun cards() = Backend.store.cards.filter { it.passengerId == Backend.passenger(sara).id }.map { it.cpan }

    /** The card the app stored from the backend's card list. */
    private fun saved(cpan: String) = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.any { it.cpan == cpan && it.creditCardID != 0 }

    /** Fills the add-card sheet of the payment methods and recharge screens (expiry as preselected) and taps Add. */
    private fun addInSheet(number: String) {
        // Only the number and CVV are typed, because the sheet already has an expiry selected.
        val sheet = dialog()
        type(sheet.findViewById(R.id.cardNumberEditText), number)
        type(sheet.findViewById(R.id.cardCVVEditText), "123")
        tap(sheet.findViewById(R.id.add))
    }

    /** The bank's 3-D Secure page (no WebView engine here): the passenger submits [number], and the page returns to the gateway callback. */
    private fun bankPage(web: WebView, number: String) {
        assertTrue(settle { web.isShown })
        // Records in the backend that the bank accepted this card number, before the callback is
        // sent.
        Backend.bankAuthenticate(sara, number)
        // The callback names the most recent bank session, the one the card flow just opened.
        val url = Uri.parse("https://ap.gateway.mastercard.com/callbackInterface/gateway/" + Backend.store.bankSessions.values.last().id)
        // The request is passed straight to the screen's WebViewClient, and is built to look like
        // a main-frame redirect to the callback.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Moves the main looper's clock 7.5 seconds forward, so work the app posts with a delay
        // after the callback also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7500))
    }

    @Test
    fun rechargeByCard() {
        val screen = fromMenu(R.id.my_wallet, RechargeWalletActivity::class.java)
        tap(screen.findViewById(R.id.credit))
        type(screen.findViewById(R.id.price_et), "100")
        tap(screen.findViewById(R.id.pay))
        // Paying 100 by card brings the wallet from 500 to 600.
        assertTrue(settle { texts(screen).contains("Thank you, 100 EGP will be added to your wallet") })
        // The card used is shown in masked form.
        assertTrue(texts(screen).contains("xxxx-xxxx-xxxx-0008"))
        assertEquals(600.0, Backend.wallet(sara), 0.0)
    }

    @Test
    fun rechargeByFawryShowsTheReferenceToPay() {
        val screen = fromMenu(R.id.my_wallet, RechargeWalletActivity::class.java)
        tap(screen.findViewById(R.id.fawry))
        type(screen.findViewById(R.id.price_et), "80")
        tap(screen.findViewById(R.id.pay))
        // The Fawry record and the screen's expiry line both appear after the request, so they are
        // checked together.
        assertTrue(settle { Backend.store.fawry.isNotEmpty() && texts(screen).any { it.startsWith("Expires on ") } })
        assertTrue(texts(screen).contains("Fawry reference number: " + Backend.store.fawry.single().reference))
    }

    @Test
    fun rechargeAsksForAMethodACardAndTheRightAmount() {
        // With no saved card, choosing credit opens the add-card dialog and leaves credit
        // unchecked.
        Backend.store.cards.clear()
        val screen = fromMenu(R.id.my_wallet, RechargeWalletActivity::class.java)
        val price = screen.findViewById<EditText>(R.id.price_et)
        tap(screen.findViewById(R.id.pay))
        assertTrue(shown(dialog()).contains("Choose your recharge"))
        tap(screen.findViewById(R.id.credit))
        assertTrue(shown(dialog()).contains("Add card"))
        assertFalse(screen.findViewById<CompoundButton>(R.id.credit).isChecked)
        tap(screen.findViewById(R.id.fawry))
        // Both 10 and 50.5 are refused. Each round closes the last dialog and clears the field, so
        // the check reads the new dialog.
        for (amount in listOf("10", "50.5")) {
            dialog().dismiss()
            price.setText("")
            type(price, amount)
            tap(screen.findViewById(R.id.pay))
            assertTrue(amount, shown(dialog()).contains("Wrong amount"))
        }
        // A refused amount never creates a Fawry reference.
        assertTrue(Backend.store.fawry.isEmpty())
    }

    @Test
    fun buyPackageByCard() {
        val screen = fromMenu(R.id.packages, WalletPackagesActivity::class.java)
        // The first package is bought by card and adds 110, so the wallet goes from 500 to 610.
        tap(screen.findViewById<RecyclerView>(R.id.packages).getChildAt(0).findViewById(R.id.wallet_rb))
        tap(screen.findViewById(R.id.credit_rb))
        tap(screen.findViewById(R.id.confirm))
        assertTrue(settle { shown(dialog()).contains("110 EGP were added to your wallet") })
        assertEquals(610.0, Backend.wallet(sara), 0.0)
    }

    @Test
    fun buyPackageByFawryShowsTheReferenceToPay() {
        val screen = fromMenu(R.id.packages, WalletPackagesActivity::class.java)
        tap(screen.findViewById<RecyclerView>(R.id.packages).getChildAt(1).findViewById(R.id.wallet_rb))
        tap(screen.findViewById(R.id.fawry_rb))
        tap(screen.findViewById(R.id.confirm))
        assertTrue(settle { Backend.store.fawry.singleOrNull()?.let { f -> ShadowDialog.getLatestDialog()?.let { f.reference in shown(it) } } == true })
        // The second package is bought through Fawry, and the reference is for 200.
        assertEquals(200.0, Backend.store.fawry.single().amount, 0.0)
    }

    @Test
    fun packageNeedsAMethodAndAPackage() {
        val screen = fromMenu(R.id.packages, WalletPackagesActivity::class.java)
        // The method is checked first. Even once Fawry is picked, a package must still be chosen.
        tap(screen.findViewById(R.id.confirm))
        assertTrue(shown(dialog()).contains("Please choose a payment method."))
        tap(screen.findViewById(R.id.fawry_rb))
        tap(screen.findViewById(R.id.confirm))
        assertTrue(shown(dialog()).contains("Please choose a package."))
        assertTrue(Backend.store.fawry.isEmpty())
    }

    @Test
    fun defaultPaymentAndWalletUse() {
        val screen = fromMenu(R.id.my_payment_method, MyPaymentMethodsActivity::class.java)
        // Cash is on at the start. Turning it off makes CREDIT the default in the backend.
        assertTrue(screen.findViewById<CompoundButton>(R.id.payment_method_cash_switch).isChecked)
        tap(screen.findViewById(R.id.payment_method_cash_switch))
        assertTrue(settle { Backend.passenger(sara).defaultPayment == "CREDIT" })
        tap(screen.findViewById(R.id.payment_method_my_wallet_switch))
        assertTrue(settle { Backend.passenger(sara).useWallet == 1 })
        // Turning on wallet use keeps the default payment at CREDIT.
        assertEquals("CREDIT", Backend.passenger(sara).defaultPayment)
    }

    @Test
    fun savedCardsSetDefaultAndDelete() {
        // A second, non-default card with ID 2 is added next to Sara's existing card.
        Backend.store.cards += StoredCard(2, Backend.passenger(sara).id, "4111111111111111", "VISA", 0)
        val screen = fromMenu(R.id.my_payment_method, MyPaymentMethodsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.payments_recycler_view)
        tap(screen.findViewById(R.id.payment_method_cash_switch))
        // Switching the second row on makes that card the default and clears the flag on the
        // first, giving the defaults [0, 1].
        tap(list.getChildAt(1).findViewById(R.id.payment_method_cash_switch))
        assertTrue(settle { shown(dialog()).contains("Your default card was changed") })
        assertEquals(listOf(0, 1), Backend.store.cards.map { it.default })

        dialog().dismiss()
        tap(list.getChildAt(0).findViewById(R.id.payment_method_delete))
        // button1 is the dialog's positive button, so the delete is confirmed.
        tap(dialog().findViewById(android.R.id.button1))
        // Deleting the first row leaves only the card ending 1111, in both the backend and the
        // list.
        assertTrue(settle { cards() == listOf("xxxx-xxxx-xxxx-1111") && list.childCount == 1 })
        assertTrue(texts(screen).contains("xxxx-xxxx-xxxx-1111"))
    }

    /** The add-card screen opened from the packages with no card saved yet, its fields filled in. */
    private fun filledAddCardScreen(): AddCardActivity {
        // With the cards cleared, the packages screen offers its add-card entry.
        Backend.store.cards.clear()
        val packages = fromMenu(R.id.packages, WalletPackagesActivity::class.java)
        tap(packages.findViewById(R.id.add_credit_card))
        val screen = follow(packages, AddCardActivity::class.java)
        type(screen.findViewById(R.id.cardNumberEditText), "4111111111111111")
        type(screen.findViewById(R.id.cardHolderEditText), "Sara Ali")
        type(screen.findViewById(R.id.cardCVVEditText), "123")
        // "1230" is typed as month 12 and year 30.
        type(screen.findViewById(R.id.cardExpirationEditText), "1230")
        return screen
    }

    @Test
    fun addCardThroughTheBank() {
        // With paid set, the gateway accepts the card, so the flow reaches the bank page.
        Gateway.paid = true
        val screen = filledAddCardScreen()
        tap(screen.findViewById(R.id.approveCheckBox))
        tap(screen.findViewById(R.id.addCardButton))
        bankPage(screen.findViewById(R.id.web_view), "4111111111111111")
        assertTrue(settle { shown(dialog()).contains("Your card was added") })
        assertEquals(listOf("xxxx-xxxx-xxxx-1111"), cards())
        assertEquals(listOf("xxxx-xxxx-xxxx-1111"), SharedPreferenceHelper.getPreferenceHelper()!!.creditCardsList.map { it.cpan })
    }

    @Test
    fun addCardNeedsConsentAndTheGatewaysAnswer() {
        val screen = filledAddCardScreen()
        // Adding without the terms box ticked is refused with a dialog before the gateway is
        // asked.
        tap(screen.findViewById(R.id.addCardButton))
        assertTrue(shown(dialog()).contains("Please agree to the terms"))
        tap(screen.findViewById(R.id.approveCheckBox))
        tap(screen.findViewById(R.id.addCardButton))
        // Here paid is false, so the gateway refuses. The card number field is cleared and no card
        // is stored.
        assertTrue(settle { shown(dialog()).contains("Payment gateway unavailable: the card was not accepted") })
        assertEquals("", screen.findViewById<EditText>(R.id.cardNumberEditText).text.toString())
        assertTrue(cards().isEmpty())
    }

    @Test
    fun addCardSaysWhenTheExpiryHasNoYear() {
        val screen = filledAddCardScreen()
        tap(screen.findViewById(R.id.approveCheckBox))
        // Only a month is left, and adding is refused with a format message.
        screen.findViewById<EditText>(R.id.cardExpirationEditText).setText("12")
        tap(screen.findViewById(R.id.addCardButton))
        assertTrue(settle { shown(dialog()).contains("Please enter the expiry date as MM/YY") })
    }

    @Test
    fun addCardInPaymentMethodsAndRecharge() {
        Gateway.paid = true
        val methods = fromMenu(R.id.my_payment_method, MyPaymentMethodsActivity::class.java)
        tap(methods.findViewById(R.id.add_card_tv))
        addInSheet("4111111111111111")
        bankPage(methods.findViewById(R.id.web_view), "4111111111111111")
        assertTrue(settle { texts(methods).contains("xxxx-xxxx-xxxx-1111") })

        // Reopening the menu is fine here: the card added in the first half is already in the
        // backend.
        val recharge = fromMenu(R.id.my_wallet, RechargeWalletActivity::class.java)
        tap(recharge.findViewById(R.id.add_card))
        addInSheet("5500000000000004")
        bankPage(recharge.findViewById(R.id.web_view), "5500000000000004")
        // The new card must be in the stored list before choosing credit shows it.
        assertTrue(settle { saved("xxxx-xxxx-xxxx-0004") })
        tap(recharge.findViewById(R.id.credit))
        assertTrue(texts(recharge).contains("xxxx-xxxx-xxxx-0004"))
    }

    @Test
    fun redeemLoyaltyPoints() {
        val screen = fromMenu(R.id.my_loyalty_points, LoyaltyPointsActivity::class.java)
        // 250 points are offered for 25.0 EGP, with the wallet at 500.0.
        assertTrue(texts(screen).containsAll(listOf("250", "Redeem your points for 25.0 EGP", "500.0 EGP")))
        tap(screen.findViewById(R.id.redeem))
        // Redeeming moves the wallet from 500 to 525 and takes the points to zero.
        assertTrue(settle { texts(screen).containsAll(listOf("250 points were redeemed for 25 EGP", "525.0 EGP")) })
        assertEquals(525.0, Backend.wallet(sara), 0.0)
        assertEquals(0.0, Backend.passenger(sara).points, 0.0)
    }

    @Test
    fun redeemNeedsEnoughPoints() {
        // 50 points are below the 100 needed, so the redeem is refused and the wallet stays at
        // 500.
        Backend.passenger(sara).points = 50.0
        val screen = fromMenu(R.id.my_loyalty_points, LoyaltyPointsActivity::class.java)
        tap(screen.findViewById(R.id.redeem))
        assertTrue(settle { texts(screen).contains("You can redeem 100 points or more") })
        assertEquals(500.0, Backend.wallet(sara), 0.0)
    }
}
