/*
 * Shows the premium upgrade screen: a list of in-app SKUs, a list of subscription SKUs, a badge
 * for free or premium status, and a refresh panel for when no SKUs are available. onCreate
 * inflates the layout, gets the BillingViewModel through a factory, attaches both adapters to
 * their RecyclerViews and subscribes observers to the view model's LiveData. Choosing a SKU in
 * either list launches the Play billing flow through the repository's BillingClient. Leaving the
 * screen may first start an in-app review request, gated by stored flags. onFinished clears one of
 * those flags so the request is not offered again.
 */
package com.teltebex.notif.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.teltebex.notif.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.main.ThemedActivity;
import app.notif.viewmodel.AppPreferences;
import app.notif.viewmodel.BillingViewModel;
import app.notif.viewmodel.PreferencesHolder;
import app.notif.viewmodel.TrackingPrefs;
import app.viewmodel.factory.HelpModelFactory;
import app.databinding2.ListScreenBinding;
import app.review.ReviewCallback;
import app.review.ReviewLauncher;
import app.billing.IsPremiumRefresher;
import app.billing.repo.BillingRepository;
import app.premium.sku.SkuAdapter;
import app.core.notif.data.billing.AugmentedSkuDetails;
import app.core.notif.data.billing.PremiumStatus;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * This activity shows all listing of premium sku list
 */
public final class UpgradePremiumActivity extends ThemedActivity implements ReviewCallback {
    public final String tag = "UpgradePremiumActivity";

    /**
     * Null until onCreate assigns it; every read checks for null and throws an
     * uninitialized-property exception, so no member may use it before onCreate.
     */
    public ListScreenBinding binding;

    /**
     * Assigned in onCreate from ViewModelProviders; its initialized flag also decides whether
     * onBackPressed may start a review.
     */
    public BillingViewModel viewModel;
    /**
     * Both adapters are created in onCreate and then filled by ListObserver as the view model's
     * lists change.
     */
    public SkuAdapter inAppAdapter;
    public SkuAdapter subAppAdapter;

