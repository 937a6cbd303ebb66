/*
 * Turns UTF-8 JSON bytes into a CallPair of method name and Java arguments, and turns results and
 * errors back into JSON array bytes. decodeMethodCall converts the arguments through toJava.
 * encodeSuccess and encodeError both go through encode, which wraps its varargs as one JSON array.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method calls and their answers as UTF-8 JSON: a call is {"method": name, "args": arguments}, a
 * success [result] and an error [code, message, details].
 */
public enum CallCodec {
  INSTANCE;

  public CallPair decodeMethodCall(ByteBuffer message) {
    // Copies from the buffer's position to its limit, so the position ends at the limit.
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    try {
      JSONObject call = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
      // A missing "method" throws and is rethrown below. A missing "args" gives null from opt,
      // which toJava passes through, so a call with no arguments has a null second.
      return new CallPair(call.getString("method"), toJava(call.opt("args")));
    } catch (JSONException e) {
      throw new IllegalArgumentException("Invalid method call", e);
    }
  }

  public ByteBuffer encodeSuccess(Object result) {
    return encode(result);
  }

  public ByteBuffer encodeError(String code, String message, Object details) {
    return encode(code, message, details);
  }

  static ByteBuffer encode(Object... values) {
    // Example: encodeSuccess(5) yields the bytes of [5].
    String json = JSONObject.wrap(Arrays.asList(values)).toString();
    return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
  }

  // JSON arrays become the ArrayLists and objects the HashMaps that handlers cast to.
  static Object toJava(Object json) throws JSONException {
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      ArrayList<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) {
        list.add(toJava(array.get(i)));
      }
      return list;
    }
    if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      HashMap<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toJava(object.get(key)));
      }
      return map;
    }
    // JSONObject.NULL becomes Java null, while strings, numbers and booleans pass through
    // unchanged.
    return json == JSONObject.NULL ? null : json;
  }
}
