/*
 * Builds one page view for a banner carousel from an Operation item. It inflates a data-binding
 * layout, makes the hosting context the binding's lifecycle owner, and attaches an
 * OperationViewModel that wraps the item.
 */
package com.eltezo.businessweek.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.eltezo.businessweek.reader.data.model.other.Operation;
import com.eltezo.businessweek.reader.databinding.ListOperationBinding;
import com.eltezo.businessweek.reader.ui.operation.OperationViewModel;
import com.ms.banner.holder.BannerViewHolder;

/**
 * @Description: 本機用戶第一次進入的引導頁
 */
public class OperationViewHolder implements BannerViewHolder<Operation> {

    @Override
    public View createView(Context context, int position, Operation operation) {
        // The cast below needs the context to be a LifecycleOwner; any other context throws
        // ClassCastException when a page is created.
        ListOperationBinding binding = ListOperationBinding.inflate(LayoutInflater.from(context));
        // 此绑定在生命周期
        binding.setLifecycleOwner((LifecycleOwner) context);
        //viewModel
        binding.setViewModel(new OperationViewModel(operation));
        return binding.getRoot();
    }
}
