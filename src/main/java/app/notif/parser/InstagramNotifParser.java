/*
 * Parses Instagram status-bar notifications into a Notif, trimming the part of the message text
 * before the first ':'. handle records the tag as the uuid, then passes notifications with no
 * text, text lines or big text to the base parser. Otherwise it chooses a title and text the way
 * GenericNotifParser does, also trimming that prefix from each sub-notif. It may then replace the
 * title with the prefix and cuts the prefix from the main text. Last, it skips the notification
 * when the remainder matches the package's entry in AppPreferences, and clears that entry.
 */
package app.notif.parser;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.notif.handler.HandleResult;
import com.teltebex.notif.util.NotifBindingAdapters;
import app.notif.viewmodel.AppPreferences;

import com.teltebex.notif.NotifTrackerApp;
import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstagramNotifParser extends BaseNotifParser {

    /**
     * Returns an absolute time rather than a duration: the current clock plus 7,200,000 ms.
     */
    @Override
    public long getTimeoutMillis() {
        // 2 hours
        return System.currentTimeMillis() + 2 * 60 * 60 * 1000;
    }

    @Override
    public boolean isSilent() {
        return true;
    }

    @Override
    public boolean isGroupable() {
        return true;
    }

    @Override
    public HandleResult handle(StatusBarNotification statusBarNotification,
                               Notif notif,
                               List<Notif> subNotifList) {
        final HandleResult skipResult = HandleResult.SKIP;
        final Bundle extras =
                NotificationCompat.getExtras(statusBarNotification.getNotification());

        // There is nothing to parse without extras, so the notification is skipped and notif is
        // left unchanged.
        if (extras == null) return skipResult;

        statusBarNotification.getNotification().toString();
        extras.toString();

        // A non-empty tag replaces the uuid before any branch runs, so the base parser also sees
        // it.
        if (!TextUtils.isEmpty(statusBarNotification.getTag())) {
            notif.setUuid(statusBarNotification.getTag());
        }

        // When none of the three text extras exist, the base parser's handle decides the result on
        // its own.
        if (extras.get(Notification.EXTRA_TEXT) == null &&
                extras.get(Notification.EXTRA_TEXT_LINES) == null &&
                extras.get(Notification.EXTRA_BIG_TEXT) == null) {
            return super.handle(statusBarNotification, notif, subNotifList);
        } else {
            //
            // Get title
            //
            if (extras.get(Notification.EXTRA_TITLE_BIG) != null) {
                CharSequence bigTitle = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
                if (bigTitle == null) throw new NullPointerException();
                // A big title of 40 or more characters gives way to the normal title when one
                // exists; a shorter big title is kept.
                if (bigTitle.length() >= 40 &&
                        extras.get(Notification.EXTRA_TITLE) != null) {
                    CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
                    if (title == null) throw new NullPointerException();
                    notif.setTitle(title.toString());
                } else {
                    notif.setTitle(bigTitle.toString());
                }
            } else if (extras.get(Notification.EXTRA_TITLE) != null) {
                CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
                if (title == null) throw new NullPointerException();
                notif.setTitle(title.toString());
            }

            //
            // Get text
            //
            if (extras.get(Notification.EXTRA_TEXT_LINES) != null) {
                CharSequence[] textLines =
                        extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
                if (textLines != null) {
                    // The last line becomes notif's own text, and every other line becomes a
                    // sub-notif cloned from notif.
                    int notifIndex = 0;

                    for (CharSequence lineText : textLines) {
                        // notifIndex is compared before it is incremented, so only the last line
                        // becomes the main text and each earlier line becomes a sub-notif.
                        if (notifIndex++ == (textLines.length - 1)) {
                            notif.setText(NotifBindingAdapters.toText(lineText));
                        } else {
                            Notif subNotif = notif.cloneSubNotif();
                            subNotif.setText(kotlin.text.StringsKt.trim(lineText).toString());

                            String subNotifText = subNotif.getText();
                            if (subNotifText == null) throw new NullPointerException();
                            int firstColonIndex = subNotifText.indexOf(':');
                            // A colon at index 0 is left alone. Otherwise the text keeps what
                            // follows the colon and one optional space. For example, "bob: hi" has
                            // its colon at 3 and a space at 4, so the range is 5..6 and the result
                            // is "hi". For "bob:", the range 4..3 gives "".
                            if (firstColonIndex > 0) {
                                subNotifText = subNotif.getText();
                                if (subNotifText == null) throw new NullPointerException();
                                subNotif.setText(kotlin.text.StringsKt.substring(subNotifText, new kotlin.ranges.IntRange(
                                        firstColonIndex + (subNotifText.startsWith(" ", firstColonIndex + 1) ? 2 : 1),
                                        subNotif.getText().length() - 1)));
                            }

                            subNotifList.add(subNotif);
                        }
                    }

                    // Reverses the whole list, including any entries the caller added earlier, so
                    // the sub-notifs end up in reverse line order.
                    Collections.reverse(subNotifList);
                }

                String notifText = notif.getText();
                // The last line went through toText without trimming, so it is trimmed here. A
                // null text stays null.
                notif.setText(notifText != null ? kotlin.text.StringsKt.trim(notifText).toString() : null);
            } else if (extras.get(Notification.EXTRA_BIG_TEXT) != null) {
                // Without text lines, big text takes precedence over plain text.
                NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_BIG_TEXT, notif);
            } else {
                NotifBindingAdapters.setTextFromExtra(extras, Notification.EXTRA_TEXT, notif);
            }

            /*
            Re-set title as the text before ':' for some Instagram notifications.
             */
            Pattern pattern = Pattern.compile(NotifTrackerApp.getInstance()
                            .getString(R.string.instagram_notif_title_regex),
                    Pattern.CASE_INSENSITIVE);
            // find matches the pattern anywhere in the title, not just across the whole title, and
            // ignores case.
            Matcher textMatcher = pattern.matcher(notif.getTitle());
            if (textMatcher.find() && !TextUtils.isEmpty(notif.getText())) {
                if (notif.getText() == null) throw new NullPointerException();
                int firstColonIndex = notif.getText().indexOf(':');
                // Only a colon after index 0 changes the title. For example, text "bob: hi" sets
                // the title to "bob" and leaves the text intact for the next step.
                if (firstColonIndex > 0) {
                    if (notif.getText() == null) throw new NullPointerException();
                    notif.setTitle(notif.getText().substring(0, firstColonIndex));
                }
            }

            // Keep only the part of the text after the first ':'
            if (!TextUtils.isEmpty(notif.getText()) && !TextUtils.isEmpty(notif.getTitle())) {
                if (notif.getText() == null) throw new NullPointerException();
                int firstColonIndex = notif.getText().indexOf(':');
                if (firstColonIndex > 0) {
                    String text = notif.getText();
                    if (text == null) throw new NullPointerException();
                    notif.setText(kotlin.text.StringsKt.substring(text, new kotlin.ranges.IntRange(
                            firstColonIndex + (text.startsWith(" ", firstColonIndex + 1) ? 2 : 1),
                            notif.getText().length() - 1)));
                }
            }

            // EXTRA_SUB_TEXT
            if (extras.get(Notification.EXTRA_SUB_TEXT) != null) {
                // The sub text is copied only when present; otherwise notif keeps its earlier sub
                // text.
                notif.setSubText(
                        NotifBindingAdapters.toText(extras.getCharSequence(Notification.EXTRA_SUB_TEXT))
                );
            }

            /*
             * Skip the notification when the text after ": " matches the cached entry
             * for its package; the cached entry is reset on a match. Any failure counts
             * as no match.
             */
            boolean taskRemoved;
            // This reads the text already trimmed above, so the colon found here is the next one
            // in the remainder. The cut also assumes exactly one character follows the colon
            // before the kept part. For example, "re: hi" yields "hi", while "x:" throws, because
            // index 3 exceeds its length, and is treated as no match.
            try {
                {
                    String text = notif.getText();
                    if (text != null) {
                        int firstColonIndex = text.indexOf(':');
                        if (firstColonIndex > 0) {
                            if (notif.getText() == null) throw new NullPointerException();
                            String mainComponentName = notif.getText().substring(
                                    firstColonIndex+2, notif.getText().length());
                            // A match clears the stored entry, so only the first matching
                            // notification after an entry is set gets skipped.
                            if (AppPreferences.getInstance()
                                    .isVerifiedPackage(notif.getPackageName(), mainComponentName)) {
                                AppPreferences.getInstance().clearVerifiedPackage();
                                taskRemoved = true;
                            } else {
                                taskRemoved = false;
                            }
                        } else {
                            taskRemoved = false;
                        }
                    } else {
                        // A null text is routed through the catch and ends as no match, so the
                        // notification is still stored.
                        throw new NullPointerException();
                    }
                }
            } catch (Exception e) {
                taskRemoved = false;
            }
            // A skipped notification never reaches storeWearItem; every other path stores its wear
            // item and reports OK.
            if (taskRemoved) {
                return skipResult;
            } else {
                storeWearItem(statusBarNotification, notif);
                return HandleResult.OK;
            }
        }
    }

}
