// Stand-in for the schema part of Realm's generated proxies and native core (io.realm, Android only):
// reads the persisted fields of a model class by reflection and makes its managed subclass.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ModelClass {
    static final int VALUE = 0, LINK = 1, LIST = 2;

    private static final Map<Class<?>, ModelClass> CACHE = new ConcurrentHashMap<>();
    private static final Map<String, Class<?>> BY_NAME = new ConcurrentHashMap<>();

    final Class<?> type;
    final Field[] fields;
    final int[] kinds;
    final Class<?>[] elementTypes;
    final Field primaryKey;
    private final Map<String, Integer> index = new LinkedHashMap<>();
    private final Constructor<?> constructor;
    private Constructor<?> managedConstructor;

    private ModelClass(Class<?> type) {
        this.type = type;
        List<Field> list = new ArrayList<>();
        // Fields are gathered from every superclass up to RealmObject, while Realm's annotation
        // processor takes only classes that extend RealmObject directly or implement RealmModel.
        for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // A field of a type that kindOf rejects is left out of the schema without any
                // error, where Realm's annotation processor stops the build.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().contains("$") || f.isAnnotationPresent(Ignore.class)
                        || kindOf(f) < 0 || index.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                index.put(f.getName(), list.size());
                list.add(f);
            }
        }
        fields = list.toArray(new Field[0]);
        kinds = new int[fields.length];
        elementTypes = new Class<?>[fields.length];
        Field pk = null;
        for (int i = 0; i < fields.length; i++) {
            kinds[i] = kindOf(fields[i]);
            elementTypes[i] = kinds[i] == LIST ? elementType(fields[i]) : fields[i].getType();
            if (pk == null && fields[i].isAnnotationPresent(PrimaryKey.class)) {
                pk = fields[i];
            }
        }
        // The app's model sources carry @PrimaryKey on only a few classes, while every schema Realm
        // generated for them keys the class on its String "_id"; that field stands in when none is annotated.
        if (pk == null && index.containsKey("_id") && fields[index.get("_id")].getType() == String.class) {
            pk = fields[index.get("_id")];
        }
        primaryKey = pk;
        try {
            // A no-argument constructor of any access level is accepted and made accessible;
            // Realm's processor asks for a public one when a class declares other constructors.
            constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " must declare a constructor without arguments", e);
        }
    }

    static ModelClass of(Class<?> type) {
        if (RealmObjectProxy.class.isAssignableFrom(type) && type.isSynthetic()) {
            type = type.getSuperclass();
        }
        ModelClass mc = CACHE.get(type);
        if (mc == null) {
            mc = new ModelClass(type);
            CACHE.put(type, mc);
            BY_NAME.put(type.getSimpleName(), type);
            for (int i = 0; i < mc.fields.length; i++) {
                Class<?> t = mc.elementTypes[i];
                if (mc.kinds[i] != VALUE && t != null && RealmModel.class.isAssignableFrom(t) && !t.isInterface()
                        && !Modifier.isAbstract(t.getModifiers())) {
                    of(t);
                }
            }
        }
        return mc;
    }

    static Class<?> byName(String simpleName) {
        return BY_NAME.get(simpleName);
    }

    private static int kindOf(Field f) {
        Class<?> t = f.getType();
        if (RealmList.class.isAssignableFrom(t)) return LIST;
        if (RealmModel.class.isAssignableFrom(t)) return LINK;
        if (t.isPrimitive() || t == String.class || t == Date.class || t == byte[].class || t == Boolean.class
                || (Number.class.isAssignableFrom(t) && t.getName().startsWith("java.lang."))) {
            return VALUE;
        }
        return -1;
    }

    private static Class<?> elementType(Field f) {
        Type g = f.getGenericType();
        if (g instanceof ParameterizedType) {
            Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (a instanceof ParameterizedType) a = ((ParameterizedType) a).getRawType();
            if (a instanceof Class) return (Class<?>) a;
        }
        return Object.class;
    }

    Field field(String name) {
        Integer i = index.get(name);
        if (i == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + type.getSimpleName() + "'.");
        }
        return fields[i];
    }

    int kind(String name) {
        return kinds[index.get(name)];
    }

    Class<?> elementType(String name) {
        return elementTypes[index.get(name)];
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        if (v == null && f.getType().isPrimitive()) return;
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object o) {
        return primaryKey == null ? null : get(primaryKey, o);
    }

    Object newUnmanaged() {
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }

    /** A managed object is an instance of a subclass that also implements RealmObjectProxy, as Realm's own proxies are. */
    synchronized Object newManaged() {
        if (managedConstructor == null) {
            try {
                if (Modifier.isFinal(type.getModifiers())) throw new IllegalStateException("final class");
                Class<?> sub = MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(subclassBytes(type));
                managedConstructor = sub.getDeclaredConstructor();
            } catch (Throwable t) {
                managedConstructor = constructor;
            }
        }
        try {
            return managedConstructor.newInstance();
        } catch (LinkageError e) {
            // The subclass could not be linked (for example a private constructor): plain instances are used instead.
            managedConstructor = constructor;
            return newUnmanaged();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }

    /** Class file of "public synthetic class X$$RealmManaged extends X implements RealmObjectProxy" with a no-argument constructor. */
    private static byte[] subclassBytes(Class<?> type) throws IOException {
        String superName = type.getName().replace('.', '/');
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0xCAFEBABE);
        out.writeShort(0);
        out.writeShort(52);
        out.writeShort(12);
        out.writeByte(1); out.writeUTF(superName + "$$RealmManaged"); // 1
        out.writeByte(7); out.writeShort(1);                            // 2 this
        out.writeByte(1); out.writeUTF(superName);                      // 3
        out.writeByte(7); out.writeShort(3);                            // 4 super
        out.writeByte(1); out.writeUTF("io/realm/internal/RealmObjectProxy"); // 5
        out.writeByte(7); out.writeShort(5);                            // 6 interface
        out.writeByte(1); out.writeUTF("<init>");                       // 7
        out.writeByte(1); out.writeUTF("()V");                          // 8
        out.writeByte(12); out.writeShort(7); out.writeShort(8);        // 9
        out.writeByte(10); out.writeShort(4); out.writeShort(9);        // 10 super.<init>
        out.writeByte(1); out.writeUTF("Code");                         // 11
        out.writeShort(0x1021); // public super synthetic
        out.writeShort(2);
        out.writeShort(4);
        out.writeShort(1);
        out.writeShort(6);
        out.writeShort(0);
        out.writeShort(1);
        out.writeShort(0x0001);
        out.writeShort(7);
        out.writeShort(8);
        out.writeShort(1);
        out.writeShort(11);
        out.writeInt(17);
        out.writeShort(1);
        out.writeShort(1);
        out.writeInt(5);
        out.writeByte(0x2a);
        out.writeByte(0xb7);
        out.writeShort(10);
        out.writeByte(0xb1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.flush();
        return bytes.toByteArray();
    }
}
