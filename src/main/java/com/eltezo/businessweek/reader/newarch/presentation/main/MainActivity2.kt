/*
 * Main screen that switches tab fragments inside one container from the bottom navigation.
 * initView first sets the player bar hidden and the bottom tab shown, then wires the navigation
 * listener. It then adds the index fragment and records it as activeFragment. Each tab selection
 * passes a fresh fragment to setContainerFragment, which reuses any already added fragment of the
 * same class. It hides the current fragment and adds or shows the target, so each tab's fragment
 * is created once and keeps its state.
 */
package com.eltezo.businessweek.reader.newarch.presentation.main

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.eltezo.businessweek.reader.R
import com.eltezo.businessweek.reader.databinding.ActivityPodcastAlbumBinding
import com.eltezo.businessweek.reader.newarch.data.model.db.PodcastItem
import com.eltezo.businessweek.reader.newarch.presentation.FragmentUtility
import com.eltezo.businessweek.reader.newarch.presentation.index.IndexFragment
import com.eltezo.businessweek.reader.newarch.presentation.my.MyFragment
import com.eltezo.businessweek.reader.newarch.presentation.podcast.PodcastFragment
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.BasePodcastActivity
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.OnPlaylistListener
import com.eltezo.businessweek.reader.newarch.presentation.podcastalbum.PodcastAlbumViewModel
import com.eltezo.businessweek.reader.newarch.presentation.prime.PrimeFragment
import com.google.android.material.navigation.NavigationView
import com.orhanobut.logger.Logger

class MainActivity2 : BasePodcastActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    OnPlaylistListener {
    /**
     * Fragment currently shown in R.id.container; null until initContainerFragments runs, and
     * every tab switch requires it to be set.
     */
    private var activeFragment: Fragment? = null

    override fun layoutId(): Int = R.layout.activity_podcast_album
    override fun statusBarColor(): Int = R.color.main_red
    override fun statusBarTextDarkMode(): Boolean = true
    override fun isFullScreenMode(): Boolean = false

    override fun bindLayoutWithViewModel() {
        dataBinding.viewModel = viewModel
    }

    override fun initView() {
        toolbarInit()
        setBottomNavigationView()
        initContainerFragments()
    }

    override fun initData() {}
    override fun setObserver() {}
    override fun getBundleExtras(extras: Bundle) {}

    /**
     * Casts viewModel to PodcastAlbumViewModel, so the base class must supply that type or this
     * throws ClassCastException.
     */
    private fun toolbarInit() {
        (viewModel as PodcastAlbumViewModel).playerBarShowHideStatus.value = false
        (viewModel as PodcastAlbumViewModel).bottomTabShowHideStatus.value = true
    }

    //region  ----- BottomNavigationView -----
    private fun setBottomNavigationView() {
        (dataBinding as ActivityPodcastAlbumBinding).bottomNavigation
            .setOnNavigationItemSelectedListener(this::onNavigationItemSelected)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_index -> {
                Logger.e("chris R.id.nav_index")
                // Switches only after the initial fragment exists; before that a tap is ignored,
                // but the item is still selected because true is returned.
                activeFragment?.let {
                    setContainerFragment(IndexFragment.newInstance())
                }
            }
            R.id.nav_my -> {
                Logger.e("chris R.id.nav_my")
                activeFragment?.let {
                    setContainerFragment(MyFragment.newInstance())
                }
            }
            R.id.nav_prime -> {
                Logger.e("chris R.id.nav_prime")
                activeFragment?.let {
                    setContainerFragment(PrimeFragment.newInstance())
                }
            }
            R.id.nav_we_grow -> {
                Logger.e("chris R.id.nav_podcast")
                activeFragment?.let {
                    setContainerFragment(PodcastFragment.newInstance())
                }
            }
        }
        // Returning true for every item, including unknown ids, lets BottomNavigationView mark the
        // tapped item as selected.
        return true
    }
    //endregion
    
    private fun initContainerFragments() {
        // The added fragment must be the active one so it gets hidden on tab change
        val indexFragment = IndexFragment.newInstance()
        activeFragment = indexFragment

        FragmentUtility.addFragment(
            this,
            R.id.container,
            indexFragment,
            "IndexPage",
            null,
            false
        )
    }

    private fun setContainerFragment(fragment: Fragment) {
        // Looks up an added fragment by exact class. For example, tapping Prime a second time
        // finds the PrimeFragment added the first time and discards the new instance.
        val target = supportFragmentManager.fragments
            .firstOrNull { it.javaClass == fragment.javaClass } ?: fragment
        // Selecting the tab that is already visible does nothing.
        if (activeFragment != target) {
            val fragmentTransaction = this.supportFragmentManager.beginTransaction()
            // A first visit adds the target above the hidden current fragment; later visits just
            // show it, so neither fragment is destroyed.
            if (!target.isAdded) {
                // With no active fragment no transaction is committed, yet activeFragment still
                // becomes the target below.
                if (activeFragment != null) {
                    fragmentTransaction
                        .hide(activeFragment!!)
                        .add(R.id.container, target)
                        .commit()
                }
            } else {
                if (activeFragment != null) {
                    fragmentTransaction.hide(activeFragment!!).show(target).commit()
                }
            }
            activeFragment = target
        }
    }

    override fun showPlayerPage(
        index: Int,
        categoryId: String,
        albumUrl: String,
        albumTitle: String,
        event: String
    ) {
    }

    override fun playPodcast(podcast: PodcastItem, podcasts: ArrayList<PodcastItem>) {
    }

    override fun playAll(podcast: PodcastItem, podcasts: ArrayList<PodcastItem>) {
    }

    override fun clickBottomPlayerPlayIcon(isClicked: Boolean) {
    }

    override fun clickBottomPlayerStopIcon(isClicked: Boolean) {
    }

    override fun removePodcastItem(podcast: PodcastItem) {
    }

    override fun onDismissPlayerPage() {
    }

    override fun closePlayerPage() {
    }
}
