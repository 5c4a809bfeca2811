/*
 * Exposes the tellato RewardsActivity under the same name in this package.
 */
package com.android.now.shortdrama.ui.screens.rewards

typealias RewardsActivity = com.android.now.tellato.ui.screens.rewards.RewardsActivity
