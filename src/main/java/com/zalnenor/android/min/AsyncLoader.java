/*
 * Runs a subclass's load() on an AsyncTask worker thread and hands the outcome to callbacks on the
 * main thread. The task wraps either the loaded value or the thrown error in a Result and carries
 * it with the callbacks passed to execute. onPostExecute then gives that Result to each callback
 * in the order given.
 */
package com.zalnenor.android.min;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class AsyncLoader<T> {

  public final LoaderTask<T> task;

  public AsyncLoader() {
    // One task is built per loader, and as an AsyncTask it can be executed only once.
    task = new LoaderTask<>(this::load, 0);
  }

  public abstract T load() throws LoadException, UnsupportedEncodingException;

  public static final class LoadResult<T> {
    public final Result<T> result;
    public final Collection<Callback<Result<T>>> listeners;

    public LoadResult(Result<T> result, List<Callback<Result<T>>> listeners) {
      this.result = result;
      this.listeners = listeners;
    }

    public LoadResult() {
      throw null;
    }
  }

  public static final class LoaderTask<T> extends AsyncTask<Callback<Result<T>>, Void, LoadResult<T>> {

    public final ThrowingSupplier<T> supplier;

    public LoaderTask(ThrowingSupplier<T> supplier, int unused) {
      this(supplier);
    }

    public LoaderTask(ThrowingSupplier<T> supplier) {
      this.supplier = supplier;
    }

    @SafeVarargs
    @Override
    public final LoadResult<T> doInBackground(Callback<Result<T>>... resultCallbacks) {
      // The callbacks travel inside the returned LoadResult because onPostExecute receives only
      // that value.
      List<Callback<Result<T>>> listeners = Arrays.asList(resultCallbacks);
      try {
        return new LoadResult<>(new Result<>(supplier.get()), listeners);
      } catch (Throwable t) {
        // Catching Throwable means every failure, checked or not, reaches the callbacks as a
        // Result.
        return new LoadResult<>(new Result<>(t), listeners);
      }
    }

    @Override
    public final void onPostExecute(LoadResult<T> loadResult) {
      for (Callback<Result<T>> resultCallback : loadResult.listeners) {
        resultCallback.accept(loadResult.result);
      }
    }
  }
}
