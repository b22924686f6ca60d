/*
 * Maps Android layout resource ids and root-view tags to data binding classes for this module's
 * layouts. getDataBinder turns a resource id into a local number from 1 to 42 through layoutIds
 * and switches on it. It constructs a binding only when the root view's tag equals the exact
 * string expected for that layout. InnerLayoutIdLookup maps the other way, from a tag string back
 * to a resource id, and InnerBrLookup maps binding variable ids to their names. All three tables
 * are static and filled once in static initializers, and this class only reads them afterwards, so
 * the tag table, the switch cases and layoutIds have to list the same layouts.
 */
package app.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.teltebex.notif.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AboutBinding;
import app.databinding2.AdUnifiedBindingImpl;
import app.databinding2.AdUnifiedSimpleBindingImpl;
import app.databinding2.AppCardBindingImpl;
import app.databinding2.AppListBindingImpl;
import app.databinding2.AppListFragmentBinding;
import app.databinding2.AppWithNotifsBinding;
import app.databinding2.BlockedAppBinding;
import app.databinding2.ChatAppSettingsItemBindingImpl;
import app.databinding2.ChatReceiveItemBindingImpl;
import app.databinding2.ChatReplyLayoutBindingImpl;
import app.databinding2.ColorPickerBinding;
import app.databinding2.ContainerBindingImpl;
import app.databinding2.CustomGroupAppSettingsItemBindingImpl;
import app.databinding2.FullscreenLayoutBindingImpl;
import app.databinding2.GroupChatItemBindingImpl;
import app.databinding2.GroupListToolbarBinding;
import app.databinding2.GroupNotifItemBindingImpl;
import app.databinding2.ItemFavoriteAppSettingsBindingImpl;
import app.databinding2.GroupSettingsItemBinding;
import app.databinding2.ListScreenBindingImpl;
import app.databinding2.MainActivityBinding;
import app.databinding2.MainActivityBinding3;
import app.databinding2.ManufactureItemBinding;
import app.databinding2.ManufactureListBinding;
import app.databinding2.NotifDetailsBindingImpl;
import app.databinding2.NotifDetailsCardBindingImpl;
import app.databinding2.NotifItemBinding;
import app.databinding2.NotifListActivityBinding;
import app.databinding2.NotifListBinding;
import app.databinding2.NotifSearchBindingImpl;
import app.databinding2.RecyclerBinding;
import app.databinding2.SaveAppBinding;
import app.databinding2.SelectableGroupAppBindingImpl;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.SingleLayoutBinding;
import app.databinding2.ToolbarBinding2;
import app.databinding2.ToolbarAppListBinding;
import app.databinding2.ToolbarFabBinding;
import app.databinding2.ToolbarImageBindingImpl;
import app.databinding2.TitleBindingImpl;
import app.databinding2.WebViewBindingImpl;

/**
 * Overrides five methods of androidx DataBinderMapper: two getDataBinder overloads, getLayoutId,
 * convertBrIdToString and collectDependencies. It holds no instance state, so any number of
 * instances answer identically from the shared static tables.
 */
