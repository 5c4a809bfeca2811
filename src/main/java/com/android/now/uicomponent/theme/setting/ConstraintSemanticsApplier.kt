/*
 * Adapts a semantics block into a function object. Each call passes the semantics receiver and the
 * stored measurer as its design info provider and adds nothing itself.
 */
// The measurer, the inline constraint set and the semantics key are internal to ConstraintLayout;
// this is the code its inline ConstraintLayout runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.android.now.uicomponent.theme.setting

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintSemanticsApplier(val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(it: SemanticsPropertyReceiver) {
        it.designInfoProvider = measurer
    }
}
