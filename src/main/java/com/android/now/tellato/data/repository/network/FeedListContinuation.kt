/*
 * Builds one of NetworkClient's dependencies per selector value: the AWS secret key (0), a uid log
 * line (1), a UidManager (2), an AwsApiClient (3), an AwsSigner (4), and the AWS key for every
 * other value. The signer case feeds this same class back in as its key suppliers, so one class
 * serves both as a factory and as key callbacks.
 */
package com.android.now.tellato.data.repository.network

import androidx.compose.runtime.f2_2
import aws.AwsSigner
import com.android.now.tellato.data.repository.RepositoryCallbacks
import com.android.now.tellato.utils.AccountScene
import com.android.now.tellato.utils.HttpClientProvider
import com.android.now.uid.core.UidConfig
import com.android.now.uid.core.UidManager
import com.synerix.android.appcontext.AppContextHolder
import keys.KeyResolver
import storage.UidStore

// Lazily created values of NetworkClient, chosen by index.
class FeedListContinuation(val owner: NetworkClient, val selector: Int) :
    () -> Any? {
    override fun invoke(): Any? =
        when (selector) {
            0 -> { (with(owner) { awsKeyProvider.getAwsSecretKey() }) }
            1 -> {
                "第4次尝试获取uid: " +

                        with(owner) { getUidProvider().awaitUid().toString() }
            }

            2 -> {
                val context = AppContextHolder.appContext
                val uidConfig = UidConfig()
                // The store is keyed by the id resolved for "app_custom_user_id" and shares
                // owner's gson with the UidManager built below.
                val uidStore = UidStore(
                    AppContextHolder.appContext,
                    owner.gson,
                    KeyResolver.resolve("app_custom_user_id")
                )
                val httpClient = HttpClientProvider.client
                val accountScene = AccountScene("synerix-account")
                UidManager(
                    context,
                    uidConfig,
                    uidStore,
                    f2_2(owner, 10),
                    owner.gson,
                    httpClient,
                    accountScene
                )
            }

            3 -> {
                AwsApiClient(
                    with(owner) { awsSigner },
                    owner.httpClient
                )
            }

            4 -> {
                // Selectors 5 and 0 hand the signer suppliers that fetch the AWS key and secret
                // key from awsKeyProvider each time they are invoked, rather than values fixed
                // when the signer is built.
                AwsSigner(
                    NetworkClient.lazyDefault.value,
                    FeedListContinuation(owner, 5),
                    FeedListContinuation(owner, 0),
                    RepositoryCallbacks(22)
                )
            }

            else -> owner.awsKeyProvider.getAwsKey()
        }
}
