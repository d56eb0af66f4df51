/*
 * Supplies four walkthrough pages to a ViewPager, each built by inflating item_walk_through and
 * filling its image, header and message from three parallel arrays indexed by page position. The
 * arrays list resources from "_4" down to "_1", so page 0 shows the "_4" assets. Each page is
 * added to the container when it is created and removed when it is destroyed, and the page view
 * itself serves as the pager's key object.
 */
package com.dranorel.gominipassenger.ui.walkThrough

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dranorel.gominipassenger.R

class ViewPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * images, imgHeader and imgTxt are parallel: index i of each belongs to the same page.
     * getCount reads only images, so all three must keep the same length.
     */
    private val images = arrayOf(
        R.drawable.walkthrough_img_4,
        R.drawable.walkthrough_img_3,
        R.drawable.walkthrough_img_2,
        R.drawable.walkthrough_img_1
    )

    private val imgHeader= arrayOf(
        R.string.walkthrough_header_4,
        R.string.walkthrough_header_3,
        R.string.walkthrough_header_2,
        R.string.walkthrough_header_1
    )

    private val imgTxt= arrayOf(
        R.string.walkthrough_msg_4,
        R.string.walkthrough_msg_3,
        R.string.walkthrough_msg_2,
        R.string.walkthrough_msg_1
    )

    private var layoutInflater: LayoutInflater? = null


    override fun getCount(): Int {
        return images.size
    }

    /**
     * instantiateItem returns the inflated view as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Fetched again on every call; the field only carries it to the next line.
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the page is attached only by the addView call below.
        val view = layoutInflater!!.inflate(R.layout.item_walk_through, null)
        val imageView: AppCompatImageView= view.findViewById(R.id.walkthrough_img)
        val header: TextView=view.findViewById(R.id.walkthrough_header)
        val txt: TextView=view.findViewById(R.id.walkthrough_msg)
        imageView.setImageResource(images[position])
        header.setText(imgHeader[position])
        txt.setText(imgTxt[position])
        (container as ViewPager).addView(view, 0)
        return view
    }

    /**
     * Receives the view returned by instantiateItem, which is why the cast to View holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
