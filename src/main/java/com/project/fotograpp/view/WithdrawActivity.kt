/*
 * Hosts two tabs in a `ViewPager`, one for withdrawing money and one for payment status. These are
 * linked to a `TabLayout` from the data-bound layout. The action bar is titled "Withdraw" and
 * shows an up arrow that closes the activity.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.project.fotograpp.R
import com.project.fotograpp.adapter.ViewPagerAdapter
import com.project.fotograpp.databinding.ActivityWithdrawBinding

class WithdrawActivity : AppCompatActivity() {

    private lateinit var dataBinding: ActivityWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar may be absent depending on the theme, so it is configured only when
        // present.
        if (supportActionBar != null) {
            supportActionBar?.title = "Withdraw"
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw)

        // The adapter has to be set before the `TabLayout` is linked below, because linking builds
        // the tabs from the pager's adapter.
        setupViewPager(dataBinding.viewPager)

        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(WithdrawMoneyFragment(), "Withdraw Money")
        adapter.addFragment(PaymentStatusFragment(), "Payment Status")
        viewPager.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity. The result of `super` is still returned, so other
        // items keep their default handling.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
