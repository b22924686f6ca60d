/*
 * Runs the app's settings screen. The activity inflates a data-bound layout, builds a
 * NotifViewModel from a factory that is given the notification DAO, shows the toolbar with an up
 * arrow and hosts a preference fragment that shares that view model. The fragment loads its
 * preferences from XML and attaches itself as click and change listener in onResume, where it also
 * syncs switches with AppPreferences. Changes are written to shared preferences, and some also
 * restart the app, send a broadcast or open a sub-screen for a result (request codes 101 and 102).
 * The result this activity hands back to its caller is "require_restart" or
 * "prefs_use_short_content", and the view model's initialized flag decides which of the two wins.
 */
package com.teltebex.notif.ui.activity.settings

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.teltebex.notif.R
import com.teltebex.notif.data.database.NotifTrackerDatabase
import com.teltebex.notif.data.pojo.AppStyleColor
import com.teltebex.notif.data.pojo.TextSizePrefItem
import com.teltebex.notif.ui.activity.SplashScreenActivity
import com.teltebex.notif.ui.activity.security.SetupSecurityActivity
import com.teltebex.notif.ui.preference.SimpleDropdownMenuPreference
import com.teltebex.notif.widget.lockscreen.security.LSFingerprintPinCodeHelper
import com.teltebex.notif.widget.preference.AppColorPreference
import com.teltebex.notif.widget.preference.TextSizePreference

import app.ui.main.SecurityTabActivity
import app.cache.GroupCounterCache
import app.notif.viewmodel.AppPreferences
import app.notif.viewmodel.ClearNotifsClickListener
import app.notif.viewmodel.DismissDialogListener
import app.notif.viewmodel.NotifViewModel
import app.viewmodel.factory.NotifSettingsModelFactory
import app.databinding2.SettingsBinding
import app.databinding2.SettingsBindingImpl

import com.teltebex.notif.util.NotifBindingAdapters

class SettingsActivity : SecurityTabActivity() {

   /**
    * Assigned first thing in onCreate, before anything reads it.
    */
   lateinit var binding: SettingsBinding

   /**
    * The same instance is handed to SettingsFragment, so both work on one view model.
    */
   lateinit var viewModel: NotifViewModel

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
      binding.lifecycleOwner = this
      val database = NotifTrackerDatabase.getInstance(applicationContext)
      val notifDao = database.notifTrackerDao()
      val notifSettingsModelFactory = NotifSettingsModelFactory(applicationContext, notifDao)
      // Scoped to this activity, so the factory runs only when no instance exists yet; it receives
      // the application context and the DAO.
      viewModel = ViewModelProviders.of(this, notifSettingsModelFactory).get(
         NotifViewModel::class.java
      )
      // The layout binding is expected to be the generated implementation
      binding as SettingsBindingImpl
      // The toolbar must be the support action bar before supportActionBar is read below, or that
      // property would be null.
      setSupportActionBar(binding.mToolbar)
      supportActionBar?.let {
         it.setDisplayHomeAsUpEnabled(true)
         it.setDisplayShowHomeEnabled(true)
      }

