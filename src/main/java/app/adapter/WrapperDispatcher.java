/*
 * Adapts one object to many library callback interfaces (subtitles, animations, insets, flows,
 * rewarded ads, video player events, cache keys, menus, profile installs, ad events). Each
 * instance pairs an int kind with a target object, and each method casts target to the single type
 * it needs, so an instance only works for the callbacks that match what it was built with; a
 * mismatch fails with a ClassCastException on the first call. The constructors choose target: some
 * build it from kind, one from a View, one from two spring floats, one from a log tag, and one
 * takes a ready object. Static helpers name Lottie network cache files, and two reflective helpers
 * reach package-private library code for the insets, menu and profile-install callbacks.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.widget.ImageView;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.app.FrameMetricsAggregator;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.profileinstaller.ProfileInstaller;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.android.now.shortdrama.core.advert.RewardCallback;
import com.android.now.shortdrama.data.model.DramaRecord;
import com.android.now.shortdrama.data.repository.drama.DramaRecordMapper2;
import com.android.now.tellato.data.resource.control.DramaDetailData;
import com.android.now.tellato.presentation.viewmodel.IntCallbackAction;
import com.android.now.shortdrama.presentation.viewmodel.RewardClaimBlock;
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel;
import com.android.now.tellato.ui.components.drama.PlaybackLogMessage;
import com.android.now.shortdrama.ui.components.play.CustomOverlayView;
import com.android.now.shortdrama.ui.screens.drama.FragmentLogMessage;
import com.android.now.shortdrama.ui.screens.drama.PlayFragment;
import com.bumptech.glide.load.Option;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.VungleError;
import com.vungle.mediation.VungleInterstitialAdapter;

import logging.AnalyticsHub;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;



import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;



/**
 * One dispatcher type for many interfaces; which methods are usable depends only on the runtime
 * type of target, so callers must build or assign the matching target before the dispatcher is
 * registered anywhere.
 */
public class WrapperDispatcher implements Subtitle, Animations, OnApplyWindowInsetsListener, Flow, RewardCallback, ITXVodPlayListener, Option.CacheKeyUpdater, MenuPresenter.Callback, ProfileInstaller.DiagnosticsCallback, BaseAdListener {

    /**
     * Only the menu callbacks branch on kind. Every other method assumes target already has its own
     * type.
     */
    public final  int    kind;
    /**
     * Public and not final: kinds with no case in the int constructor leave this null, and it can
     * be assigned after construction.
     */
    public        Object target;

    /**
     * Only kinds 2, 9, 10 and 19 create their own target here; any other kind starts with a null
     * target.
     */
    public WrapperDispatcher( int kind ) {

        this.kind = kind;

        switch( kind ) {

            case 2 :

                // Four bytes hold exactly one int for update(). The same buffer is reused on every
                // call.
                target = ByteBuffer.allocate( 4 );

                break;

            case 9 :

                target = new AtomicReference<>( null );

                break;

            case 10 :

                // Bound to the main looper, so anything posted through it runs on the UI thread
                // whichever thread built the dispatcher.
                target = new Handler( Looper.getMainLooper() );

                break;

            case 19 :

                // The flag passed here selects which frame durations the aggregator records;
                // removeFrameListener later detaches it from an activity.
                target = new FrameMetricsAggregator( 0x02 );

                break;
        }
    }

    /**
     * Stores the given object as is with no setup by kind; kind then matters only to the menu
     * callbacks.
     */
    public WrapperDispatcher( Object object , int kind ) {

        this.kind = kind;
        this.target = object;
    }

    /**
     * Kind 8 holds the view's software keyboard controller, which uses the platform's insets
     * controller from API 30 on and the input method manager below.
     */
    public WrapperDispatcher( View view ) {

        kind = 8;
        target = new SoftwareKeyboardControllerCompat( view );
    }

    public WrapperDispatcher( float dampingRatio , float stiffness ) {

        kind = 3;
        // The third argument is the spring's visibility threshold; get() hands back this one spec
        // for every index, so all animated values share it.
        target = new FloatSpringSpec( dampingRatio , stiffness , 0.01F );
    }

