/*
 * Maps an Android package name to the NotifHandler that parses that package's notifications, and
 * tells whether a package is in the handled set. forPackage builds a handler on each call, and
 * names it does not match fall back to BaseNotifParser. isSupportedPackage answers from its own
 * fixed list of names. The two switches are separate lists, so changing one does not change the
 * other.
 */
package app.notif.handler;

import app.notif.parser.BaseNotifParser;
import app.notif.parser.GenericNotifParser;
import app.notif.parser.GoogleMessagesNotifParser;
import app.notif.parser.InstagramNotifParser;
import app.notif.parser.RegexBypassNotifParser;
import app.notif.parser.SkypeNotifParser;
import app.notif.parser.SnapchatParser;
import app.notif.parser.TelegramParser;
import app.notif.parser.TextNotifParser;
import app.notif.parser.TwitterParser;
import app.notif.parser.WhatsAppNotifParser;
import app.notif.parser.WhatsAppParser;
import app.notif.parser.ZaloParser;

public final class NotifHandlerFactory {

    /**
     * Returns a new handler on every call, so callers must not rely on shared handler instances or
     * shared state. Several package names map to the same parser class.
     */
    public static final NotifHandler forPackage(String appPackageName) {
        // Switching on a String calls hashCode, so a null name throws NullPointerException instead
        // of reaching the fallback.
        switch (appPackageName) {
            case "com.whatsapp.w4b":
                return new WhatsAppParser();
            case "com.whatsapp":
                return new WhatsAppParser();
            case "com.skype.raider":
            case "com.skype.m2":
                return new SkypeNotifParser();
            case "com.facebook.orca":
                return new WhatsAppNotifParser();
            case "com.facebook.mlite":
                return new WhatsAppNotifParser();
            case "com.twitter.android":
            case "com.twitter.android.lite":
                return new TwitterParser();
            case "jp.naver.line.android":
                return new TextNotifParser();
            case "com.viber.voip":
                return new RegexBypassNotifParser();
            case "com.snapchat.android":
                return new SnapchatParser();
            case "com.instagram.android":
                return new InstagramNotifParser();
            case "com.google.android.apps.messaging":
                return new GoogleMessagesNotifParser();
            case "org.telegram.messenger":
                return new TelegramParser();
            case "com.kakao.talk":
                return new GenericNotifParser();
            case "com.zing.zalo":
                return new ZaloParser();
        }
        // Any unmatched name gets the base parser rather than null, so callers always receive a
        // usable handler.
        return new BaseNotifParser();
    }

    /**
     * Returns true only for the names listed below and false for any other name. A null name
     * throws NullPointerException, as in forPackage.
     */
    public static final boolean isSupportedPackage(String appPackageName) {
        switch (appPackageName) {
            case "com.twitter.android":
                return true;
            case "com.twitter.android.lite":
                return true;
            case "com.whatsapp.w4b":
                return true;
            case "com.whatsapp":
                return true;
            case "com.skype.raider":
                return true;
            case "com.skype.m2":
                return true;
            case "com.facebook.orca":
                return true;
            case "com.facebook.mlite":
                return true;
            case "jp.naver.line.android":
                return true;
            case "com.viber.voip":
                return true;
            case "com.instagram.android":
                return true;

            case "com.google.android.apps.messaging":
                return true;
            case "org.telegram.messenger":
                return true;
            case "com.kakao.talk":
                return true;
            case "com.zing.zalo":
                return true;
        }
        return false;
    }
}
