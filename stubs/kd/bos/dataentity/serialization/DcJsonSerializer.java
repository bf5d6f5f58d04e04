// Stand-in for the host platform: turns annotated objects into maps and back, by reflection over their annotated getters.
package kd.bos.dataentity.serialization;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;

import kd.bos.dataentity.entity.CollectionPropertyAttribute;
import kd.bos.dataentity.entity.ComplexPropertyAttribute;
import kd.bos.dataentity.entity.DefaultValueAttribute;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.entity.SimplePropertyAttribute;
import kd.bos.dataentity.utils.OrmUtils;

public class DcJsonSerializer {
    /**
     * The key that names an object's type in its map.
     */
    public static final String TYPE_KEY = "_Type_";
    private final DcBinder binder;
    private boolean isLocaleValueFull;

    public DcJsonSerializer(DcBinder binder) {
        this.binder = binder;
    }

    /**
     * Full: a locale text is written with every language; else only the current language's text.
     */
    public void setIsLocaleValueFull(boolean isLocaleValueFull) {
        this.isLocaleValueFull = isLocaleValueFull;
    }

    public Map<String, Object> serializeToMap(Object entity, Object baseEntity) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(TYPE_KEY, OrmUtils.getDataEntityType(entity.getClass()).getName());
        for (Method getter : entity.getClass().getMethods()) {
            String name = propertyName(getter);
            Object value = name == null ? null : invoke(getter, entity);
            if (value != null && (!isDefault(getter, value) || shouldSerialize(entity, name))) {
                map.put(name, toMapValue(value));
            }
        }
        return map;
    }

    private Object toMapValue(Object value) {
        if (value instanceof LocaleString) {
            return isLocaleValueFull ? new LinkedHashMap<>((LocaleString) value) : ((LocaleString) value).getLocaleValue();
        } else if (value instanceof Collection) {
            List<Object> items = new ArrayList<>();
            ((Collection<?>) value).forEach(item -> items.add(toMapValue(item)));
            return items;
        } else if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return serializeToMap(value, null);
    }

    /**
     * Fills entity, or a new object of the type that the map names, through its setters; collection
     * items go into the getter's list where there is no setter.
     */
    public Object deserializeFromMap(Map<String, Object> map, Object entity) {
        return deserialize(map, entity, Object.class);
    }

    @SuppressWarnings("unchecked")
    private Object deserialize(Map<String, Object> map, Object entity, Class<?> declaredType) {
        Object target = entity != null ? entity : newInstance((String) map.get(TYPE_KEY), declaredType);
        for (Method getter : target.getClass().getMethods()) {
            String name = propertyName(getter);
            if (name == null || !map.containsKey(name)) {
                continue;
            }
            Object raw = map.get(name);
            Method setter = setter(target.getClass(), getter);
            CollectionPropertyAttribute collection = getter.getAnnotation(CollectionPropertyAttribute.class);
            Object value;
            if (collection != null) {
                List<Object> items = new ArrayList<>();
                for (Object item : (Collection<Object>) raw) {
                    items.add(deserialize((Map<String, Object>) item, null, collection.collectionItemPropertyType()));
                }
                if (setter == null) {
                    ((Collection<Object>) invoke(getter, target)).addAll(items);
                    continue;
                }
                value = items;
            } else if (getter.getReturnType() == LocaleString.class) {
                value = raw instanceof Map ? toLocaleString((Map<String, String>) raw) : new LocaleString((String) raw);
            } else if (getter.isAnnotationPresent(ComplexPropertyAttribute.class)) {
                value = raw == null ? null : deserialize((Map<String, Object>) raw, null, getter.getReturnType());
            } else {
                value = TypeUtils.cast(raw, getter.getReturnType(), ParserConfig.getGlobalInstance());
            }
            if (setter != null) {
                invoke(setter, target, value);
            }
        }
        return target;
    }

    private static LocaleString toLocaleString(Map<String, String> texts) {
        LocaleString localeString = new LocaleString();
        localeString.putAll(texts);
        return localeString;
    }

    private Object newInstance(String typeName, Class<?> declaredType) {
        Class<?> type = typeName == null ? null : binder.bindToType(typeName);
        try {
            return (type != null ? type : declaredType).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + typeName, e);
        }
    }

    /**
     * The attribute's name, the bean name when that is blank; null for a getter with no attribute.
     */
    private static String propertyName(Method getter) {
        String name;
        if (getter.isBridge() || getter.getParameterCount() != 0) {
            return null;
        } else if (getter.isAnnotationPresent(SimplePropertyAttribute.class)) {
            name = getter.getAnnotation(SimplePropertyAttribute.class).name();
        } else if (getter.isAnnotationPresent(ComplexPropertyAttribute.class)) {
            name = getter.getAnnotation(ComplexPropertyAttribute.class).name();
        } else if (getter.isAnnotationPresent(CollectionPropertyAttribute.class)) {
            name = getter.getAnnotation(CollectionPropertyAttribute.class).name();
        } else {
            return null;
        }
        if (name.isEmpty()) {
            String bean = beanName(getter);
            name = Character.toLowerCase(bean.charAt(0)) + bean.substring(1);
        }
        return name;
    }

    private static String beanName(Method getter) {
        String name = getter.getName();
        return name.substring(name.startsWith("is") ? 2 : 3);
    }

    private static Method setter(Class<?> type, Method getter) {
        try {
            return type.getMethod("set" + beanName(getter), getter.getReturnType());
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean isDefault(Method getter, Object value) {
        DefaultValueAttribute defaultValue = getter.getAnnotation(DefaultValueAttribute.class);
        return defaultValue != null && defaultValue.value().equals(String.valueOf(value));
    }

    /**
     * A method shouldSerialize + property name that answers true writes the value even when it is the default.
     */
    private static boolean shouldSerialize(Object entity, String name) {
        try {
            return Boolean.TRUE.equals(entity.getClass().getMethod("shouldSerialize" + name).invoke(entity));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method.getName(), e);
        }
    }
}