    /**
     * The subtitle has a single event at time 0. A position before it, say -5, gives index 0;
     * position 0 or later gives -1, meaning no later event.
     */
    @Override
    public int getNextEventTimeIndex( long position ) {

        return position < 0 ? 0 : - 1;
    }

    @Override
    public List<Cue> getCues( long position ) {

        // From time 0 on, target is returned as the cue list through an unchecked cast; before
        // that there are no cues.
        return position >= 0 ? (List) target : Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime( int timeUnit ) {

        // Index 0 is the only valid event, so any other argument makes checkArgument throw
        // IllegalArgumentException.
        Assertions.checkArgument( timeUnit == 0 );
        return 0;
    }

    @Override
    public int getEventTimeCount() {

        return 1;
    }
    /**
     * Formats only when arguments are given, so a message with a literal percent sign and no
     * arguments passes through untouched. Locale.US keeps digits and separators the same on every
     * device. A bad pattern does not throw: formatMessage("T", "n=%d", "x") logs the error and
     * returns "T : n=%d [x]".
     */
    public static String formatMessage( String tag , String messages , Object... arguments ) {

        if( arguments.length > 0 ) {
            try {
                messages = String.format( Locale.US , messages , arguments );
            }
            catch( IllegalFormatException ex ) {
                Log.e( "PlayCore" , "Unable to format " + messages , ex );
                messages = messages + " [" + TextUtils.join( ", " , arguments ) + "]";
            }
        }

        return tag + " : " + messages;
    }

    /**
     * Builds the cache file name for a key: the temporary extension while a download is written,
     * the final one otherwise. The name is capped at 242 characters minus the extension's length.
     */
    public static String cacheFileName( String cacheKey , FileExtension format , boolean isTemp ) {

        final String extension;
        if( isTemp ) {
            extension = format.tempExtension();
        } else {
            extension = format.extension;
        }

        String filename = cacheKey.replaceAll( "\\W+" , "" );
        final int maxFileNameLength = 242 - extension.length();

        // Overlong names are replaced by their MD5 hex digest
        if( filename.length() > maxFileNameLength ) {
            MessageDigest instance;
            try {
                instance = MessageDigest.getInstance( "MD5" );
            }
            catch( NoSuchAlgorithmException noSuchAlgorithmException ) {
                // Without MD5 the name is cut to the maximum length instead of hashed.
                filename = filename.substring( 0 , maxFileNameLength );
                return a_2.n( "lottie_cache_" , filename , extension );
            }

            final byte[] digest = instance.digest( filename.getBytes() );
            final StringBuilder stringBuilder1 = new StringBuilder();
            for( int i = 0 ; i < digest.length ; i++ ) {
                // Two lowercase hex digits per byte, so the 16-byte digest becomes 32 characters,
                // far below the cap.
                stringBuilder1.append( String.format( "%02x" , Byte.valueOf( digest[ i ] ) ) );
            }

            filename = stringBuilder1.toString();
        }

        return a_2.n( "lottie_cache_" , filename , extension );
    }

    /**
     * Copies the whole stream into a file with the temporary extension and returns that file. This
     * method owns both streams: the output is closed in the inner finally and the input in the
     * outer one, even when a read or write throws.
     */
    public File writeToCache( String url , InputStream inputStream , FileExtension format ) throws IOException {

        final String fileName = cacheFileName( url , format , true );
        final File file = new File( getCacheDirectory() , fileName );

        try {

            final OutputStream outputStream = new FileOutputStream( file );

            try {

                // Copies in 1 KB chunks; read returns -1 only at end of stream, and each chunk
                // writes just the count actually read.
                final byte[] buffer = new byte[ 1024 ];
                while( true ) {
                    final int read = inputStream.read( buffer );
                    if( read == - 1 )
                        break;

                    outputStream.write( buffer , 0 , read );
                }

                outputStream.flush();
            }

            finally {
                outputStream.close();
            }
        }

        finally {
            inputStream.close();
        }

        return file;
    }

    @Override
    public void onAdClicked( BaseAd baseAd ) {

        // Tells the banner listener about a click and then an open, in that order. With no
        // listener attached the event is dropped.
        final VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if( vungleInterstitialAdapter.mediationBannerListener != null ) {

            vungleInterstitialAdapter.mediationBannerListener.onAdClicked( vungleInterstitialAdapter );
            vungleInterstitialAdapter.mediationBannerListener.onAdOpened( vungleInterstitialAdapter );
        }
    }

    @Override
    public void onRewardEarned() {

        // Logs step 11, shows the dialog, logs step 12, and then starts the reward claim on the IO
        // dispatcher. The dialog flag is set on the calling thread before the claim begins.
        // Because the claim runs in the view model's scope, it is cancelled when that view model
        // is cleared.
        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
        instance.tag( "s_Reward" );
        instance.debug( new IntCallbackAction( 11 ) );

        final RewardsViewModel rewardsViewModel2 = (RewardsViewModel) target;
        rewardsViewModel2.dialogMutable.setValue( Boolean.TRUE );

        instance.tag( "s_Reward" );
        instance.debug( new IntCallbackAction( 12 ) );
        final kotlinx.coroutines.CoroutineScope scopeCoroutine = androidx.lifecycle.ViewModelKt.getViewModelScope( rewardsViewModel2 );
        kotlinx.coroutines.BuildersKt.launch( scopeCoroutine , kotlinx.coroutines.Dispatchers.getIO() , kotlinx.coroutines.CoroutineStart.DEFAULT , new RewardClaimBlock( rewardsViewModel2 , null ) );
    }

    @Override
    public void onAdClosed() {

        // Closing the ad is only logged; no view model state changes here.
        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
        instance.tag( "s_Reward" );
        instance.debug( new IntCallbackAction( 5 ) );
    }

    @Override
    public void onAdEnd( BaseAd baseAd ) {

    }

    @Override
    public void onAdFailedToLoad( BaseAd baseAd , VungleError adError ) {

        // Converts the Vungle error into the mediation AdError, logs it, and forwards it to the
        // banner listener when there is one.
        final AdError convertedAdError = VungleMediationAdapter.getAdError( adError );
        Log.w( VungleMediationAdapter.TAG , convertedAdError.toString() );
        final VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if( vungleInterstitialAdapter.mediationBannerListener != null ) {
            vungleInterstitialAdapter.mediationBannerListener.onAdFailedToLoad( vungleInterstitialAdapter , convertedAdError );
        }
    }

    @Override
    public void onAdFailedToPlay( BaseAd baseAd , VungleError adError ) {

        // A play failure is logged but not forwarded to any listener.
        final AdError convertedAdError = VungleMediationAdapter.getAdError( adError );
        Log.w( VungleMediationAdapter.TAG , convertedAdError.toString() );
    }

    @Override
    public void onAdImpression( BaseAd baseAd ) {

    }

    @Override
    public void onAdLeftApplication( BaseAd baseAd ) {

        // Forwarded only when a banner listener is set; otherwise nothing happens beyond the event
        // arriving.
        final VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) target;
        if( vungleInterstitialAdapter.mediationBannerListener != null ) {
            vungleInterstitialAdapter.mediationBannerListener.onAdLeftApplication( vungleInterstitialAdapter );
        }
    }

