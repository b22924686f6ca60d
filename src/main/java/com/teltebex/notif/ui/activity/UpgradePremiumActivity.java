package com.teltebex.notif.ui.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.teltebex.notif.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.ui.main.ThemedActivity;
import app.notif.core.data.viewmodel.AppModels;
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
import app.notif.core.data.billing.AugmentedSkuDetails;
import app.notif.core.data.billing.CachedPurchase;

import k.b.a.a.m_2;
import k.b.a.a.n;
import k.b.a.a.p;
import k.b.a.a.u_2;

import m.a.j1;
import m.a.m0;
import m.a.s_2;
import m.a.z;

/**
 * This activity shows all listing of premium sku list
 */
public final class UpgradePremiumActivity extends ThemedActivity implements ReviewCallback {
    /**
     * Fixed tag string for this screen, kept separate from the class name.
     */
    public final String tag = "UpgradePremiumActivity";

    public ListScreenBinding binding;

    public BillingViewModel viewModel;
    public SkuAdapter inAppAdapter;
    public SkuAdapter subAppAdapter;

    /**
     * Runs once the review flow ends. It clears "show_request_review" so later back presses skip
     * the review branch and close normally. apply() writes the change asynchronously.
     */
    @Override
    public void onFinished() {
        TrackingPrefs model = AppModels.Companion.getInstance().mTrackingModel;
        if (model == null) {
            // Throws when the tracking model is not set, and never returns normally. The throw
            // below is never reached and only ends the branch.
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
     * Back press (also routed here from the back icon). The review branch runs only while
     * "show_request_review" is unset or true. The flow starts only when "gms_advertisement_auth"
     * is true and the view model is still initialized; otherwise the activity closes.
     */
    @Override
    public void onBackPressed() {
        TrackingPrefs model = AppModels.Companion.getInstance().mTrackingModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrackingModel");
            throw null;
        }
        final SharedPreferences pref = model.pref;
        if (pref == null) {
            Intrinsics.throwUninitializedProperty("pref");
            throw null;
        }

        // Defaults to true, so a fresh install takes the review branch until onFinished stores
        // false.
        boolean showReview = pref.getBoolean("show_request_review", true);
        if (showReview) {
            PreferencesHolder preferences = AppModels.Companion.getInstance().mSettingsModel;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSettingsModel");
                throw null;
            }
            SharedPreferences prefAppPref = preferences.pref;
            if (prefAppPref == null) {
                Intrinsics.throwUninitializedProperty("pref");
                throw null;
            }

            boolean isAuthorized = prefAppPref.getBoolean("gms_advertisement_auth", false);

            // refreshes the premium state in the background
            s_2 viewModelJob = h.a.a.a.v0.m.l1.a.c(null, 1, null);
            z dispatcher = m0.b_4;
            // The launch result is not awaited, so the premium refresh runs on every back press in
            // this branch, whether or not a review is shown.
            h.a.a.a.v0.m.l1.a.b0(h.a.a.a.v0.m.l1.a.b(h.t.f.a.a_2.d((j1) viewModelJob, dispatcher)), null, null,
                    new IsPremiumRefresher(false, null), 3, null);
            if (isAuthorized) {
                BillingViewModel mainModel = this.viewModel;
                if (mainModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // initialized is reset just below, so each view model instance asks for a review
                // at most once. The next back press falls through to super and closes.
                if (mainModel.initialized) {
                    ReviewManager reviewManager = ReviewManagerFactory.create(this);
                    Intrinsics.checkExpressionValueIsNotNull(reviewManager, "ReviewManagerFactory.create(activity)");
                    Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                    // This activity is passed as the ReviewCallback, so onFinished is its
                    // completion hook.
                    task.addOnCompleteListener(new ReviewLauncher(reviewManager, this, this));
                    BillingViewModel mainModelA = this.viewModel;
                    if (mainModelA == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    mainModelA.initialized = false;
                    // Consumes the back press, so the screen stays open while the review flow
                    // runs.
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding binds = DataBindingUtil.setContentView(this, R.layout.activity_upgrade_premium);
        Intrinsics.checkExpressionValueIsNotNull(binds, "DataBindingUtil.setConte…activity_upgrade_premium)");
        // The cast holds only while activity_upgrade_premium generates ListScreenBinding. A
        // different binding class throws ClassCastException.
        this.binding = (ListScreenBinding) binds;

        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binds.setLifecycleOwner(this);

        Context context = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        HelpModelFactory fact = new HelpModelFactory(context);
        // The view model is scoped to this activity and survives configuration changes, so its
        // initialized flag is kept across rotation.
        ViewModel mainModel = ViewModelProviders.of(this, fact).get(BillingViewModel.class);

        Intrinsics.checkExpressionValueIsNotNull(mainModel, "ViewModelProviders.of(th…iumViewModel::class.java)");
        this.viewModel = (BillingViewModel) mainModel;

        ListScreenBinding binder = this.binding;
        if (binder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Kind 0 sends the back icon through onBackPressed, so the icon also gets the review
        // prompt.
        binder.icBack.setOnClickListener(new ClickHandler(0, this));

        // Both adapters start the same purchase flow. They are separate only so the two lists hold
        // different items.
        this.inAppAdapter = new SkuAdapter() {
            @Override
            public void onSkuClick(AugmentedSkuDetails sku) {
                startPurchaseFlow(UpgradePremiumActivity.this, sku);
            }
        };

        this.subAppAdapter = new SkuAdapter() {
            @Override
            public void onSkuClick(AugmentedSkuDetails sku) {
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
        // A RecyclerView with no layout manager lays out no items.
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
        LiveData<List<AugmentedSkuDetails>> skuListLive = keyModel.counterListLive;
        // counterListLive feeds inAppList (kind 0). notifListLive, below, feeds subList (kind 1).
        skuListLive.observe(this, new ListObserver(0, this));

        BillingViewModel keyModelA = this.viewModel;
        if (keyModelA == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        LiveData<List<AugmentedSkuDetails>> skuListLiveA = keyModelA.notifListLive;
        skuListLiveA.observe(this, new ListObserver(1, this));

        BillingViewModel keyModelB = this.viewModel;
        if (keyModelB == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        keyModelB.summaryLive.observe(this, new Observer() {
            @Override
            public void onChanged(Object objet) {
                CachedPurchase purchase = (CachedPurchase) objet;
                // A null summary leaves the user-type icon as it was.
                if (purchase != null) {
                    boolean isUpgraded = purchase.premium;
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
                // A null value fails this check with an exception, so only true or false may be
                // posted. True shows the retry container. False hides it, as a non-empty list does
                // in ListObserver.
                Intrinsics.checkExpressionValueIsNotNull(isSkuEmpty, "isEmpty");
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
        // Kind 1 re-queries purchases when the retry container is tapped.
        binnding.refreshContainer.setOnClickListener(new ClickHandler(1, this));
    }

    /**
     * Builds billing params that carry only the sku details and checks client support. It then
     * requests a buy intent and launches ProxyBillingActivity with it. Each rejection or failure
     * below logs or reports and returns without launching anything.
     */
    public static final void startPurchaseFlow(UpgradePremiumActivity container, AugmentedSkuDetails skuDetails) {
        String firstItem = "starting purchase flow for SkuDetail:\n " + skuDetails;

        BillingViewModel triggerModel = container.viewModel;
        if (triggerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        BillingRepository manager = triggerModel.billingManager;
        SkuDetails skuObj = new SkuDetails(skuDetails.originalJson);
        // billing flow parameters carrying only the sku details
        BillingFlowParams param = new BillingFlowParams();
        // With every other field empty, subsUpdate below is always false. isBillConst can only
        // become true through the sku-details term.
        param.a = null;
        param.b = null;
        param.e = null;
        param.c = null;
        param.d = null;
        param.f = 0;
        param.g = skuObj;
        param.h = false;
        Intrinsics.checkExpressionValueIsNotNull(param, "BillingFlowParams.newBui…tails(skuDetails).build()");

        BillingClient playStoreBillingClient = manager.playStoreBillingClient;
        if (playStoreBillingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playStoreBillingClient");
            throw null;
        }
        // Holds only for the library's default client implementation; any other BillingClient
        // throws ClassCastException.
        BillingClientImpl billClient = (BillingClientImpl) playStoreBillingClient;
        String skuType = null;

        // A client that is not connected returns before any input check, so the purchase must be
        // started again once it connects.
        if (!billClient.isReady()) {
            billClient.c(u_2.o);
            return;
        }

        // optString returns "" for a missing "type", not null. Such a sku passes the null check
        // and is not treated as "subs". skuType stays null only when param.g is null.
        skuType = param.g != null ?
                param.g.b.optString("type") : skuType;
        String sku = param.g != null ? param.g.getSku() : null;
        SkuDetails det3 = param.g;
        boolean rewardToken = det3 != null && det3.b.has("rewardToken");

        // Checks run in this order, and the first one that fails decides the reported result.
        if (sku == null) {
            k.b.a.c.a.g("BillingClient", "Please fix the input params. SKU can't be null.");
            billClient.c(u_2.l);
        } else if (skuType == null) {
            k.b.a.c.a.g("BillingClient", "Please fix the input params. SkuType can't be null.");
            billClient.c(u_2.m);
        } else if (skuType.equals("subs") && !billClient.j) {
            k.b.a.c.a.g("BillingClient", "Current client doesn't support subscriptions.");
            billClient.c(u_2.q);
        } else {
            boolean subsUpdate = param.c != null;
            if (subsUpdate && !billClient.k_3) {
                k.b.a.c.a.g("BillingClient", "Current client doesn't support subscriptions update.");
                billClient.c(u_2.r);
            } else {
                boolean isBillConst = param.h ||
                        param.b != null ||
                        param.a != null ||
                        param.e != null ||
                        param.f != 0 ||
                        param.g.b() != null;
                if (isBillConst && !billClient.l) {
                    k.b.a.c.a.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billClient.c(u_2.h);
                } else if (rewardToken && !billClient.l) {
                    k.b.a.c.a.g("BillingClient", "Current client doesn't support extra params for buy intent.");
                    billClient.c(u_2.h);
                } else {
                    String str = "Constructing buy intent for " + sku + ", item type: " + skuType;
                    k.b.a.c.a.f("BillingClient", str);
                    // The extended path sends one Bundle of optional values. Otherwise one of two
                    // older requests is chosen by subsUpdate.
                    boolean isExtended = billClient.l;

                    Future response;
                    if (isExtended) {

                        boolean isAddOnReq = billClient.n;
                        boolean isPendingEnabled = billClient.r;
                        String libVer = billClient.b;
                        // Optional values are added only when non-empty. TextUtils.isEmpty treats
                        // null and "" alike.
                        Bundle args = new Bundle();
                        args.putString("playBillingLibraryVersion", libVer);
                        int prorateMode = param.f;
                        if (prorateMode != 0) {
                            args.putInt("prorationMode", prorateMode);
                        }

                        if (!TextUtils.isEmpty(param.b)) {
                            args.putString("accountId", param.b);
                        }

                        if (!TextUtils.isEmpty(param.e)) {
                            args.putString("obfuscatedProfileId", param.e);
                        }

                        if (param.h) {
                            args.putBoolean("vr", true);
                        }

                        if (!TextUtils.isEmpty(param.c)) {
                            args.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{param.c})));
                        }

                        if (!TextUtils.isEmpty(param.d)) {
                            args.putString("oldSkuPurchaseToken", param.d);
                        }

                        if (!TextUtils.isEmpty(param.a)) {
                            args.putString("developerId", param.a);
                        }

                        if (isAddOnReq && isPendingEnabled) {
                            args.putBoolean("enablePendingPurchases", true);
                        }

                        // det3 is non-null here: sku is null whenever param.g is, and a null sku
                        // returned above.
                        String token1 = det3.b.optString("skuDetailsToken");
                        if (!token1.isEmpty()) {
                            args.putString("skuDetailsToken", det3.b.optString("skuDetailsToken"));
                        }

                        String pk = det3.b();
                        if (!TextUtils.isEmpty(pk)) {
                            args.putString("skuPackageName", det3.b());
                        }

                        if (rewardToken) {
                            String token2 = det3.b.optString("rewardToken");
                            args.putString("rewardToken", token2);

                            // Sent only alongside a reward token, and only when non-zero.
                            int childProtect = billClient.f;
                            if (childProtect != 0) {
                                args.putInt("childDirected", childProtect);
                            }

                            int ageMono = billClient.g;
                            if (ageMono != 0) {
                                args.putInt("underAgeOfConsent", ageMono);
                            }
                        }

                        String userAcc = billClient.t;
                        if (!TextUtils.isEmpty(userAcc)) {
                            args.putString("accountName", billClient.t);
                        }

                        // Example: param.h is false as set above, so the version is 9 when
                        // billClient.n is set and 6 otherwise.
                        int apiVer = billClient.n ? 9 : param.h ? 7 : 6;
                        response = billClient.d(new n(billClient, apiVer, sku, skuType, args), 5000L, null);
                    } else {
                        if (subsUpdate) {
                            response = billClient.d(new m_2(billClient, param, sku), 5000L, null);
                        } else {
                            response = billClient.d(new p(billClient, sku, skuType), 5000L, null);
                        }
                    }

                    try {
                        // Blocks the calling thread for up to 5000 ms waiting for the buy-intent
                        // Bundle.
                        Bundle responsed = (Bundle) response.get(5000L, TimeUnit.MILLISECONDS);
                        int responseCode = k.b.a.c.a.e(responsed, "BillingClient");
                        String responseDebug = k.b.a.c.a.d(responsed, "BillingClient");

                        // A non-zero code is passed to the purchases listener with a null purchase
                        // list, and no purchase screen opens.
                        if (responseCode != 0) {
                            BillingResult.Builder builderb = BillingResult.newBuilder();
                            builderb.a = responseCode;
                            builderb.b = responseDebug;
                            BillingResult result = builderb.build();
                            billClient.d_3.b.a_4.onPurchasesUpdated(result, null);
                            return;
                        } else {
                            // The result receiver travels with the buy PendingIntent so the proxy
                            // activity can return the purchase outcome to this client.
                            Intent arg1 = new Intent(container, ProxyBillingActivity.class);
                            arg1.putExtra("result_receiver", billClient.u);
                            arg1.putExtra("BUY_INTENT", (PendingIntent) responsed.getParcelable("BUY_INTENT"));
                            container.startActivity(arg1);
                        }
                    } catch (TimeoutException | CancellationException timeout) {
                        sku.length();
                        billClient.c(u_2.p);
                        return;
                    } catch (Exception error) {
                        sku.length();
                        billClient.c(u_2.o);
                        return;
                    }

                    BillingResult result = u_2.n;
                }
            }
        }
    }

    /**
     * Throws if called before onCreate has assigned the binding.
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
