/*
 * Empty AndroidViewModel that gives IndexFragment a typed view model.
 */
package com.eltezo.businessweek.reader.newarch.presentation.index

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class IndexViewModel(application: Application) : AndroidViewModel(application)
