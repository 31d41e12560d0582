/*
 * Starts a ZXing barcode scan when the screen opens and again on button press, then hands the
 * scanned text to UserProfileActivity under "IDUSERINTENT". Every path through onActivityResult
 * finishes this activity, whether the scan succeeded, failed or the result was for another
 * request.
 */
package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.CaptureActivity
import com.project.fotograpp.R
import com.project.fotograpp.util.myToast

class ScanBarcodeActivity : AppCompatActivity(){

    var scannedResult: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode)
        supportActionBar?.setTitle("Scan Barcode")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        scanBarcode()

        findViewById<Button>(R.id.btnScanBarcode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                scanBarcode()
            }
        })
    }

    private fun scanBarcode(){
        // Uses camera 0 with a beep on success, locked orientation and the library's
        // CaptureActivity; the result comes back through onActivityResult.
        IntentIntegrator(this).setPrompt("Scan a barcode")
            .setCameraId(0)
            .setBeepEnabled(true)
            .setOrientationLocked(true)
            .setCaptureActivity(CaptureActivity::class.java)
            .initiateScan()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null when the request code is not the scanner's; a non-null result with null
        // contents means the scan was cancelled or produced nothing.
        val intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (intentResult != null) {
            if (intentResult.contents != null){
                val intent = Intent(this, UserProfileActivity::class.java)
                intent.putExtra("IDUSERINTENT", intentResult.contents )
                startActivity(intent)
                finish()
            } else {
                myToast(this, "Scan failed")
                finish()
            }
        } else {
            // Results from other requests go to the superclass, and the screen still closes.
            super.onActivityResult(requestCode, resultCode, data)
            finish()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The up arrow closes the screen, and the call still falls through to the superclass
            // result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
