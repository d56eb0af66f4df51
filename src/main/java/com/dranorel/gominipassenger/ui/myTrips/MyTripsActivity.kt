/*
 * Shows the passenger's trips under two tabs, upcoming and history, each backed by a fragment
 * placed in the R.id.layout container. onCreate starts on the upcoming fragment, then setupUI sets
 * layout direction from the saved language and routes taps on the back and tab views to onClick.
 * onClick swaps the fragment and the tab colours together, so the highlighted tab always matches
 * the fragment it just placed.
 */
package com.dranorel.gominipassenger.ui.myTrips

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityMyTripsBinding
import com.dranorel.gominipassenger.ui.base.BaseActivity
import com.dranorel.gominipassenger.ui.homeActivity.HomeActivity
import com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment.HistoryPublicTripsFragment
import com.dranorel.gominipassenger.ui.myTrips.upcomingTripsFragment.UpcomingTripsFragment
import com.dranorel.gominipassenger.util.LogHelper
import java.util.ArrayList

class MyTripsActivity : BaseActivity<ActivityMyTripsBinding>(), View.OnClickListener {
    private var viewerAdapter: ViewPagerAdapter? = null
    private val tabText: MutableList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The upcoming list is shown first, matching the orange upcoming tab; replace drops a
        // fragment restored on recreation.
        supportFragmentManager.beginTransaction().replace(R.id.layout, UpcomingTripsFragment())
            .commit()
        setupUI()
        // Logs the event with no extra parameters on every onCreate, so it also fires again when
        // the activity is recreated.
        LogHelper.fabricAndFacebookEvents(this@MyTripsActivity, "Open My Bookings", null)
    }

    /**
     * Inflates with the activity's own layoutInflater and no parent view.
     */
    override fun getViewBinding(): ActivityMyTripsBinding {
        return ActivityMyTripsBinding.inflate(layoutInflater)
    }

    private fun setupUI() {
        // Assigning systemUiVisibility replaces any other UI flags already set on the decor view
        // with only the light status bar flag, which draws dark status bar icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // preferenceHelper must already be set, or the !! throws. Only "en" gives RTL; any other
        // value, including null, gives LTR and rotates the back arrow by 180 degrees.
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            binding!!.header.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding!!.back.rotation = 180f
        }
        binding!!.back.setOnClickListener(this@MyTripsActivity)
        binding!!.upcomingTrips.setOnClickListener(this@MyTripsActivity)
        binding!!.oldTrips.setOnClickListener(this@MyTripsActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Views whose id matches none of the three branches are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.upcoming_trips -> {
                // Each tap replaces the fragment in the container with a new one.
                supportFragmentManager.beginTransaction().replace(R.id.layout, UpcomingTripsFragment())
                    .commit()
                // The selected tab gets the orange background and white text, and the other tab
                // gets the white background and blackish text. The old_trips branch applies the
                // same rule the other way round.
                binding!!.upcomingTrips.background =
                    ContextCompat.getDrawable(this@MyTripsActivity, R.drawable.bg_orange_trip_tab)
                binding!!.oldTrips.background =
                    ContextCompat.getDrawable(this@MyTripsActivity, R.drawable.bg_white_trip_tab)
                binding!!.upcomingTrips.setTextColor(
                    ContextCompat.getColor(
                        this@MyTripsActivity,
                        R.color.white
                    )
                )
                binding!!.oldTrips.setTextColor(
                    ContextCompat.getColor(
                        this@MyTripsActivity,
                        R.color.blackish
                    )
                )
            }
            R.id.old_trips -> {
                supportFragmentManager.beginTransaction().replace(R.id.layout, HistoryPublicTripsFragment())
                    .commit()
                binding!!.oldTrips.background =
                    ContextCompat.getDrawable(this@MyTripsActivity, R.drawable.bg_orange_trip_tab)
                binding!!.upcomingTrips.background =
                    ContextCompat.getDrawable(this@MyTripsActivity, R.drawable.bg_white_trip_tab)
                binding!!.oldTrips.setTextColor(
                    ContextCompat.getColor(
                        this@MyTripsActivity,
                        R.color.white
                    )
                )
                binding!!.upcomingTrips.setTextColor(
                    ContextCompat.getColor(
                        this@MyTripsActivity,
                        R.color.blackish
                    )
                )
            }
            // This activity is not finished here, so it stays in the task beneath the new
            // HomeActivity.
            R.id.back -> startActivity(
                Intent(
                    this@MyTripsActivity,
                    HomeActivity::class.java
                )
            )
        }
    }

    /**
     * manager!! throws if a null FragmentManager is passed.
     */
    private inner class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(
        manager!!
    ) {
        /**
         * Fragments and titles are stored in two lists that addFragment keeps index-aligned, but
         * getPageTitle never reads the titles.
         */
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()
        override fun getItem(position: Int): Fragment {
            // Throws IndexOutOfBoundsException if position is not below getCount.
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returning null means the pager supplies no page titles.
            return null
        }
    }

    companion object {
        const val PUBLIC_HISTORY_TAB = 0
        const val PAGE_LIMIT = 1
    }
}
