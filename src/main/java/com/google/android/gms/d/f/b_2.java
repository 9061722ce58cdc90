package com.google.android.gms.d.f;

import java.util.AbstractMap;

/**
 * Entry view over the key/value pairs of an {@link if_}, which stores keys and values
 * alternately in one array.
 */
final class b_2 extends hw {
  private final if_ a;

  b_2(if_ source) {
    this.a = source;
  }

  @Override public final int size() {
    return a.d;
  }

  @Override public final Object get(int index) {
    de.a(index, a.d);
    int sourceIndex = 2 * index;
    return new AbstractMap.SimpleImmutableEntry<Object, Object>(
        a.b[sourceIndex],
        a.b[sourceIndex + 1]);
  }
}