      // The view model is set in a plain field rather than in arguments, so it is assigned here
      // each time onCreate builds a new fragment.
      val prefsFragment = SettingsFragment().apply {
         this.viewModel = this@SettingsActivity.viewModel
      }
      // Left off the back stack, so Back closes the activity instead of first removing the
      // fragment.
      supportFragmentManager.beginTransaction().replace(R.id.main_settings, prefsFragment, "prefs_fragment").disallowAddToBackStack().commit()
   }

   /**
    * Up behaves exactly like the system Back action.
    */
   override fun onSupportNavigateUp(): Boolean {
      onBackPressed()
      return true
   }

   /**
    * One fragment handles every preference, dispatching on the preference key in both callbacks.
    */
   class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

      /**
       * While this is null, the clear, access, policy and group counter clicks do nothing.
       */
      var viewModel: NotifViewModel? = null

      /**
       * Only RESULT_OK results are acted on; a cancelled sub-screen changes nothing here, and
       * onResume later re-syncs the switches from stored values.
       */
      override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)
         if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
               101 -> {
                  // Code 101 comes from the passcode setup screen, so the switch is re-read from
                  // the flag that screen stored.
                  findPreference<SwitchPreferenceCompat>("prefs_pass_code")?.run {
                     isChecked = AppPreferences.getInstance().usePassCode()
                  }
                  activity?.let {
                     NotifBindingAdapters.showToast(it, resources.getString(R.string.setup_lock_success))
                  }
               }
               102 -> {
                  data?.run {
                     // Code 102 returns the chosen app names; a LinkedHashSet keeps their order
                     // and drops repeats, e.g. [a, b, a] is stored as {a, b}, and the cache is
                     // rebuilt from the new set.
                     getStringArrayListExtra("extra_selected_group_counter")?.run {
                        val prefsHolder = AppPreferences.getInstance()
                        val arrayNames = this.toTypedArray()
                        val listGroupNotifApp = LinkedHashSet<String>()
                        arrayNames.toCollection(listGroupNotifApp)
                        prefsHolder.setGroupCounterList(listGroupNotifApp)
                        GroupCounterCache.reInitCache(requireContext(), true)
                     }
                  }
               }
            }
         }
      }

      /**
       * Listeners are not attached here; onResume does that after the preferences exist.
       */
      override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
         addPreferencesFromResource(R.xml.settings)
      }

      /**
       * Always returns true, so every preference stores its new value even when a handler only
       * starts another screen.
       */
      override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
         when (preference?.key) {
            "prefs_theme_id" -> {
               if (newValue is AppStyleColor) {
                  // The new style is saved and applied, then the app is restarted at the splash
                  // screen with a cleared task so every screen is rebuilt in that theme.
                  AppPreferences.getInstance().mSettingsModel.pref.edit().putInt("app_theme_id", newValue.styleId).apply()
                  NotifBindingAdapters.applyTheme(newValue.styleId)
                  (activity as? SettingsActivity)?.applyTheme()
                  activity?.let {
                     val intent = Intent(it, SplashScreenActivity::class.java)
                     startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                     it.finish()
                  }
               }
            }
            "prefs_pass_code" -> {
               if (newValue is Boolean) {
                  if (newValue) {
                     // Move to setup Pass
                     val i = context?.let { Intent(it, SetupSecurityActivity::class.java) }
                     // Enabling the lock only opens the setup screen, and its result comes back
                     // under code 101. Disabling it deletes the stored code, removes its key and
                     // clears the flag.
                     startActivityForResult(i, 101)
                  } else {
                     // Remove passcode
                     val pref = AppPreferences.getInstance().mSettingsModel.pref
                     // Delete pass code
                     LSFingerprintPinCodeHelper.getInstance().delete(null)
                     pref.edit().remove("user_pass_code_content").apply()
                     AppPreferences.getInstance().setUsePassCode(newValue)
                  }
               }
            }
            "prefs_use_short_content" -> {
               if (newValue is Boolean) {
                  val isEnable = newValue
                  AppPreferences.getInstance().mSettingsModel.pref.edit().putBoolean("use_short_content", isEnable).apply()
               }
               // The short-content result is set only if no restart result was recorded first. For
               // example, after a text size change sets initialized to true, toggling short
               // content keeps "require_restart" as the result.
               viewModel?.run {
                  if (!initialized) {
                     val resultIntent = Intent()
                     resultIntent.action = "prefs_use_short_content"
                     activity?.run {
                        setResult(Activity.RESULT_OK, resultIntent)
                     }
                  }
               }
            }
            "display_type", "swipe_action_direction" -> {
               newValue?.run {
                  (preference as SimpleDropdownMenuPreference).run {
                     // The summary shows the label at the index of the chosen value.
                     summary = entries[findIndexOfValue(newValue as String)]
                  }
                  // Display type and swipe direction need a restart, while "keep_days_notif" below
                  // only refreshes its summary.
                  notifyRestartRequired()
               }
            }
            "keep_days_notif" -> {
               newValue?.run {
                  (preference as SimpleDropdownMenuPreference).run {
                     summary = entries[findIndexOfValue(newValue as String)]
                  }
               }
            }
            "use_custom_group_counter" -> {
               // The group counter entry is shown only while this switch is on; the cache is
               // rebuilt whether or not the value is a Boolean.
               if (newValue != null) {
                  findPreference<Preference>("prefs_group_counter")?.run {
                     if (newValue is Boolean) {
                        isVisible = newValue
                     }
                  }
               }
               activity?.run {
                  GroupCounterCache.reInitCache(this, true)
               }
            }
            "foreground_notif_theme_mode" -> {
               newValue?.run {
                  (preference as SimpleDropdownMenuPreference).run {
                     val index = findIndexOfValue(newValue as String)
                     summary = entries[index]
                     // Broadcasts the action so the foreground notification rebuilds its content
                     // with the new mode.
                     val intent = Intent("ACTION_UPDATE_FG_NOTIF_CONTENT")
                     activity?.sendBroadcast(intent)
                  }
               }
            }
            "text_size_pref" -> {
               if (newValue is TextSizePrefItem) {
                  val index = newValue.prefValue
                  // The size is stored as the item's integer prefValue.
                  AppPreferences.getInstance().mSettingsModel.pref.edit().putInt("text_display_size", index).apply()
               }
               // A restart is flagged even when newValue is not a TextSizePrefItem.
               notifyRestartRequired()
            }
         }
         return true
      }

      override fun onPreferenceClick(preference: Preference?): Boolean {
         // Returns true, marking the click as handled, only while the fragment is attached to an
         // activity; otherwise it returns false.
         activity?.let { currentActivity ->
            when (preference?.key) {
               "prefs_clear_data" -> {
                  viewModel?.let { model ->
                     val resources = currentActivity.resources
                     val dialog = AlertDialog.Builder(currentActivity, R.style.MyAlertDialogTheme).create()
                     dialog.apply {
                        setTitle(resources.getString(R.string.settings_clear_notif_dialog_title))
                        setMessage(resources.getString(R.string.settings_clear_notif_dialog_content))

                        // The Yes listener gets the model, activity, dialog and resources to do
                        // the clearing; No only dismisses.
                        val onYesClick = ClearNotifsClickListener(model, currentActivity, this@apply, resources)
                        setButton(
                           DialogInterface.BUTTON_POSITIVE,
                           resources.getString(R.string.yes), onYesClick
                        )

                        setButton(
                           DialogInterface.BUTTON_NEGATIVE,
                           resources.getString(R.string.no), DismissDialogListener(this@apply))
                        create()
                        show()
                     }
                  }
               }

               "prefs_access_notif" -> {
                  if (viewModel != null) {
                     findPreference<SwitchPreferenceCompat>("prefs_access_notif")?.run {
                        // The switch is set to the current access state and the system settings
                        // are opened; onResume reads the state again on return.
                        isChecked = NotifBindingAdapters.hasNotifListenerAccess(currentActivity)
                     }
                     NotifBindingAdapters.openNotifAccessSettings(currentActivity)
                  }
               }

               "prefs_policy" -> {
                  if (viewModel != null) {
                     val i = Intent(currentActivity, PolicyActivity::class.java)
                     currentActivity.startActivity(i)
                  }
               }

               "prefs_group_counter" -> {
                  if (viewModel != null) {
                     val i = activity?.let { Intent(it, GroupCounterSettingActivity::class.java) }
                     // The chosen apps come back in onActivityResult under code 102.
                     startActivityForResult(i, 102)
                  }
               }

               else -> {

               }
            }
            return true
         }
         return false
      }

      /**
       * Runs on every return to the screen, so summaries, visibility and switch states pick up
       * changes made in sub-screens or in system settings.
       */
      override fun onResume() {
         super.onResume()

         val prefsPassCode = findPreference<SwitchPreferenceCompat>("prefs_pass_code")

         val prefsClearData = findPreference<Preference>("prefs_clear_data")

         val prefsPolicy = findPreference<Preference>("prefs_policy")

         val prefsGroupCounter = findPreference<Preference>("prefs_group_counter")

         val prefsUseShortContent = findPreference<SwitchPreferenceCompat>("prefs_use_short_content")

         val prefsAccessNotif = findPreference<SwitchPreferenceCompat>("prefs_access_notif")

         val prefAppStyle = findPreference<AppColorPreference>("prefs_theme_id")

         val prefTextSize = findPreference<TextSizePreference>("text_size_pref")

         // This variable holds the "use_custom_group_counter" switch, whose change toggles the
         // group counter entry.
         val prefAccessNotif = findPreference<SwitchPreferenceCompat>("use_custom_group_counter")

         val removeDayDropDownPref = findPreference<SimpleDropdownMenuPreference>("keep_days_notif")
         removeDayDropDownPref?.run {
            // The summary is set to the label of the stored value.
            summary = entry
         }

         val displayTypeDropDownPref = findPreference<SimpleDropdownMenuPreference>("display_type")
         displayTypeDropDownPref?.run {
            summary = entry
         }

         val swipeActionDropDownPref = findPreference<SimpleDropdownMenuPreference>("swipe_action_direction")
         swipeActionDropDownPref?.run {
            summary = entry
         }

         val lockScreenThemeModePref = findPreference<SimpleDropdownMenuPreference>("foreground_notif_theme_mode")
         lockScreenThemeModePref?.run {
            summary = entry
         }

         // Click listeners go on entries that open something, and change listeners go on entries
         // whose values are stored.
         prefsClearData?.onPreferenceClickListener = this
         prefsPolicy?.onPreferenceClickListener = this
         prefsPassCode?.onPreferenceChangeListener = this
         prefsAccessNotif?.onPreferenceClickListener = this
         prefsUseShortContent?.onPreferenceChangeListener = this
         prefAppStyle?.onPreferenceChangeListener = this
         removeDayDropDownPref?.onPreferenceChangeListener = this
         displayTypeDropDownPref?.onPreferenceChangeListener = this
         swipeActionDropDownPref?.onPreferenceChangeListener = this
         lockScreenThemeModePref?.onPreferenceChangeListener = this
         prefTextSize?.onPreferenceChangeListener = this
         prefsGroupCounter?.onPreferenceClickListener = this
         prefAccessNotif?.onPreferenceChangeListener = this

         prefsGroupCounter?.run {
            // Visibility follows the stored flag, matching what the change handler does live.
            isVisible = AppPreferences.getInstance().useCustomGroupCounter()
         }

         prefsUseShortContent?.run {
            isChecked = AppPreferences.getInstance().useShortContent()
         }

         // Update prefsPassCode
         prefsPassCode?.run {
            isChecked = AppPreferences.getInstance().usePassCode()
         }

         prefsAccessNotif?.run {
            // The state comes from the system grant, not from a stored preference.
            isChecked = NotifBindingAdapters.hasNotifListenerAccess(this@SettingsFragment.context)
         }
      }

      override fun onDestroyView() {
         super.onDestroyView()
      }

      /**
       * Sets the activity result to "require_restart" for the caller and sets initialized so a
       * later short-content change cannot replace it.
       */
      fun notifyRestartRequired() {
         val resultIntent = Intent()
         resultIntent.action = "require_restart"
         activity?.setResult(Activity.RESULT_OK, resultIntent)
         viewModel?.run {
            initialized = true
         }
      }
   }
}
