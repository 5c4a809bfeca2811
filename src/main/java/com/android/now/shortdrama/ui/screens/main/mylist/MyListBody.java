/*
 * Calls MyListScreen with the seven values captured at construction, in the order the constructor
 * takes them. The incoming int is only null-checked via getClass, and b_2.u(1) is passed instead.
 * The constructor's order matches MyListScreen's parameters, so each argument keeps its position
 * from construction to drawing.
 */
package com.android.now.shortdrama.ui.screens.main.mylist;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import records.AdHostUtils;

public final class MyListBody implements Function2 {
    public final Function0 onBack;
    public final MyListEditController state;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final List items;
    public final Function1 onSelect;
    public final List selectedItems;

    /**
     * The final int parameter is ignored. Passing the two lists or the three Function1 values in a
     * different order would hand them to the wrong MyListScreen parameters.
     */
    public MyListBody(Function0 function0, Function1 function1, List list, List list2, Function1 function12, Function1 function13, MyListEditController myListEditController, int i) {
        this.onBack = function0;
        this.onEdit = function1;
        this.items = list;
        this.selectedItems = list2;
        this.onSelect = function12;
        this.onDelete = function13;
        this.state = myListEditController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AdHostUtils.MyListScreen(this.onBack, this.onEdit, this.items, this.selectedItems, this.onSelect, this.onDelete, this.state, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
