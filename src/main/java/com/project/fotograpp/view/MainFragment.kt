/*
 * The home tab host: a ViewPager of News, Explore and More pages with a TabLayout bound to it, set
 * up once the activity has been created.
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
import com.project.fotograpp.databinding.FragmentMainBinding

class MainFragment : Fragment() {
    private lateinit var dataBinding: FragmentMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is attached first so that setupWithViewPager can read the page titles.
        setupViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // childFragmentManager, because the pages live inside this fragment rather than directly
        // in the activity.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(NewsFragment(), "News")
        adapter.addFragment(ExploreFragment(), "Explore")
        adapter.addFragment(MoreFragment(), "More")
        viewPager.adapter = adapter
    }
}