    /**
     * Review callback: storing false under show_request_review makes later onBackPressed calls
     * skip the whole review branch, including the premium refresh, because that key is read there
     * with a default of true.
     */
    @Override
    public void onFinished() {
        TrackingPrefs model = AppPreferences.Companion.getInstance().mTrackingModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingModel");
            throw null;
        }
        SharedPreferences pref = model.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedProperty("pref");
            throw null;
        }

        pref.edit().putBoolean("show_request_review", false).apply();
    }

    /**
     * Closes the screen unless a review request is started. That needs show_request_review true
     * (default true), gms_advertisement_auth true (default false) and the view model's initialized
     * flag set. Example: with the auth flag absent, the premium refresh still starts, and then the
     * normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        TrackingPrefs model = AppPreferences.Companion.getInstance().mTrackingModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingModel");
            throw null;
        }
        final SharedPreferences pref = model.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedProperty("pref");
            throw null;
        }

        boolean showReview = pref.getBoolean("show_request_review", true);
        if (showReview) {
            PreferencesHolder preferences = AppPreferences.Companion.getInstance().mSettingsModel;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingsModel");
                throw null;
            }
            SharedPreferences prefAppPref = preferences.pref;
            if (prefAppPref == null) {
                Intrinsics.throwUninitializedProperty("pref");
                throw null;
            }

            // Read before the refresh starts, but it only gates the review request, not the
            // refresh below.
            boolean isAuthorized = prefAppPref.getBoolean("gms_advertisement_auth", false);

            // refreshes the premium state in the background
            CompletableJob viewModelJob = JobKt.Job(null);
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The scope is built on a new Job that is not stored anywhere, so nothing in this
            // class cancels the refresh when the screen closes; it runs on the IO dispatcher.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(viewModelJob.plus(dispatcher)), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new IsPremiumRefresher(false, null));
            if (isAuthorized) {
                BillingViewModel mainModel = this.viewModel;
                if (mainModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Clearing initialized after starting the request means a second back press with
                // the same view model goes straight to super.onBackPressed.
                if (mainModel.initialized) {
                    ReviewManager reviewManager = ReviewManagerFactory.create(this);
                    Intrinsics.checkExpressionValueIsNotNull(reviewManager, "ReviewManagerFactory.create(activity)");
                    Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                    // The activity is passed both as the context for the review flow and as the
                    // ReviewCallback whose onFinished is defined above.
                    task.addOnCompleteListener(new ReviewLauncher(reviewManager, this, this));
                    BillingViewModel mainModelA = this.viewModel;
                    if (mainModelA == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    mainModelA.initialized = false;
                    // Returning skips super.onBackPressed, so this press keeps the screen open
                    // while the review flow runs.
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before anything else, since every later step reaches views
        // through this.binding or getBinding.
        ViewDataBinding binds = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium);
        Intrinsics.checkExpressionValueIsNotNull(binds, "DataBindingUtil.setConte…activity_upgrade_premium)");
        this.binding = (ListScreenBinding) binds;

        // Makes LiveData-bound expressions in the layout follow this activity's lifecycle.
        binds.setLifecycleOwner(this);

        Context context = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        HelpModelFactory fact = new HelpModelFactory(context);
        // ViewModelProviders returns the same BillingViewModel for this activity across
        // configuration changes, so its lists and initialized flag survive a rotation.
        ViewModel mainModel = ViewModelProviders.of(this, fact).get(BillingViewModel.class);

        Intrinsics.checkExpressionValueIsNotNull(mainModel, "ViewModelProviders.of(th…iumViewModel::class.java)");
        this.viewModel = (BillingViewModel) mainModel;

        ListScreenBinding binder = this.binding;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Kind 0 makes the back icon behave like the system back key, including the review check
        // in onBackPressed.
        binder.icBack.setOnClickListener(new ClickHandler(0, this));

        // The two adapters differ only in which list they serve; selecting a SKU in either one
        // starts the same purchase flow.
        this.inAppAdapter = new SkuAdapter() {
            @Override
            public void onSkuSelected(AugmentedSkuDetails sku) {
                startPurchaseFlow(UpgradePremiumActivity.this, sku);
            }
        };

        this.subAppAdapter = new SkuAdapter() {
            @Override
            public void onSkuSelected(AugmentedSkuDetails sku) {
                startPurchaseFlow(UpgradePremiumActivity.this, sku);
            }
        };

        ListScreenBinding bindA = this.binding;
        if (bindA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView inRecv = bindA.inAppList;
        Intrinsics.checkExpressionValueIsNotNull(inRecv, "binding.inAppList");
        ViewDataBinding bindC = this.binding;
        if (bindC == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootC = bindC.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(rootC, "binding.root");
        Context contextC = rootC.getContext();
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager cannot be
        // shared between two views.
        LinearLayoutManager inLay = new LinearLayoutManager(contextC);
        inRecv.setLayoutManager(inLay);

        ListScreenBinding bindD = this.binding;
        if (bindD == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView inRecvA = bindD.inAppList;
        Intrinsics.checkExpressionValueIsNotNull(inRecvA, "binding.inAppList");
        SkuAdapter inAdappt = this.inAppAdapter;
        if (inAdappt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inAppAdapter");
            throw null;
        }
        // The adapter is attached before the LiveData observers are registered, so the first list
        // that is delivered already has a target.
        inRecvA.setAdapter(inAdappt);

        ListScreenBinding bindE = this.binding;
        if (bindE == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView subRecv = bindE.subList;
        Intrinsics.checkExpressionValueIsNotNull(subRecv, "binding.subList");
        ViewDataBinding bindF = this.binding;
        if (bindF == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootF = bindF.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(rootF, "binding.root");
        Context contextF = rootF.getContext();
        LinearLayoutManager subLay = new LinearLayoutManager(contextF);
        subRecv.setLayoutManager(subLay);

        ListScreenBinding bindG = this.binding;
        if (bindG == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView subRecv2 = bindG.subList;
        Intrinsics.checkExpressionValueIsNotNull(subRecv2, "binding.subList");
        SkuAdapter subAdappt = this.subAppAdapter;
        if (subAdappt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subAppAdapter");
            throw null;
        }
        subRecv2.setAdapter(subAdappt);

        BillingViewModel keyModel = this.viewModel;
        if (keyModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData<List<AugmentedSkuDetails>> skuListLive = keyModel.notifListLive;
        // notifListLive (inapp) feeds inAppList (kind 0). counterListLive (subs), below, feeds
        // subList (kind 1).
        skuListLive.observe(this, new ListObserver(0, this));

        BillingViewModel keyModelA = this.viewModel;
        if (keyModelA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData<List<AugmentedSkuDetails>> skuListLiveA = keyModelA.counterListLive;
        skuListLiveA.observe(this, new ListObserver(1, this));

        BillingViewModel keyModelB = this.viewModel;
        if (keyModelB == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A null status leaves the badge unchanged; entitled false shows the free icon and
        // entitled true the premium icon.
        keyModelB.summaryLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object objet) {
                PremiumStatus purchase = (PremiumStatus) objet;
                if (purchase != null) {
                    boolean isUpgraded = purchase.entitled;
                    if (!isUpgraded) {
                        UpgradePremiumActivity.getBinding(UpgradePremiumActivity.this).icUserType.setImageResource(R.drawable.ic_free_version);
                    } else {
                        UpgradePremiumActivity.getBinding(UpgradePremiumActivity.this).icUserType.setImageResource(R.drawable.ic_premium_version);
                    }
                }
            }
        });

        BillingViewModel mainModel2 = this.viewModel;
        if (mainModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        mainModel2.emptyStateLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object isSkuEmpty) {
                // This check throws on a null value, so emptyStateLive must only emit non-null
                // Booleans.
                Intrinsics.checkExpressionValueIsNotNull(isSkuEmpty, "isEmpty");
                // Unlike ListObserver, which can only hide the panel, this observer both shows it
                // (true) and hides it (false).
                if ((Boolean) isSkuEmpty) {
                    LinearLayout container = UpgradePremiumActivity.getBinding(UpgradePremiumActivity.this).refreshContainer;
                    Intrinsics.checkExpressionValueIsNotNull(container, "binding.refreshContainer");
                    container.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout container = UpgradePremiumActivity.getBinding(UpgradePremiumActivity.this).refreshContainer;
                    Intrinsics.checkExpressionValueIsNotNull(container, "binding.refreshContainer");
                    container.setVisibility(View.GONE);
                }
            }
        });

        ListScreenBinding binnding = this.binding;
        if (binnding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Kind 1 makes a tap on the refresh panel query purchases again through the billing
        // manager.
        binnding.refreshContainer.setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * Builds billing params that carry only the sku details and launches the purchase flow; its
     * result comes back to the repository's onPurchasesUpdated.
     */
    public static final void startPurchaseFlow(UpgradePremiumActivity container, AugmentedSkuDetails skuDetails) {
        String firstItem = "starting purchase flow for SkuDetail:\n " + skuDetails;

        BillingViewModel triggerModel = container.viewModel;
        if (triggerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        BillingRepository manager = triggerModel.billingManager;
        // SkuDetails is rebuilt from the stored JSON, so originalJson must be the string Play
        // Billing returned for this SKU; a malformed string makes this constructor throw a
        // JSONException.
        SkuDetails skuObj = new SkuDetails(skuDetails.originalJson);
        // billing flow parameters carrying only the sku details
        BillingFlowParams param = BillingFlowParams.newBuilder().setSkuDetails(skuObj).build();
        Intrinsics.checkExpressionValueIsNotNull(param, "BillingFlowParams.newBui…tails(skuDetails).build()");

        // The repository's BillingClient must already exist when a SKU is chosen, otherwise the
        // purchase attempt ends in this exception.
        BillingClient playStoreBillingClient = manager.playStoreBillingClient;
        if (playStoreBillingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
            throw null;
        }
        playStoreBillingClient.launchBillingFlow(container, param);
    }

    /**
     * Static accessor used by ListObserver and the inline observers to reach the binding; it
     * throws rather than returning null if onCreate has not yet assigned it.
     */
    public static final ListScreenBinding getBinding(UpgradePremiumActivity yourActivity) {
        ListScreenBinding binding = yourActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }
}
