/*
 * Declares an application-scoped view model with no fields, methods or state of its own.
 */
package com.project.fotograpp.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ShoppingCartViewModel(application: Application) : AndroidViewModel(application) {

}
