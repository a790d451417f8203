/*
 * init(), run once after injection, builds the client config from string resources and derives an
 * annotation map from both API interfaces. It then creates one Retrofit instance whose Jackson
 * converter and ApiCallAdapterFactory share the configured mapper. Both API proxies come from that
 * instance, so they share one HTTP client. methods() and getCalls() return null until init has
 * run. The device id is read lazily, through a callback handed to the config.
 */
package de.cyreno.android.common.api.connector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import de.cyreno.android.api.ApiConfig;
import de.cyreno.android.api.CyrenoApi;
import de.cyreno.android.api.HttpClientFactory;
import de.cyreno.android.api.json.ConfiguredObjectMapper;
import de.cyreno.android.api.middleware.Util;
import de.cyreno.android.common.R;
import de.cyreno.android.common.app.UUIDManager_;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The app's connection to the backend: one HTTP client serving the Java API (methods(), answers
 * as CompletableFuture) and the Kotlin API (getCalls(), suspend functions). Errors reach callers
 * as ApiException, see ApiCallAdapterFactory.
 */
@EBean(scope = EBean.Scope.Singleton)
public class CFApi {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, passed as the config's cache size.
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    @RootContext
    Context context;

    private CyrenoApi methods;

    private de.cyreno.android.kapi.CyrenoApi calls;

    /**
     * The app's device id, taken from its UUID manager on first use.
     */
    private volatile String deviceId;

    @AfterInject
    protected void init() {
        // setDeviceId takes a method reference, so the UUID is fetched when the config first asks
        // for it, not here. setDebug is true only when the app's FLAG_DEBUGGABLE bit is set.
        ApiConfig apiConfig = new ApiConfig.Builder()
                .setContext(context)
                .setBaseUrl(context.getString(R.string.api_base_url))
                .setCacheSize(CACHE_SIZE)
                .setCacheDir(context.getCacheDir())
                .setDeviceId(this::getDeviceId)
                .setAppId(context.getString(R.string.app_id))
                .setAppSecret(context.getString(R.string.app_secret_key))
                .setAppNameHeader(context.getPackageName())
                .setAppVersion(getAppVersion())
                .setClientType(context.getString(R.string.app_client_type))
                .setDebug((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .build();

        // Keys are built from the same base URL that requests use, so they match the URLs of real
        // requests.
        Map<Integer, Annotation[]> annotations = createAnnotationMap(HttpUrl.get(apiConfig.getBaseUrl()),
                CyrenoApi.class, de.cyreno.android.kapi.CyrenoApi.class);

        // The converter and the adapter factory get the same mapper instance, so success bodies
        // and error bodies are read with the same settings.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiConfig.getBaseUrl())
                .client(new HttpClientFactory(apiConfig, annotations).getClient())
                .addConverterFactory(JacksonConverterFactory.create(ConfiguredObjectMapper.getInstance()))
                .addCallAdapterFactory(new ApiCallAdapterFactory(ConfiguredObjectMapper.getInstance()))
                .build();

        // Both interfaces are created from the same Retrofit, so their calls share one HTTP
        // client.
        methods = retrofit.create(CyrenoApi.class);
        calls = retrofit.create(de.cyreno.android.kapi.CyrenoApi.class);
    }

    /**
     * The Java API, answering with CompletableFuture.
     */
    @NonNull
    public CyrenoApi methods() {
        return methods;
    }

    /**
     * The Kotlin API, with suspend functions.
     */
    @NonNull
    public de.cyreno.android.kapi.CyrenoApi getCalls() {
        return calls;
    }

    private String getDeviceId() {
        // Cached after the first read; volatile makes a value set on one thread visible to the
        // others.
        if (deviceId == null) {
            deviceId = UUIDManager_.getInstance_(context).getUUID();
        }
        return deviceId;
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version string instead of failing init.
            return "";
        }
    }

    /**
     * The annotations of every API method, keyed the way CustomAnnotationProcessingInterceptor
     * looks them up: Util.createRequestHash of the method's HTTP method and resolved path. Paths
     * with {placeholders} get a key no real request matches, so their annotations are not applied.
     */
    private static Map<Integer, Annotation[]> createAnnotationMap(HttpUrl baseUrl, Class<?>... apis) {
        // Two methods with the same HTTP method and resolved path get one key, and put keeps the
        // later one in getDeclaredMethods order, which Java does not specify.
        Map<Integer, Annotation[]> annotations = new HashMap<>();
        for (Class<?> api : apis) {
            for (Method method : api.getDeclaredMethods()) {
                for (Annotation annotation : method.getAnnotations()) {
                    String[] httpMethodAndPath = getHttpMethodAndPath(annotation);
                    // resolve follows URL rules: with a base ending in /api/, "users/me" lands
                    // under /api/ and "/users" lands at the host root. A null result means no
                    // valid URL, and the annotation is skipped.
                    HttpUrl url = httpMethodAndPath == null ? null : baseUrl.resolve(httpMethodAndPath[1]);
                    if (url != null) {
                        String httpMethod = httpMethodAndPath[0];
                        // OkHttp forbids a body on GET and HEAD and requires one on POST, PUT and
                        // PATCH, so every method other than GET and HEAD gets an empty body.
                        boolean noBody = "GET".equals(httpMethod) || "HEAD".equals(httpMethod);
                        Request request = new Request.Builder()
                                .url(url)
                                .method(httpMethod, noBody ? null : RequestBody.create(null, new byte[0]))
                                .build();
                        // The full annotation array is stored, so the interceptor sees every
                        // annotation of the method, not only the HTTP one.
                        annotations.put(Util.createRequestHash(request), method.getAnnotations());
                    }
                }
            }
        }
        return annotations;
    }

    private static String[] getHttpMethodAndPath(Annotation annotation) {
        if (annotation instanceof GET) return new String[]{"GET", ((GET) annotation).value()};
        if (annotation instanceof POST) return new String[]{"POST", ((POST) annotation).value()};
        if (annotation instanceof PUT) return new String[]{"PUT", ((PUT) annotation).value()};
        if (annotation instanceof DELETE) return new String[]{"DELETE", ((DELETE) annotation).value()};
        if (annotation instanceof PATCH) return new String[]{"PATCH", ((PATCH) annotation).value()};
        if (annotation instanceof HEAD) return new String[]{"HEAD", ((HEAD) annotation).value()};
        if (annotation instanceof OPTIONS) return new String[]{"OPTIONS", ((OPTIONS) annotation).value()};
        if (annotation instanceof HTTP) return new String[]{((HTTP) annotation).method(), ((HTTP) annotation).path()};
        return null;
    }
}
