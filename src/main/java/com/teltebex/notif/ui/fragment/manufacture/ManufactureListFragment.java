/*
 * Lists device manufacturers and opens a guideline screen for the one the user picks. onCreateView
 * inflates the binding and gets a SettingsViewModel through a ContextModelFactory. It builds a
 * ManufactureAdapter whose select listener is VendorSelectHandler and stores the entry derived
 * from Build.MANUFACTURER as the adapter's current one. The model's items LiveData is pushed into
 * the adapter while the view lives. Picking an entry navigates with that entry's title resource
 * id, which ManufactureGuidelineFragment inflates as a layout.
 */
package com.teltebex.notif.ui.fragment.manufacture;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.databinding2.RecyclerBaseBinding;
import app.manufacturer.ManufacturerFactory;
import app.manufacturer.vendor.DeviceManufacture;
import app.notif.viewmodel.SettingsViewModel;
import app.viewmodel.factory.ContextModelFactory;
import app.ui.navargs.ActionManufactureListFragmentToManufactureGuidelineFragment;
import app.manufacture.list.ManufactureAdapter;
import app.ui.listeners.SelectListener;

public final class ManufactureListFragment extends Fragment {
    /**
     * Assigned in onCreateView. VendorSelectHandler checks that it has been set before navigating.
     */
    public SettingsViewModel   viewModel;
    public RecyclerBaseBinding binding;
    /**
     * Replaced on every onCreateView. The items observer always submits to whichever adapter is
     * current.
     */
    public ManufactureAdapter  adapter;
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        
        // A null inflater fails at once with the Kotlin null-parameter exception.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        
        final ViewDataBinding
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manufacture_list_layout, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (RecyclerBaseBinding) binding;
        ViewDataBinding rootBinding = this.binding;
        
        // Lets LiveData expressions in the layout update while this fragment is active.
        rootBinding.setLifecycleOwner(this);
        View root = rootBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        // The root's context is what ContextModelFactory receives to build the view model.
        final Context itemTouchHelper = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(itemTouchHelper, "binding.root.context");
        final ViewModelProvider provider =
                ViewModelProviders.of(this, new ContextModelFactory(itemTouchHelper));
        final ViewModel viewModel = provider.get(SettingsViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026istViewModel::class.java)");
        this.viewModel = (SettingsViewModel) viewModel;
        final SelectListener listeners =
                new SelectListener(new VendorSelectHandler());
        this.adapter = new ManufactureAdapter(listeners);
        // getContext() is null only when the fragment is detached. In that case this throws a
        // NullPointerException before the adapter is configured.
        final Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        // The device's reported maker string is mapped by ManufacturerFactory, and the result
        // becomes the adapter's currentManufacture before any items arrive.
        final String manufacturer = Build.MANUFACTURER;
        Intrinsics.checkExpressionValueIsNotNull(manufacturer, "Build.MANUFACTURER");
        this.adapter.currentManufacture = ManufacturerFactory.forManufacturer(context, manufacturer);
        final ManufactureAdapter prefAdapter = this.adapter;
        if (prefAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RecyclerBaseBinding recBinding = this.binding;
        RecyclerView vList = recBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(vList, "binding.manufactureList");
        vList.setAdapter(prefAdapter);
        RecyclerBaseBinding layout2 = this.binding;
        RecyclerView manufactureList = layout2.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(manufactureList, "binding.manufactureList");
        rootBinding = this.binding;
        View v = rootBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(v, "binding.root");
        // Both the adapter and a vertical LinearLayoutManager must be in place before the list can
        // show items.
        manufactureList.setLayoutManager(new LinearLayoutManager(v.getContext()));
        final SettingsViewModel o = this.viewModel;
        final LiveData items = o.items;
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        items.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object changed) {
                List list = (List) changed;
                ListAdapter listAdapter = ManufactureListFragment.this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                listAdapter.submitList(list);
            }
        });
        rootBinding = this.binding;
        return rootBinding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    // Opens the guideline screen with the layout of the chosen manufacturer
    private final class VendorSelectHandler extends Lambda implements Function1 {
        /**
         * Declares an arity of one, matching the single DeviceManufacture argument.
         */
        VendorSelectHandler() {
            super(1);
        }
        
        @Override
        public final Object invoke(final Object param1) {
            DeviceManufacture deviceManufacture = (DeviceManufacture) param1;
            // A null selection fails with the Kotlin null-parameter exception before any
            // navigation happens.
            if (deviceManufacture == null) {
                Intrinsics.checkNotNullParameter(null, "manufacture");
                throw null;
            }
            ManufactureListFragment fragment = ManufactureListFragment.this;
            if (fragment.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            NavController controller = NavHostFragment.findNavController(fragment);
            // The guideline fragment passes this int to inflate as a layout resource, so each
            // entry's title resource id has to name a layout.
            int guideLayout = deviceManufacture.getTitleResId();
            controller.navigate(new ActionManufactureListFragmentToManufactureGuidelineFragment(guideLayout));
            return Unit.INSTANCE;
        }
    }
}
