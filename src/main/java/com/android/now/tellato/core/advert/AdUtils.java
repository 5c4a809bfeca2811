/*
 * Final class with no members, so it holds no state and no behaviour.
 */
package com.android.now.tellato.core.advert;

public final class AdUtils {
}
