/* Stand-in for Firebase's component registrar type (com.google.firebase:firebase-components, not served
 * by a registry here): it lists its components. */
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<?> getComponents();
}
