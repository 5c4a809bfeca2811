package com.android.now.shortdrama.ui.screens.drama

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ss.ttvideoengine.Resolution
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkWatchTest {
    /** The device's network becomes one of [transport], with internet, as the registered callbacks hear. */
    private fun network(transport: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        shadowOf(manager).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(manager.activeNetwork!!, capabilities) }
    }

    /**
     * The ShortPlay player watches the network once its SDK page is up (collectNetworkState): on mobile data
     * SuperHigh (720P) goes down to High (540P); a resolution the user picks stays through Wi-Fi and mobile data again.
     */
    @Test
    fun onMobileDataTheResolutionGoesDownToHighUnlessTheUserPicked() {
        val shell = HostShell()
        val player = openFromHome(shell, byte = true) as ByteDramaPlayActivity
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        shell.settle(1000)
        assertEquals(Resolution.High, player.viewModel.resolutionFlow.value)
        assertTrue(ShadowLog.getLogsForTag("s_resolution").any { it.msg == "d_badNetwork" })
        assertTrue(shell.texts().toString(), shell.tap("540P"))
        assertTrue(shell.tap("720P"))
        network(NetworkCapabilities.TRANSPORT_WIFI)
        shell.settle(500)
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        shell.settle(1000)
        assertEquals(Resolution.SuperHigh, player.viewModel.resolutionFlow.value)
        assertTrue("720P" in shell.texts())
    }
}
