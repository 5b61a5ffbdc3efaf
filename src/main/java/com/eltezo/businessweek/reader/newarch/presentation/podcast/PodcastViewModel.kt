/*
 * Holds no state or logic beyond what AndroidViewModel provides.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcast

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PodcastViewModel(application: Application) : AndroidViewModel(application) {
}
