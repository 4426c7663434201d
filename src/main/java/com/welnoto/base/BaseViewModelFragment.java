package com.welnoto.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import h.m.d.l0;

import java.util.HashMap;

import m.n.c.f;

/**
 * Inflates its layout through data binding and exposes the binding typed as B; subclasses supply
 * the layout id and react in onViewBound.
 */
public abstract class BaseViewModelFragment<B extends ViewDataBinding> extends BaseFragment {

    public B binding;

    /**
     * Fails instead of returning null while no view has been inflated.
     */
    public final B getBinding() {
        if (binding != null) {
            return binding;
        } else {
            f.b("binding");
            throw null;
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewDataBinding viewDataBinding =
                h.l.f.a(
                        inflater, getLayoutId(), container, false, h.l.f.b);
        // Unchecked cast: getLayoutId must name a layout whose binding class is B, or a
        // ClassCastException appears where the binding is used as B.
        this.binding = (B) viewDataBinding;
        if (binding == null) {
            f.b("binding");
            throw null;
        } else {
            return binding.f_3;
        }
    }

    public abstract int getLayoutId();

    public abstract void onViewBound();

    @Override
    public void a(View view, Bundle savedInstanceState) {
        ViewDataBinding binding1 = binding;
        if (binding1 == null) {
            f.b("binding");
            throw null;
        }
        l0 viewLifecycleOwner = V;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        binding1.a(viewLifecycleOwner);
        // Subclasses run only after both the binding and the view lifecycle owner checks pass.
        onViewBound();
    }


    // Marks the destroy callback as handled, then drops the cached views.
    @Override
    public void z() {
        I = true;
        clearViewCache();
        clearViewCache();
    }

    /**
     * Keyed by the boxed view id.
     */
    public HashMap viewCache2;


    @Override
    public void clearViewCache() {
        if (viewCache2 != null) viewCache2.clear();
    }

    @Override
    public View findCachedView(int resId) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }

        View view = (View) viewCache2.get(resId);
        if (view == null) {
            View myView = K;
            if (myView != null) {
                view = myView.findViewById(resId);
                viewCache2.put(resId, view);
                return view;
            } else {
                return null;
            }
        } else {
            return view;
        }
    }




}
