/*
 * Three possible outcomes of handling one notification: success, failure, or skipped.
 */
package app.notif.handler;

public enum  HandleResult {
    OK,
    FAILED,
    SKIP
}
