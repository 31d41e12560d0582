/*
 * Pages through a list of Photos in a ViewPager, inflating one item_fav view per page and loading
 * its image with ImageUtil.imageGlide using the "upload" argument. Each page is keyed by its own
 * view: instantiateItem adds the view to the container and returns it, isViewFromObject matches by
 * identity, and destroyItem removes that same view. Image taps go to the listener given at
 * construction, and deleteListPhoto shrinks the shared list and asks the pager to refresh.
 */
package com.project.fotograpp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.project.fotograpp.R
import com.project.fotograpp.model.Photos
import com.project.fotograpp.util.ImageUtil

import java.util.ArrayList

class FeatureGalleryECommerceGallery1PagerAdapter(
    private val context: Context,
    private val favList: ArrayList<Photos>,
    private val listener: OnItemClickListenerGallery
) : PagerAdapter() {
    interface OnItemClickListenerGallery {
        fun onItemClickGallery(photo: Photos, position: Int)
    }

    override fun getCount(): Int {
        return favList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }

    /**
     * remove drops only the first element equal to photo; if none matches, the list is unchanged
     * but a refresh is still requested.
     */
    fun deleteListPhoto(photo: Photos) {
        favList.remove(photo)
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.item_fav, container, false)
        val imageView = view.findViewById<ImageView>(R.id.placeImageView)
        val watermarkLayout = view.findViewById<LinearLayout>(R.id.watermarkLayout)
        ImageUtil.imageGlide(container.context, "upload", favList[position].image_path, imageView)

        // The tap reports the photo and position this page was created for.
        imageView.setOnClickListener {
            listener.onItemClickGallery(favList[position], position)
        }

        container.addView(view, 0)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
