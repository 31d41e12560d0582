/*
 * Shows a two-tab screen titled Explore. A ViewPager is filled by ViewPagerAdapter with a
 * SoldFragment page and a RecentFragment page, then linked to a TabLayout so tapping a tab and
 * swiping stay in step. The toolbar's up arrow finishes the activity.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ViewPagerAdapter
import com.project.fotograpp.databinding.ActivityExploreBinding

class ExploreActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityExploreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.title = "Explore"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_explore)

        setupViewPager(dataBinding.viewPager)
        // This must come after setupViewPager, because the tab layout builds its tabs from the
        // adapter already set on the pager.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Pages appear in the order addFragment is called: Sold first, Recent second.
        adapter.addFragment(SoldFragment(), "Sold")
        adapter.addFragment(RecentFragment(), "Recent")
        viewPager.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
