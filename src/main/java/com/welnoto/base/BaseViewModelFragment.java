/*
 * Base fragment that inflates the data-binding layout named by getLayoutId and keeps the binding.
 * Once the view exists, it ties the binding to the view's lifecycle owner before calling
 * onViewBound. Views found by id are cached in a HashMap that onDestroyView clears. getBinding
 * throws until onCreateView has assigned the binding.
 */
package com.welnoto.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModelFragment<B extends ViewDataBinding> extends BaseFragment {

    public B binding;

    public final B getBinding() {
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(
                        inflater, getLayoutId(), container, false, DataBindingUtil.getDefaultComponent());
        // The cast to B is unchecked. A null inflate result makes the check below throw instead of
        // returning a view.
        this.binding = (B) viewDataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding.getRoot();
        }
    }

    public abstract int getLayoutId();

    public abstract void onViewBound();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewDataBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Using the view lifecycle owner ties layout observers to the view, so they stop when the
        // view is destroyed even while the fragment lives on.
        viewBinding.setLifecycleOwner(viewLifecycleOwner);
        // Subclasses get the callback only after the binding's lifecycle owner is set.
        onViewBound();
    }


    // Marks the destroy callback as handled, then drops the cached views.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Created lazily by findCachedView. Keys are boxed resource ids and values are the Views
     * found.
     */
    public HashMap viewsById;


    @Override
    public void clearViewCache() {
        if (viewsById != null) viewsById.clear();
    }

    /**
     * A cached view is returned directly. On a miss, the id is looked up under the current root
     * and the result is stored. A null result is stored too, but reads as a miss next time, so the
     * search repeats. With no root view, null is returned and nothing is cached.
     */
    @Override
    public View findCachedView(int resId) {
        if (viewsById == null) {
            viewsById = new HashMap();
        }

        View view = (View) viewsById.get(resId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(resId);
                viewsById.put(resId, view);
                return view;
            } else {
                return null;
            }
        } else {
            return view;
        }
    }




}