public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 42 with no gaps and no zero. Zero is left out because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as a
     * layout this mapper does not know. A new layout would take 43 and needs a matching put and
     * switch case.
     */
    private final static int LAYOUT_ACTIVITYABOUT = 1;

    private final static int LAYOUT_ACTIVITYAPPSETTING = 2;

    private final static int LAYOUT_ACTIVITYCHATNOTIFS = 3;

    private final static int LAYOUT_ACTIVITYDEVICECONFIGHELPER = 4;

    private final static int LAYOUT_ACTIVITYGROUPCOUNTERSETTING = 5;

    private final static int LAYOUT_ACTIVITYLISTAPPNOTIFS = 6;

    private final static int LAYOUT_ACTIVITYLOGIN = 7;

    private final static int LAYOUT_ACTIVITYMAIN = 8;

    private final static int LAYOUT_ACTIVITYMANAGEGROUP = 9;

    private final static int LAYOUT_ACTIVITYPOLICY = 10;

    private final static int LAYOUT_ACTIVITYSEARCHNOTIF = 11;

    private final static int LAYOUT_ACTIVITYSELECTAPPCONDITION = 12;

    private final static int LAYOUT_ACTIVITYSETTINGS = 13;

    private final static int LAYOUT_ACTIVITYSETUPSECURITY = 14;

    private final static int LAYOUT_ACTIVITYSPLASH = 15;

    private final static int LAYOUT_ACTIVITYUPGRADEPREMIUM = 16;

    private final static int LAYOUT_DRAWERHEADERLAYOUT = 17;

    private final static int LAYOUT_FRAGMENTAPPNOTIFSLAYOUT = 18;

    private final static int LAYOUT_FRAGMENTCHATGROUPLAYOUT = 19;

    private final static int LAYOUT_FRAGMENTCHATMESSAGESLAYOUT = 20;

    private final static int LAYOUT_FRAGMENTMANAGEGROUPLISTGROUP = 21;

    private final static int LAYOUT_FRAGMENTMANAGEGROUPMODIFYGROUP = 22;

    private final static int LAYOUT_FRAGMENTMANUFACTURELISTLAYOUT = 23;

    /**
     * The numbering follows the alphabetical order of the layout names: activity_, then drawer_,
     * then fragment_, then item_. The switch only relies on each number being unique and positive,
     * not on that order.
     */
    private final static int LAYOUT_FRAGMENTNAVHOST = 24;

    private final static int LAYOUT_ITEMADUNIFIEDCOMPLEX = 25;

    private final static int LAYOUT_ITEMADUNIFIEDSIMPLE = 26;

    private final static int LAYOUT_ITEMAPPNOTIFSLAYOUT = 27;

    private final static int LAYOUT_ITEMBLOCKEDAPPSETTINGSLAYOUT = 28;

    private final static int LAYOUT_ITEMCHATAPPSETTINGSLAYOUT = 29;

    private final static int LAYOUT_ITEMCUSTOMGROUPAPPSETTINGSLAYOUT = 30;

    private final static int LAYOUT_ITEMFAVORITEAPPSETTINGSLAYOUT = 31;

    private final static int LAYOUT_ITEMGROUPAPP = 32;

    private final static int LAYOUT_ITEMMAINNOTIFCHATGROUPLAYOUT = 33;

    private final static int LAYOUT_ITEMMAINNOTIFDETAILSLAYOUT = 34;

    private final static int LAYOUT_ITEMMANUFACTURE = 35;

    private final static int LAYOUT_ITEMNOTIFCHATGROUPLAYOUT = 36;

    private final static int LAYOUT_ITEMNOTIFCHATRECEIVELAYOUT = 37;

    private final static int LAYOUT_ITEMNOTIFCHATSENDLAYOUT = 38;

    private final static int LAYOUT_ITEMNOTIFDETAILSLAYOUT = 39;

    private final static int LAYOUT_ITEMSAVEAPPSETTINGSLAYOUT = 40;

    private final static int LAYOUT_ITEMSEARCHNOTIFAPPPICKERLAYOUT = 41;

    /**
     * This is the highest local number, and it equals both the layout count and the initial
     * capacity given to layoutIds and to InnerLayoutIdLookup.sKeys.
     */
    private final static int LAYOUT_ITEMSELECTABLEGROUPAPP = 42;

    /**
     * Keyed by generated R.layout resource id and valued by local number. The capacity of 42
     * matches the 42 puts below, so the array never has to grow. Any id not put here reads back as
     * 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(42);

    static {
        // Each put pairs one resource id with its local constant. SparseIntArray keeps its keys
        // sorted, so the order of these puts does not affect lookups. If a resource id were put
        // twice, only the last value would remain.
        layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        layoutIds.put(R.layout.activity_app_setting, LAYOUT_ACTIVITYAPPSETTING);
        layoutIds.put(R.layout.activity_chat_notifs, LAYOUT_ACTIVITYCHATNOTIFS);
        layoutIds.put(R.layout.activity_device_config_helper, LAYOUT_ACTIVITYDEVICECONFIGHELPER);
        layoutIds.put(R.layout.activity_group_counter_setting, LAYOUT_ACTIVITYGROUPCOUNTERSETTING);
        layoutIds.put(R.layout.activity_list_app_notifs, LAYOUT_ACTIVITYLISTAPPNOTIFS);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_manage_group, LAYOUT_ACTIVITYMANAGEGROUP);
        layoutIds.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
        layoutIds.put(R.layout.activity_search_notif, LAYOUT_ACTIVITYSEARCHNOTIF);
        layoutIds.put(R.layout.activity_select_app_condition, LAYOUT_ACTIVITYSELECTAPPCONDITION);
        layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        layoutIds.put(R.layout.activity_setup_security, LAYOUT_ACTIVITYSETUPSECURITY);
        layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        layoutIds.put(R.layout.activity_upgrade_premium, LAYOUT_ACTIVITYUPGRADEPREMIUM);
        layoutIds.put(R.layout.drawer_header_layout, LAYOUT_DRAWERHEADERLAYOUT);
        layoutIds.put(R.layout.fragment_app_notifs_layout, LAYOUT_FRAGMENTAPPNOTIFSLAYOUT);
        layoutIds.put(R.layout.fragment_chat_group_layout, LAYOUT_FRAGMENTCHATGROUPLAYOUT);
        layoutIds.put(R.layout.fragment_chat_messages_layout, LAYOUT_FRAGMENTCHATMESSAGESLAYOUT);
        layoutIds.put(R.layout.fragment_manage_group_list_group, LAYOUT_FRAGMENTMANAGEGROUPLISTGROUP);
        layoutIds.put(R.layout.fragment_manage_group_modify_group, LAYOUT_FRAGMENTMANAGEGROUPMODIFYGROUP);
        layoutIds.put(R.layout.fragment_manufacture_list_layout, LAYOUT_FRAGMENTMANUFACTURELISTLAYOUT);
        layoutIds.put(R.layout.fragment_nav_host, LAYOUT_FRAGMENTNAVHOST);
        layoutIds.put(R.layout.item_ad_unified_complex, LAYOUT_ITEMADUNIFIEDCOMPLEX);
        layoutIds.put(R.layout.item_ad_unified_simple, LAYOUT_ITEMADUNIFIEDSIMPLE);
        layoutIds.put(R.layout.item_app_notifs_layout, LAYOUT_ITEMAPPNOTIFSLAYOUT);
        layoutIds.put(R.layout.item_blocked_app_settings_layout, LAYOUT_ITEMBLOCKEDAPPSETTINGSLAYOUT);
        layoutIds.put(R.layout.item_chat_app_settings_layout, LAYOUT_ITEMCHATAPPSETTINGSLAYOUT);
        layoutIds.put(R.layout.item_custom_group_app_settings_layout, LAYOUT_ITEMCUSTOMGROUPAPPSETTINGSLAYOUT);
        layoutIds.put(R.layout.item_favorite_app_settings_layout, LAYOUT_ITEMFAVORITEAPPSETTINGSLAYOUT);
        layoutIds.put(R.layout.item_group_app, LAYOUT_ITEMGROUPAPP);
        layoutIds.put(R.layout.item_main_notif_chat_group_layout, LAYOUT_ITEMMAINNOTIFCHATGROUPLAYOUT);
        layoutIds.put(R.layout.item_main_notif_details_layout, LAYOUT_ITEMMAINNOTIFDETAILSLAYOUT);
        layoutIds.put(R.layout.item_manufacture, LAYOUT_ITEMMANUFACTURE);
        layoutIds.put(R.layout.item_notif_chat_group_layout, LAYOUT_ITEMNOTIFCHATGROUPLAYOUT);
        layoutIds.put(R.layout.item_notif_chat_receive_layout, LAYOUT_ITEMNOTIFCHATRECEIVELAYOUT);
        layoutIds.put(R.layout.item_notif_chat_send_layout, LAYOUT_ITEMNOTIFCHATSENDLAYOUT);
        layoutIds.put(R.layout.item_notif_details_layout, LAYOUT_ITEMNOTIFDETAILSLAYOUT);
        layoutIds.put(R.layout.item_save_app_settings_layout, LAYOUT_ITEMSAVEAPPSETTINGSLAYOUT);
        layoutIds.put(R.layout.item_search_notif_app_picker_layout, LAYOUT_ITEMSEARCHNOTIFAPPPICKERLAYOUT);
        layoutIds.put(R.layout.item_selectable_group_app, LAYOUT_ITEMSELECTABLEGROUPAPP);
    }

    /**
     * Builds the binding for a single root view in three steps: translate layoutId to a local
     * number, require a non-null tag, then construct the matching class only if the tag equals
     * that layout's expected string. For example, R.layout.activity_about with a root tagged
     * "layout/activity_about_0" yields an AboutBinding. The same id with any other tag throws
     * IllegalArgumentException, and an id missing from layoutIds returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id absent from layoutIds comes back as 0 here rather than raising an error.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only positive local numbers are handled. For 0 the method skips the tag read entirely
        // and goes straight to returning null, so an unknown layout never causes an exception even
        // when its view has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, because every one of the 42 cases compares
            // against it.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag on a known layout raises RuntimeException, while a present but
                // mismatched tag raises IllegalArgumentException, so callers can tell the two
                // failures apart by exception type.
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one local number with one expected tag string and one binding class.
            // The class name does not have to echo the layout name: activity_setup_security builds
            // MainActivityBinding, and activity_main builds MainActivityBinding3. The pairing
            // written in each case alone decides which class receives that layout's root view.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // The literal is the receiver of equals, so a tag of any type is safe to
                    // compare. A non-String tag, or a String with a different suffix, fails the
                    // match and reaches the throw below instead of causing a ClassCastException or
                    // NullPointerException.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutBinding(bindingComponent, view);
                    }
                    // The message embeds the received tag through string concatenation, which
                    // calls the tag's toString, so the exception shows whatever object was
                    // actually attached.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYAPPSETTING: {
                    if ("layout/activity_app_setting_0".equals(tag)) {
                        return new ToolbarAppListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_app_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHATNOTIFS: {
                    if ("layout/activity_chat_notifs_0".equals(tag)) {
                        return new ToolbarImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_notifs is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEVICECONFIGHELPER: {
                    if ("layout/activity_device_config_helper_0".equals(tag)) {
                        return new ToolbarBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_device_config_helper is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGROUPCOUNTERSETTING: {
                    if ("layout/activity_group_counter_setting_0".equals(tag)) {
                        return new GroupListToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_group_counter_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLISTAPPNOTIFS: {
                    if ("layout/activity_list_app_notifs_0".equals(tag)) {
                        return new NotifListActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_app_notifs is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new FullscreenLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        // Local number 8 builds MainActivityBinding3, while the plain
                        // MainActivityBinding class is built at number 14 for
                        // activity_setup_security. When either case is edited, the other has to
                        // stay as it is.
                        return new MainActivityBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGEGROUP: {
                    if ("layout/activity_manage_group_0".equals(tag)) {
                        return new ToolbarFabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_group is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPOLICY: {
                    if ("layout/activity_policy_0".equals(tag)) {
                        return new WebViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHNOTIF: {
                    if ("layout/activity_search_notif_0".equals(tag)) {
                        return new NotifSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_notif is invalid. Received: " + tag);
                }
                // activity_select_app_condition is bound through AppListBindingImpl; no layout
                // named app_list appears in this mapper.
                case  LAYOUT_ACTIVITYSELECTAPPCONDITION: {
                    if ("layout/activity_select_app_condition_0".equals(tag)) {
                        return new AppListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_app_condition is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new SettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETUPSECURITY: {
                    if ("layout/activity_setup_security_0".equals(tag)) {
                        return new MainActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setup_security is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SingleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYUPGRADEPREMIUM: {
                    if ("layout/activity_upgrade_premium_0".equals(tag)) {
                        return new ListScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_upgrade_premium is invalid. Received: " + tag);
                }
                // The drawer header layout gets TitleBindingImpl. Like every case, it is reached
                // only through its resource id, and the binding class name plays no part in the
                // lookup.
                case  LAYOUT_DRAWERHEADERLAYOUT: {
                    if ("layout/drawer_header_layout_0".equals(tag)) {
                        return new TitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_header_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAPPNOTIFSLAYOUT: {
                    if ("layout/fragment_app_notifs_layout_0".equals(tag)) {
                        return new AppListFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_app_notifs_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHATGROUPLAYOUT: {
                    if ("layout/fragment_chat_group_layout_0".equals(tag)) {
                        return new RecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_group_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHATMESSAGESLAYOUT: {
                    if ("layout/fragment_chat_messages_layout_0".equals(tag)) {
                        return new ChatReplyLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chat_messages_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGEGROUPLISTGROUP: {
                    if ("layout/fragment_manage_group_list_group_0".equals(tag)) {
                        // fragment_manage_group_list_group builds ManufactureListBinding, and
                        // fragment_manufacture_list_layout, two cases below, builds
                        // NotifListBinding. Swapping these case bodies would hand each layout's
                        // root to the other binding class.
                        return new ManufactureListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_group_list_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGEGROUPMODIFYGROUP: {
                    if ("layout/fragment_manage_group_modify_group_0".equals(tag)) {
                        return new ColorPickerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manage_group_modify_group is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANUFACTURELISTLAYOUT: {
                    if ("layout/fragment_manufacture_list_layout_0".equals(tag)) {
                        return new NotifListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manufacture_list_layout is invalid. Received: " + tag);
                }
                // fragment_nav_host is handled the same way as every other layout, with one root
                // view and one tag check.
                case  LAYOUT_FRAGMENTNAVHOST: {
                    if ("layout/fragment_nav_host_0".equals(tag)) {
                        return new ContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nav_host is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADUNIFIEDCOMPLEX: {
                    if ("layout/item_ad_unified_complex_0".equals(tag)) {
                        return new AdUnifiedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_unified_complex is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMADUNIFIEDSIMPLE: {
                    if ("layout/item_ad_unified_simple_0".equals(tag)) {
                        return new AdUnifiedSimpleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ad_unified_simple is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAPPNOTIFSLAYOUT: {
                    if ("layout/item_app_notifs_layout_0".equals(tag)) {
                        return new AppWithNotifsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_notifs_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBLOCKEDAPPSETTINGSLAYOUT: {
                    if ("layout/item_blocked_app_settings_layout_0".equals(tag)) {
                        return new BlockedAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_blocked_app_settings_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCHATAPPSETTINGSLAYOUT: {
                    if ("layout/item_chat_app_settings_layout_0".equals(tag)) {
                        return new ChatAppSettingsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_chat_app_settings_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCUSTOMGROUPAPPSETTINGSLAYOUT: {
                    if ("layout/item_custom_group_app_settings_layout_0".equals(tag)) {
                        return new CustomGroupAppSettingsItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_group_app_settings_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMFAVORITEAPPSETTINGSLAYOUT: {
                    if ("layout/item_favorite_app_settings_layout_0".equals(tag)) {
                        return new ItemFavoriteAppSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_favorite_app_settings_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMGROUPAPP: {
                    if ("layout/item_group_app_0".equals(tag)) {
                        return new GroupSettingsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_group_app is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAINNOTIFCHATGROUPLAYOUT: {
                    if ("layout/item_main_notif_chat_group_layout_0".equals(tag)) {
                        return new GroupChatItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_notif_chat_group_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMAINNOTIFDETAILSLAYOUT: {
                    if ("layout/item_main_notif_details_layout_0".equals(tag)) {
                        return new NotifItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_notif_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMANUFACTURE: {
                    if ("layout/item_manufacture_0".equals(tag)) {
                        return new ManufactureItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_manufacture is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFCHATGROUPLAYOUT: {
                    if ("layout/item_notif_chat_group_layout_0".equals(tag)) {
                        return new GroupNotifItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notif_chat_group_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFCHATRECEIVELAYOUT: {
                    if ("layout/item_notif_chat_receive_layout_0".equals(tag)) {
                        return new ChatReceiveItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notif_chat_receive_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFCHATSENDLAYOUT: {
                    if ("layout/item_notif_chat_send_layout_0".equals(tag)) {
                        // item_notif_chat_send_layout is built as NotifDetailsCardBindingImpl,
                        // while item_notif_details_layout in the next case gets
                        // NotifDetailsBindingImpl. The two similarly named classes belong to
                        // different layouts.
                        return new NotifDetailsCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notif_chat_send_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNOTIFDETAILSLAYOUT: {
                    if ("layout/item_notif_details_layout_0".equals(tag)) {
                        return new NotifDetailsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_notif_details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSAVEAPPSETTINGSLAYOUT: {
                    if ("layout/item_save_app_settings_layout_0".equals(tag)) {
                        return new SaveAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_save_app_settings_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHNOTIFAPPPICKERLAYOUT: {
                    if ("layout/item_search_notif_app_picker_layout_0".equals(tag)) {
                        return new AppCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_notif_app_picker_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTABLEGROUPAPP: {
                    if ("layout/item_selectable_group_app_0".equals(tag)) {
                        // This is the last case. A local number that is present in layoutIds but
                        // has no case here would leave the switch and return null instead of
                        // throwing.
                        return new SelectableGroupAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_selectable_group_app is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because each of the 42 cases
        // either returns a binding or throws.
        return null;
    }

    /**
     * Overload for a binding whose layout has several root views. A null or empty array returns
     * null before any lookup. For a known layout it checks only that views[0] has a tag, throws if
     * it does not, and otherwise returns null, since no case here builds a binding from several
     * roots. For an unknown layout it returns null without reading any view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same translation as the single-view overload, so only the 42 known layouts
        // reach the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first element's tag is read; the remaining views in the array are not
            // touched.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its resource id through InnerLayoutIdLookup. For
     * example, "layout/item_manufacture_0" yields R.layout.item_manufacture, while
     * "layout/item_manufacture" without the _0 suffix, or a null tag, yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null is answered with 0 before the map is consulted. The map holds no null key, so the
        // result would be 0 either way, but the early return skips the hash lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Returning tmpVal directly when it is null would unbox null and throw
        // NullPointerException. The ternary turns a missing key into 0, the same value returned
        // for a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding variable id, for example 10 gives "notif". Any id
     * outside 0 to 13 returns null, because SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // An initial capacity of 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the mapper from androidx's baseAdapters library so that its layouts and variable
        // ids are available alongside this module's. A new instance is created on every call, and
        // nothing is cached here.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding variable names indexed by consecutive ids from 0 to 13. The capacity of 14 equals
     * the entry count. After "_all" at 0, the names are in alphabetical order.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            // Id 0 is "_all", which the data binding runtime uses as the id meaning that every
            // bound property changed.
            sKeys.put(0, "_all");
            sKeys.put(1, "app");
            sKeys.put(2, "appGroup");
            sKeys.put(3, "appNotifsViewModel");
            sKeys.put(4, "appViewModel");
            sKeys.put(5, "clickListener");
            sKeys.put(6, "groupNotif");
            sKeys.put(7, "itemPos");
            sKeys.put(8, "mainViewModel");
            sKeys.put(9, "manufacture");
            sKeys.put(10, "notif");
            sKeys.put(11, "supportForward");
            sKeys.put(12, "supportReply");
            // The highest id is 13, so convertBrIdToString(14) or any larger id returns null.
            sKeys.put(13, "viewModel");
        }
    }

    /**
     * The inverse of the tag checks in getDataBinder: each key is exactly the string a case
     * compares against, and each value is the resource id that layoutIds maps to that case's
     * number. As a round trip, getLayoutId("layout/item_manufacture_0") gives
     * R.layout.item_manufacture, which layoutIds maps to 35, the case that builds
     * ManufactureItemBinding.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Java's HashMap rounds a capacity of 42 up to a table of 64 slots, with a resize
         * threshold of 48 at the default 0.75 load factor. All 42 entries therefore fit without
         * rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

        static {
            // Every key has the form layout/<layout name>_0 and matches, character for character,
            // the literal in the corresponding getDataBinder case. A typo in either place makes
            // getLayoutId and getDataBinder disagree for that layout.
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_app_setting_0", R.layout.activity_app_setting);
            sKeys.put("layout/activity_chat_notifs_0", R.layout.activity_chat_notifs);
            sKeys.put("layout/activity_device_config_helper_0", R.layout.activity_device_config_helper);
            sKeys.put("layout/activity_group_counter_setting_0", R.layout.activity_group_counter_setting);
            sKeys.put("layout/activity_list_app_notifs_0", R.layout.activity_list_app_notifs);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_manage_group_0", R.layout.activity_manage_group);
            sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
            sKeys.put("layout/activity_search_notif_0", R.layout.activity_search_notif);
            sKeys.put("layout/activity_select_app_condition_0", R.layout.activity_select_app_condition);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout/activity_setup_security_0", R.layout.activity_setup_security);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_upgrade_premium_0", R.layout.activity_upgrade_premium);
            sKeys.put("layout/drawer_header_layout_0", R.layout.drawer_header_layout);
            sKeys.put("layout/fragment_app_notifs_layout_0", R.layout.fragment_app_notifs_layout);
            sKeys.put("layout/fragment_chat_group_layout_0", R.layout.fragment_chat_group_layout);
            sKeys.put("layout/fragment_chat_messages_layout_0", R.layout.fragment_chat_messages_layout);
            sKeys.put("layout/fragment_manage_group_list_group_0", R.layout.fragment_manage_group_list_group);
            sKeys.put("layout/fragment_manage_group_modify_group_0", R.layout.fragment_manage_group_modify_group);
            sKeys.put("layout/fragment_manufacture_list_layout_0", R.layout.fragment_manufacture_list_layout);
            sKeys.put("layout/fragment_nav_host_0", R.layout.fragment_nav_host);
            sKeys.put("layout/item_ad_unified_complex_0", R.layout.item_ad_unified_complex);
            sKeys.put("layout/item_ad_unified_simple_0", R.layout.item_ad_unified_simple);
            sKeys.put("layout/item_app_notifs_layout_0", R.layout.item_app_notifs_layout);
            sKeys.put("layout/item_blocked_app_settings_layout_0", R.layout.item_blocked_app_settings_layout);
            sKeys.put("layout/item_chat_app_settings_layout_0", R.layout.item_chat_app_settings_layout);
            sKeys.put("layout/item_custom_group_app_settings_layout_0", R.layout.item_custom_group_app_settings_layout);
            sKeys.put("layout/item_favorite_app_settings_layout_0", R.layout.item_favorite_app_settings_layout);
            sKeys.put("layout/item_group_app_0", R.layout.item_group_app);
            sKeys.put("layout/item_main_notif_chat_group_layout_0", R.layout.item_main_notif_chat_group_layout);
            sKeys.put("layout/item_main_notif_details_layout_0", R.layout.item_main_notif_details_layout);
            sKeys.put("layout/item_manufacture_0", R.layout.item_manufacture);
            sKeys.put("layout/item_notif_chat_group_layout_0", R.layout.item_notif_chat_group_layout);
            sKeys.put("layout/item_notif_chat_receive_layout_0", R.layout.item_notif_chat_receive_layout);
            sKeys.put("layout/item_notif_chat_send_layout_0", R.layout.item_notif_chat_send_layout);
            sKeys.put("layout/item_notif_details_layout_0", R.layout.item_notif_details_layout);
            sKeys.put("layout/item_save_app_settings_layout_0", R.layout.item_save_app_settings_layout);
            sKeys.put("layout/item_search_notif_app_picker_layout_0", R.layout.item_search_notif_app_picker_layout);
            // This is the last of 42 entries. The keys here, the tag literals in getDataBinder and
            // the ids in layoutIds must all cover the same layouts for the tag-to-id-to-binding
            // round trip to hold.
            sKeys.put("layout/item_selectable_group_app_0", R.layout.item_selectable_group_app);
        }
    }
}
