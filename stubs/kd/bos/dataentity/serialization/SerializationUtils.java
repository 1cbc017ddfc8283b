/*
 * Stand-in for the host platform's SerializationUtils (stubs/, not the real class): hands on to
 * jackson-databind.
 */
package kd.bos.dataentity.serialization;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.exception.KDBizException;

public class SerializationUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static <T> T fromJsonString(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new KDBizException(e.getMessage());
        }
    }
}
