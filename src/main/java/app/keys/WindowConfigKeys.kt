/*
 * Holds fixed WindowTypeKey instances; because keys compare by string, any new WindowTypeKey with
 * the same string equals these.
 */
package app.keys

/**
 * 预定义的类型 key。
 */
object WindowConfigKeys {
    val subscriptionLaunch = WindowTypeKey("subscription_launch")


    val subscriptionAfterDownload = WindowTypeKey("subscription_after_download")

    val postNotifications = WindowTypeKey("post_notifications")

    val scoreDialogFiveStar = WindowTypeKey("score_dialog_five_star")

    val scoreDialogNormal = WindowTypeKey("score_dialog_normal")

}
