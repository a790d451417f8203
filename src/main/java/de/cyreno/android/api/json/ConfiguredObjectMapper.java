package de.cyreno.android.api.json;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinFeature;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

/**
 * The one Jackson mapper set up for this API: Joda DateTime in the API's formats, null maps read
 * as empty ones, Kotlin models keeping their constructor defaults for absent keys, and unknown
 * properties ignored.
 */
public final class ConfiguredObjectMapper {

    /**
     * Shared by every caller, so a setting changed on it applies to all of them.
     */
    private static final ObjectMapper INSTANCE = create();

    private ConfiguredObjectMapper() {
    }

    /**
     * Returns the same mapper on every call.
     */
    public static ObjectMapper getInstance() {
        return INSTANCE;
    }

    private static ObjectMapper create() {
        ObjectMapper mapper = new ObjectMapper();
        // Fields the server adds that a model lacks are skipped instead of failing the whole
        // answer.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.registerModule(new DateTimeModule());
        mapper.registerModule(new MapModule());
        // With NullIsSameAsDefault, an explicit JSON null for a Kotlin parameter that has a
        // default takes the default.
        mapper.registerModule(new KotlinModule.Builder()
                .configure(KotlinFeature.NullIsSameAsDefault, true)
                .build());
        return mapper;
    }
}
