/*
 * AndroidViewModel with no state or methods of its own, built by PrimeFragment.
 */
package com.eltezo.businessweek.reader.newarch.presentation.prime

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PrimeViewModel(application: Application) : AndroidViewModel(application)
