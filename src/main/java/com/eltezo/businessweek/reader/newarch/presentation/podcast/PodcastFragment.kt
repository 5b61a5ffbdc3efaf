/*
 * Hosts the podcast screen layout with a PodcastViewModel built on a new Application instance;
 * every BaseFragment hook here is empty, so the fragment only supplies its layout id.
 */
package com.eltezo.businessweek.reader.newarch.presentation.podcast

import android.app.Application
import android.os.Bundle
import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.FragmentPodcastBinding
import com.eltezo.businessweek.reader.newarch.presentation.BaseFragment

class PodcastFragment :
    BaseFragment<FragmentPodcastBinding, PodcastViewModel>(PodcastViewModel(Application())) {
    companion object {
        /**
         * The factory takes no arguments, so no bundle is attached to the fragment.
         */
        fun newInstance(): PodcastFragment {
            return PodcastFragment()
        }
    }

    override fun setAppbar() {
    }

    override fun layoutId(): Int = R.layout.fragment_podcast

    override fun bindLayoutWithViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
