/*
 * Sends a GET to the url_prenoms address and hands the body or the error, with the caller's tag,
 * to the callback.
 */
package com.velmeren.prenoms;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.velmeren.usbabynames.R;

public class PrenomApi {
  public interface ResultCallback {
    void onSuccess(Object tag, String body);
    void onError(Object tag, VolleyError error);
  }

  private static RequestQueue queue;

  public static void fetch(Context context, Object tag, ResultCallback callback) {
    // One shared queue, created lazily on the application context so it does not hold the first
    // activity.
    if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
    queue.add(new StringRequest(context.getString(R.string.url_prenoms),
        body -> callback.onSuccess(tag, body), error -> callback.onError(tag, error)));
  }
}
