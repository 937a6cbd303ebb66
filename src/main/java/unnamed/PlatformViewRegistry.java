/*
 * Two SparseArrays keyed by the same int view id, one holding the containers and one holding the
 * views.
 */
package unnamed;

import android.util.SparseArray;

/** The platform views and their containers, by view id. */
public final class PlatformViewRegistry {
  public final SparseArray<Object> viewContainers = new SparseArray<>();
  public final SparseArray<Object> platformViews = new SparseArray<>();
}
