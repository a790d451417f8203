/*
 * Bundles what an ad request needs: the context, the event sink, the request-options provider, the
 * native tag loader and the event listener. Each is a public final field set once in the
 * constructor.
 */
package com.zalnenor.android.min;

import android.content.Context;

import com.zalnenor.android.RequestOptions;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

public class AdRequestConfig {
  public final Context context;
  public final EventSink eventSink;

  public final Callback<AdEvent> listener;
  public final Provider<RequestOptions> requestOptions;
  public final BiMapper<Tags$GetNativeTagResponse, AdRequestTask.Params, TagLoadResult> tagProvider;

  /**
   * The loader is kept only as a BiMapper and the listener only as a Callback<AdEvent>, so other
   * code depends on those interfaces alone.
   */
  public AdRequestConfig(Context context, EventSink eventSink, Provider<RequestOptions> requestOptions,
                         NativeTagLoader tagProvider, AdEventListener listener) {
    this.context = context;
    this.eventSink = eventSink;

    this.listener = listener;
    this.requestOptions = requestOptions;
    this.tagProvider = tagProvider;
  }

  public AdRequestTask createRequest(Callback<LoadedAd> onSuccessCallback, Callback<AdLoadException> onFailureCallback) {
    throw null;
  }
}
