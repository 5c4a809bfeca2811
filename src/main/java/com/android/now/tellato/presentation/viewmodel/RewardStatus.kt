package com.android.now.tellato.presentation.viewmodel

/** RewardUnlockFlow's log line of what decides an auto-unlock by coins. */
class RewardStatus(
    private val coins: Int,
    private val price: Int,
    private val loggedIn: Boolean,
    private val autoUnlock: Boolean,
) : () -> Any {
    override fun invoke(): Any = "coins=$coins, price=$price, loggedIn=$loggedIn, autoUnlock=$autoUnlock"
}
