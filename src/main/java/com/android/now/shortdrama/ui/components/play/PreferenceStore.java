/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.android.now.shortdrama.ui.components.play;

public interface PreferenceStore {}
