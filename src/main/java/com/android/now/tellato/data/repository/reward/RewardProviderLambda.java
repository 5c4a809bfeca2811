/*
 * Supplies one of two collaborators of RewardRepositoryImpl on demand, chosen by a fixed selector:
 * a RewardRepository over the network client, or the UnlockManager for the repository's context.
 */
package com.android.now.tellato.data.repository.reward;

import com.android.now.tellato.data.local.manager.UnlockManager;
import com.android.now.tellato.data.repository.network.UserInitRepository;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class RewardProviderLambda implements Function0 {
    public final RewardRepositoryImpl repository;
    public final int reversePositive;

    public RewardProviderLambda(RewardRepositoryImpl rewardRepositoryImpl, int i) {
        this.reversePositive = i;
        this.repository = rewardRepositoryImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.reversePositive) {
            case 0:
                // getValue() resolves the lazy client on first use, so the client is not built
                // until this branch runs. Each call still creates a new RewardRepository.
                Lazy lazy = this.repository.networkClient;
                return new RewardRepository((UserInitRepository) lazy.getValue());
            default:
                return UnlockManager.lock.getUnlockManager(this.repository.context);
        }
    }
}
