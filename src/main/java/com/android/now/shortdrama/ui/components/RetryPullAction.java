/*
 * A no-argument callback that calls DramaListRepository.refresh with a reason string chosen by
 * kind, so one class serves several refresh triggers.
 */
package com.android.now.shortdrama.ui.components;

import com.android.now.tellato.data.repository.drama.DramaListRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reloads the repository, passing "retry" or "pull" as the reason depending on {@code kind}. */
public final class RetryPullAction implements Function0 {
    /**
     * Chosen by the caller. Kinds 0, 1, 3 and 4 map to "retry"; 2 and every other value map to
     * "pull".
     */
    public final int kind;
    public final DramaListRepository repository;

    public RetryPullAction(DramaListRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        // Example: kind 5 falls to the default branch and refreshes with "pull", while kind 3
        // refreshes with "retry". Every branch returns Unit.
        switch (kind) {
            case 0:
                repository.refresh("retry");
                return Unit.INSTANCE;
            case 1:
                repository.refresh("retry");
                return Unit.INSTANCE;
            case 2:
                repository.refresh("pull");
                return Unit.INSTANCE;
            case 3:
                repository.refresh("retry");
                return Unit.INSTANCE;
            case 4:
                repository.refresh("retry");
                return Unit.INSTANCE;
            default:
                repository.refresh("pull");
                return Unit.INSTANCE;
        }
    }
}