    @Override
    public void onAdLoaded( BaseAd baseAd ) {

    }

    @Override
    public void onAdStart( BaseAd baseAd ) {

    }

    /**
     * Looks for the finished (non-temporary) file under the JSON, ZIP and GZIP names, in that
     * order, and returns the first that exists. It returns null when none exists. Each probe calls
     * getCacheDirectory, which may create the directory.
     */
    public File findCachedFile( String cacheKey ) {

        File fJSON = new File( getCacheDirectory() , cacheFileName( cacheKey , FileExtension.JSON , false ) );
        if( fJSON.exists() ) {
            return fJSON;
        } else {
            File fZIP = new File( getCacheDirectory() , cacheFileName( cacheKey , FileExtension.ZIP , false ) );
            if( fZIP.exists() ) {
                return fZIP;
            } else {
                File fGZIP = new File( getCacheDirectory() , cacheFileName( cacheKey , FileExtension.GZIP , false ) );
                if( fGZIP.exists() ) {
                    return fGZIP;
                }
            }
        }

        return null;
    }

    /**
     * Logs at info level (priority 4) with target, the prefix built by the String constructor, as
     * the tag. The message is formatted only when that level is loggable for "PlayCore".
     */
    public void logDebug( String messages , Object... arguments ) {

        if( Log.isLoggable( "PlayCore" , 4 ) )
            Log.i( "PlayCore" , formatMessage( (String) target , messages , arguments ) );
    }

