/*
 * Declares an AndroidViewModel with no fields or methods, holding no state.
 */
package com.project.fotograpp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MoreViewModel(
    application: Application
) : AndroidViewModel(application) {


}
