/*
 * Ad SDK initialization callback that performs no action on completion, whatever status it
 * receives.
 */
package com.project.fotograpp.view

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object InitAddCompleteListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus?) {

    }
}
