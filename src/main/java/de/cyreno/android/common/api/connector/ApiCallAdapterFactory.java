/*
 * Retrofit asks get() about each API method's return type. It answers only for CompletableFuture
 * and Call, and hands the body type to one of two adapters. FutureCallAdapter enqueues the call
 * and settles a future. ErrorMappingCall wraps the call and rewrites its callbacks. Both send
 * every answer received through errorOf, the single place where the error rule is applied; errorOf
 * reads error bodies with the mapper given at construction.
 */
package de.cyreno.android.common.api.connector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;

import de.cyreno.android.api.ApiException;
import de.cyreno.android.api.models.ApiErrorType;
import de.cyreno.android.api.models.ApiModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import java8.util.concurrent.CompletableFuture;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapts the calls of both API interfaces and turns the API's error answers into ApiException:
 * CompletableFuture&lt;T&gt; for the Java interface, and Call&lt;T&gt;, through which Retrofit runs the
 * suspend functions of the Kotlin interface.
 * <p>
 * Error rule: a non-2xx answer whose body reads as ApiModel gives ApiException(model, status); one
 * that doesn't read gives an HTTP_STATUS ApiException with the status; a 2xx body that is an
 * ApiModel with isError gives ApiException(model). Network and parse failures pass through as
 * they are.
 */
final class ApiCallAdapterFactory extends CallAdapter.Factory {

    /**
     * Reads only non-2xx bodies, in errorOf; 2xx bodies arrive already converted through
     * response.body().
     */
    private final ObjectMapper mapper;

    ApiCallAdapterFactory(@NonNull ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null lets Retrofit ask the next registered factory, so other return types are
        // left to it.
        Class<?> rawType = getRawType(returnType);
        if (rawType != CompletableFuture.class && rawType != Call.class) {
            return null;
        }
        // A bare Call or CompletableFuture names no body type to convert into, so it is rejected
        // rather than guessed.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo> or " + rawType.getSimpleName() + "<? extends Foo>");
        }
        // The upper bound unwraps wildcards: CompletableFuture<? extends Foo> and
        // CompletableFuture<Foo> both give Foo, the type the body is converted into.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return rawType == Call.class ? new ErrorMappingCallAdapter<>(responseType) : new FutureCallAdapter<>(responseType);
    }

    /**
     * The ApiException an answer stands for, or null when it carries a result.
     */
    @Nullable
    private ApiException errorOf(@NonNull Response<?> response) {
        // A 2xx answer with no body, or with a body that is not an ApiModel, counts as a result,
        // so the caller can receive null.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body instanceof ApiModel && ((ApiModel) body).isError()) {
                return new ApiException((ApiModel) body);
            }
            return null;
        }

        int status = response.code();
        // try-with-resources closes the error body whether it parses or not. It also accepts a
        // null body, which leads to the fallback below.
        try (ResponseBody errorBody = response.errorBody()) {
            if (errorBody != null) {
                // The status travels with the parsed model, so callers can tell a 404 from a 500
                // that carries the same error shape.
                return new ApiException(mapper.readValue(errorBody.charStream(), ApiModel.class), status);
            }
        } catch (IOException | RuntimeException e) {
            // The body is no ApiModel: only the status is left to report.
        }
        // Example: a 502 answer with an HTML body and the reason Bad Gateway gives the message
        // "HTTP 502 Bad Gateway" and status 502.
        return new ApiException("HTTP " + status + " " + response.message(), ApiErrorType.HTTP_STATUS, status,
                null, null, null, null, null);
    }

    private final class FutureCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {

        private final Type responseType;

        FutureCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        /**
         * The future completes on the HTTP client's thread; cancelling it cancels the call.
         */
        @NonNull
        @Override
        public CompletableFuture<R> adapt(@NonNull final Call<R> call) {
            // The HTTP call is cancelled first to stop the request. An onFailure that may follow
            // finds the future already cancelled, so its completeExceptionally has no effect.
            final CompletableFuture<R> future = new CompletableFuture<R>() {
                @Override
                public boolean cancel(boolean mayInterruptIfRunning) {
                    call.cancel();
                    return super.cancel(mayInterruptIfRunning);
                }
            };

            // enqueue returns at once, so adapt hands back the future before any answer arrives.
            call.enqueue(new Callback<R>() {
                @Override
                public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                    ApiException error = errorOf(response);
                    if (error != null) {
                        future.completeExceptionally(error);
                    } else {
                        // Completes with null when a 2xx answer has no body.
                        future.complete(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                    // Network and conversion failures reach the future unchanged.
                    future.completeExceptionally(t);
                }
            });

            return future;
        }
    }

    /**
     * Keeps the Call type that Retrofit expects for suspend functions, but hands out the wrapping
     * call instead of the raw one.
     */
    private final class ErrorMappingCallAdapter<R> implements CallAdapter<R, Call<R>> {

        private final Type responseType;

        ErrorMappingCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @NonNull
        @Override
        public Type responseType() {
            return responseType;
        }

        @NonNull
        @Override
        public Call<R> adapt(@NonNull Call<R> call) {
            return new ErrorMappingCall<>(call);
        }
    }

    /**
     * A call that reports an error answer as a failure with its ApiException, so an awaiting
     * suspend function throws it.
     */
    private final class ErrorMappingCall<R> implements Call<R> {

        /**
         * Does the real request; every method below other than execute and enqueue only forwards
         * to it.
         */
        private final Call<R> delegate;

        ErrorMappingCall(Call<R> delegate) {
            this.delegate = delegate;
        }

        @NonNull
        @Override
        public Response<R> execute() throws IOException {
            Response<R> response = delegate.execute();
            // An error answer is thrown instead of returned, so a synchronous caller never
            // receives an error response.
            ApiException error = errorOf(response);
            if (error != null) {
                throw error;
            }
            return response;
        }

        @Override
        public void enqueue(@NonNull final Callback<R> callback) {
            delegate.enqueue(new Callback<R>() {
                @Override
                public void onResponse(@NonNull Call<R> call, @NonNull Response<R> response) {
                    ApiException error = errorOf(response);
                    if (error != null) {
                        // Passes this wrapper, not the delegate, so the callback sees the same
                        // call it was enqueued on.
                        callback.onFailure(ErrorMappingCall.this, error);
                    } else {
                        callback.onResponse(ErrorMappingCall.this, response);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<R> call, @NonNull Throwable t) {
                    callback.onFailure(ErrorMappingCall.this, t);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @NonNull
        @Override
        public Call<R> clone() {
            // Wrapping the clone keeps the error mapping on a repeated call.
            return new ErrorMappingCall<>(delegate.clone());
        }

        @NonNull
        @Override
        public Request request() {
            return delegate.request();
        }

        @NonNull
        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
