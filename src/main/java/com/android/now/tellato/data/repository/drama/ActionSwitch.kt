/*
 * Makes the shortdrama ActionSwitch available under this drama repository package.
 */
package com.android.now.tellato.data.repository.drama

typealias ActionSwitch = com.android.now.shortdrama.data.repository.drama.ActionSwitch
