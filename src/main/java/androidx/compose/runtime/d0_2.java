/*
 * A Function0 whose invoke result depends on the kind number b chosen at construction, so one
 * class serves as many lazy factories and default providers. Kinds 0 and 1 throw, and 2 and 3
 * return fixed values. Kinds 4 and 5 build advert configuration, and 6 to 15 create maps,
 * image-loading defaults, a disk cache, service-loaded lists and ID fetchers. Every other kind
 * returns a constant message string.
 */
package androidx.compose.runtime;

import android.os.StatFs;

import com.android.now.adid.AdIdFetcher;
import com.android.now.tellato.application.TellaToApplication;
import com.android.now.tellato.core.advert.AdManager;
import com.android.now.tellato.core.advert.config.AdShowBean;
import com.synerix.android.basead3.ad.base.AdType;
import com.synerix.android.basead3.ad.base.AdEntityInfo;

import idproviders.PrimaryAdIdProvider;
import idproviders.SecondaryAdIdProvider;
import provider.DefaultFactory;
import app.settings.RemoteConfigHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import kotlin.KotlinNothingValueException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import org.json.JSONObject;

public final class d0_2 implements Function0{
    /**
     * Picks the branch in invoke; values outside 0 to 28, negatives included, reach the default
     * message.
     */
    public final int b;

    public d0_2(int kind) {
        this.b = kind;
    }

    /**
     * The tracker argument is not read; this constructor always yields a kind-2 instance that
     * returns Unit.
     */
    public d0_2(androidx.room.InvalidationTracker room) {
        this.b = 2;
    }

