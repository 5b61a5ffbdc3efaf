/*
 * Index tab page that inflates fragment_index through BaseFragment and leaves every setup hook
 * empty, so it shows only the static layout.
 */
package com.eltezo.businessweek.reader.newarch.presentation.index

import android.app.Application
import android.os.Bundle

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentIndexBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment

class IndexFragment : BaseFragment<FragmentIndexBinding, IndexViewModel>(
    IndexViewModel(Application()))
{
    override fun layoutId(): Int = R.layout.fragment_index

    override fun bindLayoutWithViewModel() {}
    override fun initView(savedInstanceState: Bundle?) {}
    override fun setAppbar() {}
    override fun initData() {}
    override fun initObserver() {}

    companion object {
        /**
         * Returns a new instance on each call; MainActivity2 reuses an already added fragment of
         * the same class instead.
         */
        fun newInstance(): IndexFragment = IndexFragment()
    }
}
