/*
 * Wraps selector arguments and serializes them as a JSON array.
 */
package com.drarovex.objcproxy;

import org.json.JSONArray;

public class CallbackPayload {
  private Object[] mItems;

  public CallbackPayload(Object... items) {
    mItems = items;
  }

  public String toString() {
    JSONArray result = new JSONArray();
    for (Object item : mItems) {
      // Null items are dropped, so ("a", null) gives ["a"].
      if (item != null) {
        result.put(item);
      }
    }

    return result.toString();
  }
}
