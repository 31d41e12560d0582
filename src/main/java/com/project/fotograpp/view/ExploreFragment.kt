/*
 * Fragment form of the Explore screen. It inflates a bound layout holding a ViewPager and a
 * TabLayout, fills the pager with Sold and Recent pages, and links the tabs to it. The binding is
 * created in onCreateView and used in onActivityCreated, so setup relies on that callback order.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ViewPagerAdapter
import com.project.fotograpp.databinding.FragmentExploreBinding

class ExploreFragment : Fragment() {
    private lateinit var dataBinding: FragmentExploreBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the host container adds the returned root view itself.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_explore, container, false)

        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager is used since the pages live inside this fragment rather than
        // directly in the activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(SoldFragment(), "Sold")
        adapter.addFragment(RecentFragment(), "Recent")
        viewPager.adapter = adapter
    }
}
