/*
 * Re-runs one of two layouts with captured arguments: kind 0 calls EpisodeRangePager and kind 1
 * calls InsetsContent.layout. Each constructor fixes kind and stores its values in the same shared
 * fields, several of them typed Object or Function so both shapes fit. The int fields change role
 * between the kinds, so which one becomes the change mask depends on the constructor used. invoke
 * casts the shared fields back to the types its branch needs.
 */
package com.android.now.shortdrama.ui.screens.drama;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import com.android.now.tellato.data.resource.control.DramaDetailData;

import composition.ContentBlock;

import insets.InsetsConnection;
import insets.InsetsContent;
import insets.InsetsDetail;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DramaScreenLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Holds the nested-scroll a_2 for kind 0 and an InsetsConnection for kind 1.
     */
    public final Object connection;
    public final Object dramaDetail;
    public final int changed;
    public final int $$changedFlags;
    public final int $$changed2;
    /**
     * Holds the item-click Function1 for kind 0 but the g_2 alignment for kind 1, despite its
     * name.
     */
    public final Object onItemClick2;
    /**
     * Holds a Function1 for kind 0 and a ContentBlock for kind 1.
     */
    public final Function onPageChange;
    /**
     * Kind 0 derives its change mask from this field; kind 1 passes it unchanged as the last
     * argument.
     */
    public final int $$changedFlags2;

    public DramaScreenLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.input.nestedscroll.a_2 connection, DramaDetailData dramaDetail,
                      int changed, int changedFlags, int $$changed2, Function1 onItemClick, Function1 onPageChange, int $$changedFlags2) {
        kind = 0;
        this.modifier = modifier;
        this.connection = connection;
        this.dramaDetail = dramaDetail;
        this.changed = changed;
        this.$$changedFlags = changedFlags;
        this.$$changed2 = $$changed2;
        this.onItemClick2 = onItemClick;
        this.onPageChange = onPageChange;
        this.$$changedFlags2 = $$changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.ui.input.nestedscroll.a_2 connection =
                            (androidx.compose.ui.input.nestedscroll.a_2) this.connection;
                    DramaDetailData dramaDetail = (DramaDetailData) this.dramaDetail;
                    Function1 onItemClick = (Function1) this.onItemClick2;
                    Function1 onPageChange = (Function1) this.onPageChange;
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Example: a stored $$changedFlags2 of 4 gives b_2.u(5), while changed,
                    // $$changedFlags and $$changed2 are passed as ordinary arguments.
                    int updatedChanged = b_2.u($$changedFlags2 | 1);
                    DramaComposables.EpisodeRangePager(this.modifier, connection, dramaDetail, changed, $$changedFlags,
                            $$changed2, onItemClick, onPageChange, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    InsetsConnection connection2 = (InsetsConnection) this.connection;
                    InsetsDetail dramaDetail2 = (InsetsDetail) this.dramaDetail;
                    androidx.compose.ui.g_2 alignment = (androidx.compose.ui.g_2) this.onItemClick2;
                    ContentBlock onPageChange2 = (ContentBlock) this.onPageChange;
                    Composer composer9 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Here $$changed2 is ORed with 1 instead of $$changedFlags2, which matches how
                    // the second constructor stores its mask.
                    int updatedChanged2 = b_2.u(this.$$changed2 | 1);
                    InsetsContent.layout(this.modifier,
                            connection2,
                            dramaDetail2,
                            alignment, changed, $$changedFlags,
                            onPageChange2,
                            composer9,
                            updatedChanged2,
                            $$changedFlags2);
                    return Unit.INSTANCE;
                }
        }
    }

    public DramaScreenLambda(androidx.compose.ui.Modifier modifier2, InsetsConnection connection, InsetsDetail dramaDetail, androidx.compose.ui.g_2 onItemClick,
                      int changed, int $$changed1, ContentBlock onPageChange,
                      int $$changed2, int $$changedFlags) {
        kind = 1;
        this.modifier = modifier2;
        this.connection = connection;
        this.dramaDetail = dramaDetail;
        this.onItemClick2 = onItemClick;
        this.changed = changed;
        this.$$changedFlags = $$changed1;
        this.onPageChange = onPageChange;
        // The second constructor routes its $$changed2 argument into the mask field and its
        // $$changedFlags argument into the trailing field, so the parameter names do not line up
        // with the field names.
        this.$$changed2 = $$changed2;
        this.$$changedFlags2 = $$changedFlags;
    }
}
