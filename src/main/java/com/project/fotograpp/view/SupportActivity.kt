/*
 * Shows a fixed support message in a padded TextView under an action bar titled Support, whose up
 * arrow closes the screen.
 */
package com.project.fotograpp.view

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The drawer's Support item. No layout or view model exists for it, so the one line of text is
 * built here.
 */
class SupportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.title = "Support"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val text = TextView(this)
        // Converts 16 dp to pixels with the screen density; at density 2.0 this gives 32 px of
        // padding on every side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = "Need help with Fotograpp? Contact the Fotograpp support team."
        setContentView(text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
