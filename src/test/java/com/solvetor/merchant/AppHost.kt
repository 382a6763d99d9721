package com.solvetor.merchant

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The host's part, which a phone plays elsewhere: starts the app's launcher activity under Robolectric and prints
 * what its screen shows. Not a test; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val activity = launch()
        idleUntil { true }
        println("== ${activity.javaClass.simpleName}")
        activity.window.decorView.screenText().forEach { println(it) }
    }
}