    /**
     * Same as logDebug, but checks and logs at warning level (priority 5).
     */
    public void logWarning( String messages , Object... arguments ) {

        if( Log.isLoggable( "PlayCore" , 5 ) )
            Log.w( "PlayCore" , formatMessage( (String) target , messages , arguments ) );
    }
    @Override
    public void update( byte[] data , Object value , MessageDigest digest ) {

        // A null value leaves the digest untouched, so a key with no value hashes like one without
        // the option at all.
        final Integer strength = (Integer) value;

        if( strength == null )
            return;

        // Feeds the option's key bytes first, then the value as four big-endian bytes; a value of
        // 5 adds 00 00 00 05.
        digest.update( data );

        // The four-byte buffer is shared by every call on this instance, so writing into it and
        // reading its array must happen under one lock.
        synchronized( (ByteBuffer) target ) {

            ( (Buffer) (ByteBuffer) target ).position( 0 );
            // putInt moves the position to 4, so the reset just above is what lets the next call
            // write again instead of overflowing.
            digest.update( ( (ByteBuffer) target ).putInt( strength.intValue() ).array() );
        }
    }
    /**
     * Reads the width in pixels from the system's display metrics rather than an activity's, so it
     * follows the device's current orientation.
     */
    public int getScreenWidth() {

        Resources systemRes = Resources.getSystem();
        DisplayMetrics metrics = systemRes.getDisplayMetrics();

        return metrics.widthPixels;
    }

    public void notifyVisibility( View view , int childId , boolean isVisible ) {

        // The autofill call exists from API 27; on older devices this method does nothing.
        if( Build.VERSION.SDK_INT >= 27 )
            ( (AutofillManager) target ).notifyViewVisibilityChanged( view , childId , isVisible );
    }

    @Override
    public void onAdShown() {

        // Logs step 2 and raises the reward dialog flag.
        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
        instance.tag( "s_Reward" );
        instance.debug( new IntCallbackAction( 2 ) );

        ( (RewardsViewModel) target).rewardDialog.setValue( Boolean.TRUE );
    }

    @Override
    public void onAdDisplayResult( boolean displayed ) {

        // Only a failed display is handled: it logs step 3 and lowers the reward dialog flag. A
        // successful display changes nothing here.
        if( ! displayed ) {

            final AnalyticsHub instance = AnalyticsHub.INSTANCE;
            instance.tag( "s_Reward" );
            instance.debug( new IntCallbackAction( 3 ) );

            ( (RewardsViewModel) target).rewardDialog.setValue( Boolean.FALSE );
        }
    }

    @Override
    public void onAdUnavailable() {

        // Logs step 4 and posts a fixed integer to the message state for the UI to show.
        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
        instance.tag( "s_Reward" );
        instance.debug( new IntCallbackAction( 4 ) );

        ( (RewardsViewModel) target).message.setValue( Integer.valueOf( 2131951644 ) );
    }

    @Override
    public Object collect( FlowCollector collector , Continuation continuation ) {

        // Wraps the downstream collector in DramaRecordMapper2, so each value from the upstream
        // flow passes through that wrapper before it reaches the collector.
        final Object object = ( (Flow) target ).collect( new DramaRecordMapper2( collector ) , continuation );
        // When the upstream collection suspends, the marker must be returned as is so the
        // coroutine resumes later; only a completed collection returns Unit.
        if( object == IntrinsicsKt.getCOROUTINE_SUSPENDED() )
            return object;

        return Unit.INSTANCE;
    }

