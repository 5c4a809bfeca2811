package tmpsmoke

import android.content.Intent
import com.android.now.tellato.ui.screens.rewards.RewardsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RewardsSmokeTest {
    @Test
    fun opens() {
        val ctx = RuntimeEnvironment.getApplication()
        val c = Robolectric.buildActivity(RewardsActivity::class.java, Intent(ctx, RewardsActivity::class.java).putExtra("from", "test")).setup()
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }
        val vm = c.get().viewModel
        println("SMOKE day=${vm.coinsMutable.value} tab=${vm.tabIndexMutable.value} pending=${vm.loadingMutable.value} status=${vm.checkInStatus.value} items=${vm.checkInItemsMutable.value} ms=${vm.checkInMilestones.value} tasks=${vm.tasksMutable.value?.map { it.taskName + ":" + it.rewardType }} msg=${vm.messageMutable.value}")
    }
}
