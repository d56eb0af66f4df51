/*
 * Shows wallet packages as rows with a localized name, a destination and a radio button, keeping
 * at most one row checked at a time. Tapping a row's radio button stores its position and package
 * id, redraws every row so the checked state moves to that row, and passes the id to the
 * OnItemClicked listener.
 */
package com.dranorel.gominipassenger.ui.walletPackagesActivity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.databinding.ItemWalletPackageBinding
import com.dranorel.gominipassenger.pojo.WalletPackage

class WalletPackagesAdapter(
    private val context: Context, private val list: ArrayList<WalletPackage>,
    private val onItemClicked: OnItemClicked
) :
    RecyclerView.Adapter<WalletPackagesAdapter.PackagesViewHolder>() {

    /**
     * A value of -1 means no row has been chosen, so no radio button starts out checked.
     */
    private var selectedStarPosition = -1
    private var packageID = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackagesViewHolder {
        return PackagesViewHolder(
            ItemWalletPackageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(packagesViewHolder: PackagesViewHolder, position: Int) {
        // The holder's adapterPosition is used rather than the position parameter, and the click
        // listener reads the same value.
        val wp = list[packagesViewHolder.adapterPosition]

        // A stored language of "en" shows the English name and destination; any other value shows
        // the Arabic fields.
        if (SharedPreferenceHelper.getPreferenceHelper()!!.getLang() == "en") {
            packagesViewHolder.binding.packageTitle.text = wp.packageNameEn
            packagesViewHolder.binding.packageDest.text = wp.packageDestEn
        } else {
            packagesViewHolder.binding.packageTitle.text = wp.packageNameAr
            packagesViewHolder.binding.packageDest.text = wp.packageDestAr
        }

        packagesViewHolder.binding.walletRb.setOnClickListener {
            selectedStarPosition = packagesViewHolder.adapterPosition
            packageID = list[packagesViewHolder.adapterPosition].idPackage
            // Rebinds every row, so the previously checked row is cleared and only
            // selectedStarPosition stays checked.
            notifyItemRangeChanged(0, list.size)
            onItemClicked.onItemClicked(packageID)


        }
        // The checked state is set on every bind because views are recycled; without this, a
        // reused view would keep its old check mark.
        packagesViewHolder.binding.walletRb.isChecked =
            packagesViewHolder.adapterPosition == selectedStarPosition
    }


    override fun getItemCount(): Int {
        return list.size
    }

    inner class PackagesViewHolder(var binding: ItemWalletPackageBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Implemented by WalletPackagesActivity to receive the chosen package id.
     */
    interface OnItemClicked {
        fun onItemClicked(packageID: Int)
    }

}
