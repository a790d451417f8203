/*
 * Jackson module whose Map deserializer reads a JSON object into a HashMap and turns a JSON null
 * into a fresh empty HashMap instead of null.
 */
package de.cyreno.android.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MapModule extends SimpleModule {
	public MapModule() {
		super();
		this.addDeserializer(Map.class, new JsonDeserializer<Map<String, ?>>() {
			@Override
			public Map<String, ?> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
				return jp.readValueAs(HashMap.class);
			}
			@Override
			public Map<String, ?> getNullValue(DeserializationContext ctxt) {
				return new HashMap<>();
			}
		});
	}
}
