/*
 * Empty AndroidViewModel with no state or behaviour, used by MyFragment.
 */
package com.eltezo.businessweek.reader.newarch.presentation.my

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class IndexViewModel (application: Application) : AndroidViewModel(application) {
}
