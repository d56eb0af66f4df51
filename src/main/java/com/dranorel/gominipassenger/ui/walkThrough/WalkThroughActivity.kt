/*
 * Runs a one-time walkthrough: it sets the button labels and arrow side from the saved language,
 * attaches ViewPagerAdapter, builds one dot per page and records that the walkthrough was shown.
 * Page and dot indexes run in opposite directions, because the active dot is dots[lastPosition -
 * page], so page 0 lights the last dot. Swipes through onPageSelected and Next taps through
 * onClick both go through checkCount and update position, the page Next goes to next. Reaching
 * page 3 swaps the next/skip row for Start Now, and both Skip and Start Now just finish the
 * activity.
 */
package com.dranorel.gominipassenger.ui.walkThrough

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.dranorel.gominipassenger.R
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ActivityWalkThroughBinding
import com.dranorel.gominipassenger.ui.base.BaseActivity

class WalkThroughActivity : BaseActivity<ActivityWalkThroughBinding>(), View.OnClickListener, ViewPager.OnPageChangeListener {
    private var dotsCount = 0
    /**
     * Highest page index and base of the dot mirroring; fixed at 3 rather than taken from the
     * adapter count.
     */
    private var lastPosition = 3
    /**
     * Page that Next shows; starts at 1 because the pager opens on page 0.
     */
    private var position = 1
    private lateinit var dots: Array<AppCompatImageView>

    override fun getViewBinding() =
        ActivityWalkThroughBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        lastPosition = 3
        position = 1

        // Only "en" gets the English labels; any other value, including a null lang, takes the
        // else branch.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.lang == "en") {
            binding.skip.text = "Skip"
            binding.next.text = "Next"
            binding.startNow.text = "START NOW"
            // The English branch places the arrow at the end of the button; the other branch
            // places the same icon at the start.
            binding.next.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.icon_arrow_back), null)
        } else {
            binding.skip.text = "تخطي"
            binding.next.text = "التالي"
            binding.startNow.text = "ابدأ دلوقتي"
            binding.next.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.icon_arrow_back), null, null, null)
        }
        // Assigning replaces every other system UI flag with just the light-status-bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.skip.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.startNow.setOnClickListener(this)

        /**
         * Show Walk Through
         *
         */
        val viewPagerAdapter = ViewPagerAdapter(this)
        binding.viewpager.addOnPageChangeListener(this)
        binding.viewpager.adapter = viewPagerAdapter

        // slider dots
        dotsCount = viewPagerAdapter.count
        // One dot per page, so four dots here.
        dots = Array(dotsCount) { AppCompatImageView(this) }
        for (i in 0 until dotsCount) {
            dots[i].setImageDrawable(
                ContextCompat.getDrawable(applicationContext, R.drawable.nonactive_dot)
            )
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // setMargins takes pixels, not dp.
            params.setMargins(8, 0, 8, 0)
            binding.sliderDots.addView(dots[i], params)
        }
        // dots[3] matches page 0 through lastPosition - 0.
        dots[lastPosition].setImageDrawable(
            ContextCompat.getDrawable(applicationContext, R.drawable.active_dot)
        )

        /// save walk in
        SharedPreferenceHelper.getPreferenceHelper()!!.saveWalkThrough(true,this)

    }

    override fun onPageSelected(i: Int) {
        // The guard keeps lastPosition - i a valid dot index. Example: for i = 2, dots[1] lights
        // and position becomes 3.
        if (lastPosition - i >= 0) {
            binding.viewpager.currentItem = i
            checkCount(i)
            position = i + 1
        }

        // Any page except 3 restores the Next row, so swiping back from the last page brings it
        // back.
        if(binding.viewpager.currentItem==3){
            binding.nextOrSkip.visibility=View.GONE
            binding.startNow.visibility=View.VISIBLE
        }else{
            binding.nextOrSkip.visibility=View.VISIBLE
            binding.startNow.visibility=View.GONE
        }
    }

    /**
     * The loop variable shadows the parameter: inside the loop i is a dot index, and after it i is
     * the page again.
     */
    private fun checkCount(i: Int) {
        for (i in 0 until dotsCount) {
            dots[i].setImageDrawable(
                ContextCompat.getDrawable(applicationContext, R.drawable.nonactive_dot)
            )
        }
        // Example: for page 1, dots[2] becomes active.
        dots[lastPosition - i].setImageDrawable(
            ContextCompat.getDrawable(applicationContext, R.drawable.active_dot)
        )
    }


    override fun onPageScrollStateChanged(i: Int) {}
    override fun onPageScrolled(i: Int, v: Float, i2: Int) {}
    public override fun onClick(view: View) {
        when (view.id) {
            R.id.skip -> finish()
            R.id.next -> {
                // Example: with position 1, a tap shows page 1, lights dots[2] and sets position
                // to 2.
                if (lastPosition - position >= 0) {
                    binding.viewpager.currentItem = position
                    checkCount(binding.viewpager.currentItem)
                    // After a tap to page 3, position becomes 4 and further taps are ignored by
                    // the check above.
                    position = binding.viewpager.currentItem + 1
                }
                // Unlike onPageSelected, this path only switches toward Start Now and never shows
                // the Next row again.
                if(binding.viewpager.currentItem==3){
                    binding.nextOrSkip.visibility=View.GONE
                    binding.startNow.visibility=View.VISIBLE
                }
            }

            R.id.start_now -> {
                finish()
            }
        }
    }
}
