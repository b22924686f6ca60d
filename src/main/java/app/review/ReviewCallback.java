/*
 * Single-method callback that ReviewLauncher invokes once a review attempt ends.
 */
package app.review;

public interface ReviewCallback {
   public void onFinished();
}
