/* Stand-in for com.google.android.play.core.review.ReviewInfo (Play in-app review, not served here). */
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