    public File getCacheDirectory() {

        // The provider gives "lottie_network_cache" under the app's cache directory.
        File file = ( (LottieNetworkCacheProvider) target ).getCacheDir();
        // A plain file at the directory's path is removed first; otherwise mkdirs could not create
        // the directory there.
        if( file.isFile() )
            file.delete();

        // The result of mkdirs is not checked, so callers find out about a failure only when they
        // create files inside.
        if( ! file.exists() )
            file.mkdirs();

        return file;
    }

    @Override
    public void onNetStatus( TXVodPlayer player , Bundle status ) {

    }

    @Override
    public void onPlayEvent( TXVodPlayer tXVodPlayer , int event , Bundle bundle ) {

        // Player events act on the fragment only while it is resumed; at any other time they are
        // logged and the player is paused.
        final PlayFragment videoPlayer2 = (PlayFragment) target;

        if( videoPlayer2.getResumed() ) {

            // Both of these codes log and pass false, true to updateLoadingState.
            if( event == - 2303 ) {

                final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                instance.tag( "s_forYou" );
                instance.info( new FragmentLogMessage( videoPlayer2 , 0x10 ) );

                videoPlayer2.updateLoadingState( Boolean.FALSE , Boolean.TRUE );

            } else if( event == - 2301 ) {

                final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                instance.tag( "s_forYou" );
                instance.info( new FragmentLogMessage( videoPlayer2 , 0xf ) );

                videoPlayer2.updateLoadingState( Boolean.FALSE , Boolean.TRUE );

            } else if( event == 2014 ) {

                final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                instance.tag( "s_forYou" );
                instance.debug( new FragmentLogMessage( videoPlayer2 , 0xe ) );

                videoPlayer2.updateLoadingState( Boolean.FALSE , Boolean.FALSE );
            } else {
                switch( event ) {

                    // Clears both loading flags, then runs the fragment's dismiss callback if one
                    // is set.
                    case 2003 : {

                        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                        instance.tag( "s_forYou" );
                        instance.info( new FragmentLogMessage( videoPlayer2 , 0x0a ) );

                        videoPlayer2.updateLoadingState( Boolean.FALSE , Boolean.FALSE );

                        Function0 onFirstRenderFunction = videoPlayer2.getOnDismiss();
                        if( onFirstRenderFunction != null )
                            onFirstRenderFunction.invoke();

                        break;
                    }

                    case 2004 : {

                        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                        instance.tag( "s_forYou" );
                        instance.info( new FragmentLogMessage( videoPlayer2 , 0x0b ) );

                        // Hides the cover image (0x08 is View.GONE) and tells the overlay, held
                        // through a reference, that play started, but only if that overlay still
                        // exists.
                        ImageView coverImage = videoPlayer2.getCoverImage();
                        if( coverImage != null )
                            coverImage.setVisibility( 0x08 );

                        Reference overlayReference = videoPlayer2.getOverlayRef();
                        if( overlayReference != null ) {

                            final CustomOverlayView customOverlayView = (CustomOverlayView) overlayReference.get();
                            if( customOverlayView != null )
                                customOverlayView.onPlayStarted();
                        }

                        break;
                    }

                    case 2005 : {

                        // Milliseconds are cut to whole seconds, so 12,345 ms becomes 12. A
                        // missing bundle counts as 0.
                        int progressS = ( bundle != null ? bundle.getInt( "EVT_PLAY_PROGRESS_MS" ) : 0 ) / 1000;
                        int durationS = ( bundle != null ? bundle.getInt( "EVT_PLAY_DURATION_MS" ) : 0 ) / 1000;

                        // The stored start time, the overlay's progress and the progress callback
                        // (always called with 1) are updated on every progress event.
                        videoPlayer2.setStartTime( progressS );

                        CustomOverlayView onProgressChangedFunction3 = videoPlayer2.getOverlayView();

                        if( onProgressChangedFunction3 != null )
                            onProgressChangedFunction3.onProgressChanged( progressS , durationS );

                        Function1 listener = videoPlayer2.getOnProgress();
                        if( listener != null )
                            listener.invoke( 1 );

                        break;
                    }

                    case 2006 : {

                        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                        instance.tag( "s_forYou" );
                        instance.debug( new FragmentLogMessage( videoPlayer2 , 0x0c ) );

                        // With no play data nothing is requested. Otherwise a record is built with
                        // the fragment's type plus one, marked with the auto-source string, and
                        // passed to the seek callback.
                        final DramaDetailData detailData = videoPlayer2.getPlayData();

                        if( detailData != null ) {

                            final DramaRecord dramaRecord = new DramaRecord( detailData , videoPlayer2.getType() + 1 , 0 );
                            dramaRecord.setFrom( "for_you_episodes_auto" );

                            Function1 nextEpisodeFunction = videoPlayer2.getOnSeek();
                            if( nextEpisodeFunction != null )
                                nextEpisodeFunction.invoke( dramaRecord );
                        }

                        break;
                    }

                    case 2007 : {

                        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                        instance.tag( "s_forYou" );
                        instance.debug( new FragmentLogMessage( videoPlayer2 , 0x0d ) );

                        // The only event that passes true as the first loading flag.
                        videoPlayer2.updateLoadingState( Boolean.TRUE , Boolean.FALSE );
                        break;
                    }

                    case 2008 : {

                        final AnalyticsHub instance = AnalyticsHub.INSTANCE;
                        instance.tag( "s_forYou" );
                        instance.info( new FragmentLogMessage( videoPlayer2 , 0x09 ) );
                        break;
                    }

                    // Any other code is ignored while the fragment is resumed.
                    default:
                        break;
                }
            }

        } else {

            final AnalyticsHub instance = AnalyticsHub.INSTANCE;
            instance.tag( "s_forYou" );
            // Logs the event code and pauses the player, if one was passed, so playback does not
            // continue while the fragment is not resumed.
            instance.debug( new PlaybackLogMessage( event , 0x1d ) );

            if( tXVodPlayer != null )
                tXVodPlayer.pause();
        }
    }
    /**
     * The aggregator forgets only the first entry whose referent is this activity, and its frame
     * listener is removed from the window even when no matching entry was found.
     */
    public void removeFrameListener( Activity activity ) {

        ( (FrameMetricsAggregator) target ).remove( activity );
    }

