/*
 * Adds nothing to c_2 except a static block that creates an empty SparseIntArray.
 */
package com.android.now.uicomponent;

import android.util.SparseIntArray;

import com.bumptech.glide.c_2;

public class DataBinderMapperImpl extends c_2 {

    static {
        new SparseIntArray(0);
    }
}
