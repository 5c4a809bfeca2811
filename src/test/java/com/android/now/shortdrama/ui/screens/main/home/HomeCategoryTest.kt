/*
 * Checks the Home category tab through analytics events read from the log. The tab's first
 * sub-category shows dramas, a chip switches to another, a pull refreshes with exactly one more
 * list request, and a drama click carries the shown sub-category. Each step clicks a semantics
 * node and lets three seconds pass.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.ui.screens.main.home.HomePage.clickables
import com.android.now.shortdrama.ui.screens.main.home.HomePage.click
import com.android.now.shortdrama.ui.screens.main.home.HomePage.events
import com.android.now.shortdrama.ui.screens.main.home.HomePage.labels
import com.android.now.shortdrama.ui.screens.main.home.HomePage.pull
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCategoryTest {
    @Test
    fun theCategoryTabLoadsItsFirstCategoryAChipChangesItAndAPullLoadsItAgain() {
        val shell = HostShell().startMain()
        // The category tab: the Popular page may hold an "Anime" section too.
        click(shell, clickables(shell).first { it.labels() == listOf("Anime") })
        // Under load the category's first page takes a while.
        val shown = { sub: String -> repeat(30) { if (events("home_drama_show").none { "sub_category_name=$sub" in it }) shell.settle(1000) } }
        shown("Romance")
        assertTrue(events("home_drama_show").toString(), events("home_drama_show").any { "sub_category_name=Romance" in it })
        click(shell, clickables(shell).first { it.labels() == listOf("CEO") })
        shown("CEO")
        assertTrue(events("home_drama_show").any { "sub_category_name=CEO" in it })
        // List requests are counted before the pull, so the check after it needs exactly one new
        // request rather than a total.
        val loads = events("aws_net_start").count { "/api/v1/drama/list" in it }
        pull(shell)
        assertEquals(1, events("home_pull_refresh").size)
        assertEquals(loads + 1, events("aws_net_start").count { "/api/v1/drama/list" in it })
        // A drama of the shown category reports its click with the category.
        click(shell, clickables(shell).first { it.boundsInRoot.width > 0 && it.labels().any { l -> l.startsWith("The ") } })
        assertTrue(events("home_drama_click").toString(), events("home_drama_click").any { "sub_category_name=CEO" in it })
    }
}
