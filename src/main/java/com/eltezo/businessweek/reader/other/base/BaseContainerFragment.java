package com.eltezo.businessweek.reader.other.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltezo.businessweek.reader.databinding.FragmentBaseContainerBinding;
import com.eltezo.businessweek.reader.service.AudioPlayerServiceCallback;

import dagger.android.support.AndroidSupportInjection;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the five tab containers. Its view is only R.id.base_container, where each tab loads its
 * WebFragment as the root child.
 */
public class BaseContainerFragment extends SupportFragment {

    // Set by the tabs whose host activity plays articles; handed on to their WebFragment.
    protected AudioPlayerServiceCallback audioPlayerServiceCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentBaseContainerBinding.inflate(inflater, container, false).getRoot();
    }
}
