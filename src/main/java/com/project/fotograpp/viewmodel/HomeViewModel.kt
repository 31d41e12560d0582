/*
 * Empty ViewModel that holds no state and adds no behaviour.
 */
package com.project.fotograpp.viewmodel

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel()
