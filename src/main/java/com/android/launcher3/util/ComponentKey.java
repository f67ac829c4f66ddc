/*
 * Pairs an activity with its profile. equals and hashCode both use the two fields through Objects,
 * so null fields compare without throwing and equal pairs share a hash bucket.
 */
package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/**
 * An activity of one user profile: the key of the icon cache and of the favorites rows.
 */
public class ComponentKey {
    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ComponentKey)) return false;
        ComponentKey other = (ComponentKey) o;
        return Objects.equals(componentName, other.componentName) && Objects.equals(user, other.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public String toString() {
        // The flattened component, then "#", then the user handle's own text.
        return componentName.flattenToString() + "#" + user;
    }
}
