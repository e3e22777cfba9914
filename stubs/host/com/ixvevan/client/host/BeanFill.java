// Stand-in for the native camera/cloud library (not the library itself): fills the SDK's beans
// field by field, by name, as the JNI side does, and reads them back the same way.
package com.ixvevan.client.host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** Bean <-> JSON by field name; a field the bean lacks is skipped and remembered in {@link #MISSING}. */
public final class BeanFill {

    /** "Class.field" names the cloud had a value for but the bean has no field of. */
    public static final Set<String> MISSING = new TreeSet<>();

    private BeanFill() {
    }

    public static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    /** Sets one field by name if the bean has it; returns whether it did. */
    public static boolean set(Object bean, String name, Object value) {
        Field f = field(bean.getClass(), name);
        if (f == null) {
            MISSING.add(bean.getClass().getSimpleName() + "." + name);
            return false;
        }
        try {
            f.set(bean, convert(value, f.getType(), f.getGenericType()));
            return true;
        } catch (Exception e) {
            throw new IllegalStateException("host: cannot set " + bean.getClass().getSimpleName() + "." + name, e);
        }
    }

    public static Object get(Object bean, String name) {
        Field f = field(bean.getClass(), name);
        try {
            return f == null ? null : f.get(bean);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static <T> T newBean(Class<T> cls) {
        try {
            Constructor<T> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("host: cannot make " + cls.getName(), e);
        }
    }

    /** A new bean of cls with every key of o that names one of its fields. */
    public static <T> T toBean(JSONObject o, Class<T> cls) {
        if (o == null) {
            return null;
        }
        T bean = newBean(cls);
        fill(bean, o);
        return bean;
    }

    public static void fill(Object bean, JSONObject o) {
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            if (field(bean.getClass(), k) != null) {
                set(bean, k, o.opt(k));
            }
        }
    }

    public static <T> ArrayList<T> toList(JSONArray a, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.length(); i++) {
                list.add(cls.cast(convert(a.opt(i), cls, cls)));
            }
        }
        return list;
    }

    static Object convert(Object v, Class<?> type, Type generic) {
        if (v == null || v == JSONObject.NULL) {
            return type.isPrimitive() ? convert(0, type, type) : null;
        }
        if (type == int.class || type == Integer.class) {
            return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) v).longValue();
        }
        if (type == short.class || type == Short.class) {
            return ((Number) v).shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return ((Number) v).byteValue();
        }
        if (type == float.class || type == Float.class) {
            return ((Number) v).floatValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) v).doubleValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return v instanceof Number ? ((Number) v).intValue() != 0 : (Boolean) v;
        }
        if (type == String.class) {
            return String.valueOf(v);
        }
        if (type.isEnum()) {
            for (Object c : type.getEnumConstants()) {
                if (c.toString().equals(String.valueOf(v))) {
                    return c;
                }
            }
            return null;
        }
        if (List.class.isAssignableFrom(type) && v instanceof JSONArray) {
            Class<?> elem = Object.class;
            if (generic instanceof ParameterizedType) {
                Type t = ((ParameterizedType) generic).getActualTypeArguments()[0];
                if (t instanceof Class) {
                    elem = (Class<?>) t;
                }
            }
            ArrayList<Object> list = new ArrayList<>();
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) {
                list.add(elem == Object.class ? a.opt(i) : convert(a.opt(i), elem, elem));
            }
            return list;
        }
        if (v instanceof JSONObject) {
            return toBean((JSONObject) v, type);
        }
        if (type.isInstance(v)) {
            return v;
        }
        throw new IllegalArgumentException("host: " + v + " is no " + type.getName());
    }

    /** Every instance field of the bean, beans and lists of beans as nested JSON. */
    public static JSONObject toJson(Object bean) {
        JSONObject o = new JSONObject();
        if (bean == null) {
            return o;
        }
        try {
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || o.has(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    o.put(f.getName(), toJsonValue(f.get(bean)));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("host: cannot read " + bean.getClass().getName(), e);
        }
        return o;
    }

    public static JSONArray toJsonArray(List<?> list) {
        JSONArray a = new JSONArray();
        if (list != null) {
            for (Object x : list) {
                a.put(toJsonValue(x));
            }
        }
        return a;
    }

    static Object toJsonValue(Object v) {
        if (v == null) {
            return JSONObject.NULL;
        }
        if (v instanceof String || v instanceof Number || v instanceof Boolean) {
            return v;
        }
        if (v instanceof Enum) {
            return v.toString();
        }
        if (v instanceof List) {
            return toJsonArray((List<?>) v);
        }
        return toJson(v);
    }
}
