/*
 * Adds extra request parameters chosen by annotations looked up per request, and can also add an
 * HMAC-SHA256 signature over all parameters. intercept hashes the outgoing request's method and
 * encoded path with Util.createRequestHash and fetches the annotation array stored under that hash
 * in the shared map. It turns each recognised annotation into a name/value pair. When AddSignature
 * is present, createSignature signs the original query or form parameters merged with those pairs.
 * addAdditionalFields then writes everything into the GET query string or a rebuilt POST form
 * body.
 */
package de.cyreno.android.api.middleware;

import androidx.annotation.NonNull;

import de.cyreno.android.api.ApiConfig;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Interceptor that uses custom annotations for adding fields
 */
public class CustomAnnotationProcessingInterceptor implements Interceptor {

    private final ApiConfig config;
    /**
     * Keyed by Util.createRequestHash, so whoever fills it must use the same hash; the query
     * string and host play no part in the key.
     */
    private final Map<Integer, Annotation []> annotationStore;

    /**
     * Interceptor that adds fields based on the annotations
     */
    public CustomAnnotationProcessingInterceptor(@NonNull Map<Integer, Annotation[]> annotationStore, @NonNull ApiConfig config) {
        this.annotationStore = annotationStore;
        this.config = config;
    }

    @Override
    @SuppressWarnings({"ConstantConditions", "WeakerAccess"})
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // A miss means no annotations apply to this method and path, and the request proceeds
        // unchanged.
        Annotation [] annotations = annotationStore.get(Util.createRequestHash(request));
        if (annotations != null) {
            Map<String, String> additionalFields = new HashMap<>();
            boolean addSignature = false;
            // Annotation order does not matter, because each check is independent and signing
            // waits until every field is in the map; a repeated annotation just overwrites the
            // same key.
            for (Annotation an : annotations) {
                if (an.annotationType().equals(AddUUID.class)) {
                    additionalFields.put("device_uuid", config.getDeviceId().get());
                }
                // AddSignature implies the "app" field, so a signed request carries the app id
                // even without AddAppId.
                if (an.annotationType().equals(AddAppId.class) || an.annotationType().equals(AddSignature.class)) {
                    additionalFields.put("app", config.getAppId());
                }
                if (an.annotationType().equals(AddAppVersion.class)) {
                    AddAppVersion adv = (AddAppVersion) an;
                    // The field name comes from the annotation: @AddAppVersion("v") yields v=<app
                    // version>, and the default yields version=<app version>.
                    additionalFields.put(adv.value(), config.getAppVersion());
                }
                if (an.annotationType().equals(AddSignature.class)) {
                    addSignature = true;
                }
            }
            // The "signature" key is added only after signing, so it never becomes part of its own
            // input.
            if (addSignature) {
                additionalFields.put("signature", createSignature(request, additionalFields));
            }
            // add as fields
            request = addAdditionalFields(request, additionalFields);
        }
        return chain.proceed(request);
    }

    /**
     * Only GET query parameters and POST FormBody fields are read; other methods or body types
     * contribute just the additional fields to the signed string.
     */
    private String createSignature(Request request, Map<String, String> additionalFields) throws IOException {
        Map<String, String> originalRequestParams = new HashMap<>();
        if ("get".equalsIgnoreCase(request.method())) {
            for (int i = 0; i < request.url().querySize(); i++) {
                // A repeated name keeps only its last value, since the map holds one value per
                // name.
                originalRequestParams.put(request.url().queryParameterName(i), request.url().queryParameterValue(i));
            }
        } else if ("post".equalsIgnoreCase(request.method())) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody)body;
                for (int i = 0; i < formBody.size(); i++) {
                    originalRequestParams.put(formBody.name(i), formBody.value(i));
                }
            }
        }

        // Additional fields override request parameters of the same name, and null values are
        // skipped exactly as addAdditionalFields skips them, so the signed and sent fields line
        // up.
        for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
            if (entry.getValue() != null) {
                originalRequestParams.put(entry.getKey(), entry.getValue());
            }
        }

        // Only values enter the input, joined by "~" in key order: a=1, app=x, b=2 gives "1~x~2".
        String params = StreamSupport.stream(originalRequestParams.keySet())
        .sorted()
        .map(key -> originalRequestParams.get(key))
        .collect(Collectors.joining("~"));

        String secret = config.getAppSecret();
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // Both failures surface as IOException, so OkHttp reports them as a failed call.
            throw new IOException(e);
        }
        byte[] digest = mac.doFinal(params.getBytes());
        StringBuilder sig = new StringBuilder();
        for (byte aDigest : digest) {
            // Adding 0x100 forces three hex digits so substring(1) keeps a zero-padded byte: 0x05
            // becomes "105" then "05", and -1 becomes "1ff" then "ff".
            sig.append(Integer.toString((aDigest & 0xff) + 0x100, 16).substring(1));
        }
        return sig.toString();
    }

    private Request addAdditionalFields(Request request, Map<String, String> additionalFields) {
        Request.Builder newRequest = request.newBuilder();
        if ("get".equalsIgnoreCase(request.method())) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                if (entry.getValue() != null) {
                    // addQueryParameter encodes and appends, so an existing parameter with the
                    // same name stays beside the new one.
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            newRequest.url(urlBuilder.build());
        } else if ("post".equalsIgnoreCase(request.method())) {
            RequestBody body = request.body();
            if (body instanceof FormBody) {
                FormBody formBody = (FormBody)body;
                FormBody.Builder newBody = new FormBody.Builder();
                for (int i = 0; i < formBody.size(); i++) {
                    // Existing pairs are copied already encoded so they are not encoded twice,
                    // while the new fields go through add, which encodes them.
                    newBody.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
                // append the additional fields
                for (Map.Entry<String, String> entry : additionalFields.entrySet()) {
                    if (entry.getValue() != null) {
                        newBody.add(entry.getKey(), entry.getValue());
                    }
                }

                newRequest.post(newBody.build());
            }
        }
        // For other methods, or a POST body that is not a FormBody, the rebuilt request matches
        // the original and the fields are not sent.
        return newRequest.build();
    }

}
