/*
 * Inflates fragment_prime and does nothing else: every binding, view, data, observer and app bar
 * hook it overrides from BaseFragment is empty.
 */
package com.eltezo.businessweek.reader.newarch.presentation.prime

import android.app.Application
import android.os.Bundle
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentPrimeBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment

class PrimeFragment : BaseFragment<FragmentPrimeBinding, PrimeViewModel>(
    viewModel = PrimeViewModel(
        Application()
    )
) {

    companion object {
        /**
         * Takes no arguments and sets no Bundle, so the fragment needs no state from its caller.
         */
        fun newInstance() = PrimeFragment()
    }

    override fun layoutId(): Int = R.layout.fragment_prime

    override fun bindLayoutWithViewModel() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun setAppbar() {

    }
}
