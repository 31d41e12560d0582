/*
 * ExploreViewModel holds no state and defines no methods of its own.
 */
package com.project.fotograpp.viewmodel

import androidx.lifecycle.ViewModel

class ExploreViewModel: ViewModel()
