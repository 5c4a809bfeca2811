/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.android.now.shortdrama.ui.screens.main.home;

public abstract class HomeItem {
}