    @Override
    public Object invoke() {
        switch (this.b){
            case 0 : {
                 // Kind 0 stands for a default that must never be called. composeRuntimeError
                 // reports it, and the throw after it keeps the branch from returning normally.
                 ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            }
            case 1 : {
                // Kind 1 always fails, naming the absent LocalLifecycleOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 2 : {
                return Unit.INSTANCE;
            }
            case 3 : {
                return true;
            }
            // Kind 4 maps each ad unit id to its AdEntityInfo, and every key equals the id stored
            // in its own entry.
            case 4 : {
                // Each slot is preloaded automatically (autoPreload); the flag given is passthrough.
                return MapsKt.mapOf(
                        TuplesKt.to("YOUR_NATIVE_AD_UNIT_ID", new AdEntityInfo(
                                "YOUR_NATIVE_AD_UNIT_ID",
                                AdType.Native,
                                true,
                                true )),
                        TuplesKt.to(    "YOUR_REWARD_AD_UNIT_ID", new AdEntityInfo(
                                "YOUR_REWARD_AD_UNIT_ID",
                                AdType.Reward,
                                true,
                                false )),
                        TuplesKt.to(    "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdEntityInfo(
                                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                                AdType.Interstitial,
                                true,
                                false ))
                );
            }
            case 5 : {
                List<AdShowBean> ret;
                try {
                    RemoteConfigHolder remoteConfig = RemoteConfigHolder.INSTANCE;
                    // Kind 5 reads the JSON stored under drama_advert_show_config in remote
                    // config.
                    JSONObject jsonObject = new JSONObject(remoteConfig.getString("drama_advert_show_config"));
                    AdManager adManager = AdManager.INSTANCE;
                    // isShow starts at its default (true) and is then set from the config.
                    List<AdShowBean> it = CollectionsKt.listOf(new AdShowBean[]{
                            new AdShowBean("YOUR_BANNER_AD_UNIT_ID", "BannerPlayerBottom", true),
                            new AdShowBean("YOUR_NATIVE_AD_UNIT_ID", "NativeFeed", true),
                            new AdShowBean("YOUR_INTERSTITIAL_AD_UNIT_ID", "InterstitialUnlock", true),
                            new AdShowBean("YOUR_REWARD_AD_UNIT_ID", "RewardUnlock", true)});

                    // Each placement's show flag comes from the key "isUse" plus its placement
                    // name; for example, NativeFeed reads isUseNativeFeed, and optBoolean gives
                    // false when that key is missing.
                    for (AdShowBean adShowBean : it) {
                        adShowBean.setShow(jsonObject.optBoolean("isUse" + adShowBean.getPlacement()));
                    }
                    ret = it;
                } catch (Throwable throwable) {
                    // Any failure, such as missing or malformed JSON, makes the result null, so
                    // callers must handle a null list.
                    ret = null;
                }
                return ret;
            }
            case 6 :{
                // Kinds 6 and 7 each return a new empty HashMap on every call, so no two callers
                // share one.
                return new HashMap();
            }
            case 7 : {
                return new HashMap();
            }
            case 8 :{
                // Kinds 8, 9 and 11 return library default constants.
                return coil3.compose.AsyncImageModelEqualityDelegate.Default;
            }
            case 9 :{
                return coil3.compose.AsyncImagePreviewHandler.Default;
            }
            case 10 :{
                // Kind 10 builds the disk cache in a coil3_disk_cache folder under the system temp
                // directory, starting from a 10 MiB default size.
                okio.FileSystem fileSystem = coil3.util.FileSystems_nonJsCommonKt.defaultFileSystem();
                okio.Path directory = okio.FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                long maxSize = 10485760L;

                try {
                    File file = directory.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stat = new StatFs(absolutePath);
                    // Size is 2% of the volume's total bytes, clamped to the range 10485760 to
                    // 262144000. A 64 GiB volume gives about 1.37 GB, which is cut to 262144000; a
                    // 256 MiB volume gives about 5.4 MB, which is raised to 10485760.
                    maxSize = RangesKt.coerceIn((long)(0.02D * (double)(stat.getBlockCountLong() * stat.getBlockSizeLong())), 10485760L, 262144000L);
                } catch (Exception exception) {
                }

                // When creating the folder or querying StatFs throws, the exception is swallowed
                // and the 10 MiB default stays.
                return new coil3.disk.DiskCache.Builder().directory(directory).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
            }
            case 11 :{
                return coil3.network.CacheStrategy.DEFAULT;
            }
            case 12 :{
                // Kinds 12 and 13 load every registered fetcher or decoder provider through
                // ServiceLoader, using the target class's own class loader, and turn a load
                // failure into a ServiceConfigurationError.
                Iterator iterator;
                try {
                    iterator = ServiceLoader.load(coil3.util.FetcherServiceLoaderTarget.class,
                            coil3.util.FetcherServiceLoaderTarget.class.getClassLoader()).iterator();
                } catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                // Entries keep the order the service loader gives.
                return coil3.util.Collections_jvmCommonKt.toImmutableList(
                        SequencesKt.toList(
                                SequencesKt.asSequence(iterator)
                        )
                );
            }
            case 13 :{
                Iterator iterator;
                try {
                    iterator = ServiceLoader.load(coil3.util.DecoderServiceLoaderTarget.class,
                            coil3.util.DecoderServiceLoaderTarget.class.getClassLoader()).iterator();
                } catch (Throwable throwable) {
                    throw new ServiceConfigurationError(throwable.getMessage(), throwable);
                }
                return coil3.util.Collections_jvmCommonKt.toImmutableList(
                        SequencesKt.toList(
                                SequencesKt.asSequence(iterator)
                        )
                );
            }
            case 14 :{
                // Kind 14 returns the two ad ID providers, primary first.
                return CollectionsKt.listOf(new AdIdFetcher[]{
                        new PrimaryAdIdProvider(),
                        new SecondaryAdIdProvider()
                });
            }
            case    15 :{
                // Kind 15 delegates to DefaultFactory.create.
                return DefaultFactory.create();
            }
            case    16 :{
                // Kinds 16 and up return constant message text; the status read does not change
                // the result.
                int status = TellaToApplication.status;
                return "BaseApp初始化失败";
            }
            case    17 :{
                int status = TellaToApplication.status;
                return   "BaseApp协程作用域已清理";
            }
            case    18 :{
                int status = TellaToApplication.status;
                return "清理BaseApp协程作用域失败";
            }
            case    19 :{
                int status = TellaToApplication.status;
                return "基础配置初始化完成";
            }
            case    20 :{
                int status = TellaToApplication.status;
                return "异步初始化任务已启动";
            }
            case     21 :{
                int status = TellaToApplication.status;
                return   "InterceptAllAd 不进行广告初始化>>>> ";
            }
            case      22 :{
                int status = TellaToApplication.status;
                return   "initFirebaseInstallations";
            }
            case    23 :{
                return   "应用启动历史记录清理完成";
            }
            case      24 :{
                return   "应用启动历史记录清理失败";
            }
            case     25 :{
                return    "================= initializeUser start ==================== ";
            }
            case    26 :{
                return    "initReward exception";
            }
            case       27 :{
                return   "initializeUser success";
            }
            case     28 :{
                return  "syncUserCoins && syncUserUnlockRecord";
            }
            default:
                // Every kind not matched above, including negative ones, returns this message.
                return  "同步用户数据失败";
        }
    }
}
