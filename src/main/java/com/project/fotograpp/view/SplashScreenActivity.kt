package com.project.fotograpp.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.project.fotograpp.R
import com.project.fotograpp.data.SessionsPreferences

class SplashScreenActivity : AppCompatActivity() {

   protected var active = true
   /**
    * Splash duration in milliseconds.
    */
   protected var splashTime = 3000
   private lateinit var sessionsPreferences: SessionsPreferences

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_splash_screen)

      sessionsPreferences = SessionsPreferences(this)

      //thread for displaying the SplashScreen
      val splashThread = object : Thread() {
         override fun run() {
            try {
               var waited = 0
               // Waits in 100 ms steps, so 3000 ms gives 30 steps. Setting active to false ends
               // the wait early.
               while (active && waited < splashTime) {
                  sleep(100)
                  if (active) {
                     waited += 100
                  }
               }
            } catch (e: InterruptedException) {
               // an interrupted wait still continues to the next screen
            } finally {
               // This runs in finally, so both a normal end and an interruption move on to the
               // next screen, unless back has already closed the splash.
               if (isFinishing) return
               if (sessionsPreferences.getLoginFirstTime) {
                  val uri = intent.data
                  if (uri != null) {
                     val path = uri.pathSegments
                     // Reads the first path segment, if the link has one.
                     Log.d("SplasScreen", path.firstOrNull().toString())
                  }
                  // Called directly to reuse the same route to MainDrawerActivity that a new
                  // intent takes.
                  onNewIntent(intent)
               } else {
                  finish()
                  val intent = Intent(this@SplashScreenActivity, MainActivity::class.java)
                  startActivityForResult(intent, 0)
               }

            }
         }
      }
      splashThread.start()
   }

   override fun onNewIntent(intent: Intent?) {
      super.onNewIntent(intent)
      intentToNotifcationActivity(intent)
   }

   private fun intentToNotifcationActivity(intentNotification: Intent?) {
      val intent = Intent(this, MainDrawerActivity::class.java)
      intent.data = intentNotification?.data
      startActivity(intent)
      finish()
   }
}