    /**
     * Every index gets the same FloatSpringSpec built by the two-float constructor.
     */
    @Override
    public FloatAnimationSpec get( int _n ) {

        return (FloatSpringSpec) target;
    }

    /**
     * Kind 26: target becomes the tag prefix built from this process's UID and PID with the given
     * tag appended, which logDebug and logWarning then pass to formatMessage.
     */
    public WrapperDispatcher(String tag) {

        kind = 26;
        final int myUid = Process.myUid();
        final int myPid = Process.myPid();

        target = a_2.j( myUid , myPid , "UID: [" , "]  PID: [" , "] " ).concat( tag );
    }

    @Override
    public void onResultReceived( int resultCode , Object throwingValue ) {

        // Turns the code into its result name; 9 and unknown codes map to an empty string.
        String log;
        switch( resultCode ) {

            case 1 :
                log = "RESULT_INSTALL_SUCCESS";
                break;

            case 2 :
                log = "RESULT_ALREADY_INSTALLED";
                break;

            case 3 :
                log = "RESULT_UNSUPPORTED_ART_VERSION";
                break;

            case 4 :
                log = "RESULT_NOT_WRITABLE";
                break;

            case 5 :
                log = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;

            case 6 :
                log = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;

            case 7 :
                log = "RESULT_IO_EXCEPTION";
                break;

            case 8 :
                log = "RESULT_PARSE_EXCEPTION";
                break;

            case 10 :
                log = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;

            case 11 :
                log = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;

            default:
                log = "";
                break;
        }

        // Only the three failure codes 6, 7 and 8 are logged, and for them the value must be a
        // Throwable or null, or the cast fails. Every code, logged or not, is then stored on the
        // receiver.
        if( resultCode == 6 || resultCode == 7 || resultCode == 8 )
            Log.e( "ProfileInstaller" , log , (Throwable) throwingValue );

        ( (ProfileInstallReceiver) target).setResultCode( resultCode );
    }

