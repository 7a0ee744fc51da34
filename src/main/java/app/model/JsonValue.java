/*
 * Models parsed JSON as a tree of immutable-reference nodes: an abstract base with subclasses for
 * arrays, booleans, numbers, objects and strings. The base returns null or false from every
 * type-specific accessor, and each subclass overrides only those for its own kind, so callers test
 * with isX or asX before descending. Only ArrayValue, ObjectValue and StringValue answer true to
 * an isX check; booleans and numbers are told apart by the runtime type of getValue. getPath walks
 * nested objects by key. asString and asInt convert any node, and equality compares the wrapped
 * values.
 */
package app.model;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class JsonValue {
    /**
     * Package-private, so only classes in this package can extend the type.
     */
    JsonValue() {
    }

    public ArrayValue asArray() {
        return null;
    }

    public ObjectValue asObject() {
        return null;
    }

    /**
     * Parses the text from asString and falls back to def. For example, StringValue "42" gives 42,
     * while "4.5", "true" or a StringValue holding null give def, since parseInt throws
     * NumberFormatException for each.
     */
    public int asInt(int def) {
        try {
            def = Integer.parseInt(asString());
        } catch (NumberFormatException ignored) {
            // Ignored
        }
        return def;
    }

    public String asString() {
        // String.valueOf renders a null value as "null", and lists and maps in their collection
        // toString form.
        return String.valueOf(getValue());
    }

    public List<JsonValue> getArray() {
        return null;
    }

    public Map<String, JsonValue> getObject() {
        return null;
    }

    public String getString() {
        return null;
    }

    public abstract Object getValue();

    public boolean isArray() {
        return false;
    }

    public boolean isObject() {
        return false;
    }

    public boolean isString() {
        return false;
    }

    // Follows the keys through nested objects; null if any step is missing.
    public JsonValue getPath(String... keys) {
        // With zero keys the loop never runs, so the result is null rather than this.
        int size = keys.length;
        JsonValue value = this;

        for (int i = 0; i < size; i++) {
            String key = keys[i];
            // Stops at the first step that is null, is not an object, or lacks the key.
            if (value == null || !value.isObject() || !value.getObject().containsKey(key)) {
                break;
            }

            // A key mapped to a null entry makes value null; if keys remain, the next step breaks
            // and null is returned.
            value = value.getObject().get(key);
            // Returns only after the last key. For example, {"a":{"b":1}} with keys "a","b" yields
            // the NumberValue 1.
            if (i == size - 1) {
                return value;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        // Delegates to asString, so a StringValue prints its raw text without JSON quotes.
        return asString();
    }

    /**
     * Wraps the list it is given; getArray and getValue both return that same list object.
     */
    public static class ArrayValue extends JsonValue {
        private final List<JsonValue> value;

        public ArrayValue(List<JsonValue> value) {
            super();
            this.value = value;
        }

        @Override
        public ArrayValue asArray() {
            return this;
        }

        @Override
        public List<JsonValue> getArray() {
            return value;
        }

        /**
         * Requires the exact same class, then compares the lists element by element through each
         * element's equals.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ArrayValue that = (ArrayValue) obj;
            return Objects.equals(this.value, that.value);
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(value);
        }

        @Override
        public boolean isArray() {
            return true;
        }

        /**
         * Each element is appended through its toString. For example, [1,"a",true] with "," gives
         * "1,a,true"; an empty list gives "", and a null element appears as "null".
         */
        public String join(String separator) {
            int size = this.value.size();
            StringBuilder builder = new StringBuilder();
            int i = 0;

            while (i < size) {
                builder.append(this.value.get(i));
                ++i;
                if (i < size) {
                    builder.append(separator);
                }
            }

            return builder.toString();
        }
    }

    /**
     * Does not override asInt, so the inherited parse of "true" or "false" fails and the default
     * is returned.
     */
    public static class BooleanValue extends JsonValue {
        private final boolean value;

        public BooleanValue(boolean value) {
            super();
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                return value == ((BooleanValue) obj).value;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(value);
        }

        @Override
        public Boolean getValue() {
            return this.value;
        }
    }

    public static class NumberValue extends JsonValue {
        private final Number value;

        public NumberValue(Number value) {
            super();
            this.value = value;
        }

        /**
         * Ignores def and truncates through intValue, so 4.9 gives 4; the wrapped value must be
         * non-null here.
         */
        @Override
        public int asInt(int def) {
            return this.value.intValue();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                return Objects.equals(this.value, ((NumberValue) obj).value);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public Number getValue() {
            return this.value;
        }
    }

    /**
     * Wraps the map it is given; getObject and getValue return that same map.
     */
    public static class ObjectValue extends JsonValue {
        private final Map<String, JsonValue> value;

        public ObjectValue(Map<String, JsonValue> value) {
            super();
            this.value = value;
        }

        @Override
        public ObjectValue asObject() {
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && getClass() == o.getClass()) {
                ObjectValue manifest = ((ObjectValue) o);
                return Objects.equals(this.value, manifest.value);
            } else {
                return false;
            }
        }

        @Override
        public Map<String, JsonValue> getObject() {
            return this.value;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public boolean isObject() {
            return true;
        }

        /**
         * A missing key or a null entry gives defValue. Otherwise the node's own asInt decides:
         * {"n":"7"} gives 7, {"n":"x"} gives defValue.
         */
        public int optInt(String key, int defValue) {
            JsonValue value = this.value.get(key);
            if (value != null) {
                return value.asInt(defValue);
            }
            return defValue;
        }

        /**
         * Returns null for a missing key; otherwise it uses the node's asString, so a NumberValue
         * 5 gives "5".
         */
        public String optString(String key) {
            JsonValue value = this.value.get(key);
            if (value != null) {
                return value.asString();
            }
            return null;
        }
    }

    public static class StringValue extends JsonValue {
        private final String value;

        public StringValue(String value) {
            super();
            this.value = value;
        }

        /**
         * Returns the raw field, so a StringValue holding null yields null here rather than the
         * text "null".
         */
        @Override
        public String asString() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || this.getClass() != obj.getClass()) {
                return false;
            }
            StringValue that = (StringValue) obj;
            return Objects.equals(this.value, that.value);
        }

        @Override
        public String getString() {
            return this.value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.value);
        }

        @Override
        public boolean isString() {
            return true;
        }

        @Override
        public String getValue() {
            return this.value;
        }
    }
}
