/*
 * Hosts two tabs, one for topping up money and one for payment status, in a ViewPager whose tab
 * strip is bound to the pager so tapping a tab and swiping stay in step. The up arrow finishes the
 * activity.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ViewPagerAdapter
import com.project.fotograpp.databinding.ActivityTopUpBinding

class TopUpActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityTopUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Top Up"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_top_up)

        setupViewPager(dataBinding.viewPager)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    /**
     * The order of addFragment calls sets the tab order: index 0 is TopUpMoneyFragment and index 1
     * is TopUpStatusFragment, each titled by the string passed with it.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(TopUpMoneyFragment(), "Top Up Money")
        adapter.addFragment(TopUpStatusFragment(), "Payment Status")
        viewPager.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