    /**
     * Diagnostics go to the receiver's own diagnostics in the library, which log them.
     */
    @Override
    public void onDiagnosticReceived( int code , Object data ) {

        ( (ProfileInstaller.DiagnosticsCallback) newLibraryObject( "androidx.profileinstaller.ProfileInstallReceiver$ResultDiagnostics" , target ) )
                .onDiagnosticReceived( code , data );
    }
    /**
     * CoordinatorLayout's own insets listener: the layout keeps insets that differ from the stored
     * ones, draws the status bar background when there is a top inset, and passes the insets to its
     * children's behaviors. That work is package-private in the library, so it is reached by
     * reflection.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets( View v , WindowInsetsCompat originalWindowInsets ) {

        return (WindowInsetsCompat) invokeLibrary( CoordinatorLayout.class , "setWindowInsets" , new Class<?>[]{ WindowInsetsCompat.class } ,
                target , originalWindowInsets );
    }
    /**
     * Kind 21 is AppCompatDelegateImpl's panel menu callback: for a submenu the root menu finds the
     * panel, which is closed; no matching panel means nothing happens. Every other kind is
     * ActionMenuPresenter's popup callback: a submenu closes its root menu before the presenter's
     * callback is told. Both keep their state private to the library, so the library's own
     * callback runs.
     */
    @Override
    public void onCloseMenu( MenuBuilder menu , boolean param2 ) {

        libraryMenuCallback().onCloseMenu( menu , param2 );
    }

    /**
     * Kind 21 reports the opened menu to the window callback and always returns true. For the
     * other kinds the presenter's own menu yields false, and any other menu is passed to the
     * presenter's callback.
     */
    @Override
    public boolean onOpenSubMenu( MenuBuilder menu ) {

        return libraryMenuCallback().onOpenSubMenu( menu );
    }

    /**
     * Builds a new library callback on every call, so no state carries over between onCloseMenu
     * and onOpenSubMenu. For kind 21 target must be the AppCompat delegate; for any other kind,
     * the action menu presenter.
     */
    private MenuPresenter.Callback libraryMenuCallback() {

        switch( kind ) {

            case 21 :
                return (MenuPresenter.Callback) newLibraryObject( "androidx.appcompat.app.AppCompatDelegateImpl$PanelMenuPresenterCallback" , target );

            default :
                return (MenuPresenter.Callback) newLibraryObject( "androidx.appcompat.widget.ActionMenuPresenter$PopupPresenterCallback" , target );
        }
    }

    /**
     * Calls a method of a library class that the library keeps package-private.
     */
    private static Object invokeLibrary( Class<?> owner , String name , Class<?>[] parameterTypes , Object receiver , Object... arguments ) {

        // getDeclaredMethod finds only methods declared on owner itself, not inherited ones, and
        // the lookup is repeated on every call.
        try {
            final Method method = owner.getDeclaredMethod( name , parameterTypes );
            method.setAccessible( true );
            return method.invoke( receiver , arguments );
        }
        catch( InvocationTargetException e ) {
            // A runtime exception thrown by the invoked method reaches the caller unchanged; any
            // other cause, checked exception or Error, comes wrapped in IllegalStateException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException( e.getCause() );
        }
        catch( ReflectiveOperationException e ) {
            // A missing method or denied access also becomes IllegalStateException, so callers see
            // only unchecked exceptions.
            throw new IllegalStateException( e );
        }
    }

    /**
     * Builds a library's inner class (package-private or private) for its outer instance.
     */
    private static Object newLibraryObject( String className , Object outer ) {

        try {
            // Takes the first declared constructor and passes the outer instance as its only
            // argument. This relies on the inner class having a single constructor that takes just
            // that instance; with several constructors the order returned, and so the choice, is
            // not specified.
            final Constructor<?> constructor = Class.forName( className ).getDeclaredConstructors()[ 0 ];
            constructor.setAccessible( true );
            return constructor.newInstance( outer );
        }
        catch( InvocationTargetException e ) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException( e.getCause() );
        }
        catch( ReflectiveOperationException e ) {
            throw new IllegalStateException( e );
        }
    }
}
