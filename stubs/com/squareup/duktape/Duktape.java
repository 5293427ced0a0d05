// Stand-in for com.squareup.duktape.Duktape (duktape-android), whose native engine runs on Android
// only. Each script is handed to Mozilla Rhino; set() and get() bridge Java interfaces both ways.
package com.squareup.duktape;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * One JavaScript global scope. Every entry point, including calls made through the proxies that
 * get() returns, runs under this object's lock, so the scope may be used from any thread.
 */
public final class Duktape implements Closeable {

    private static final ContextFactory FACTORY = new ContextFactory() {
        @Override
        protected Context makeContext() {
            Context cx = super.makeContext();
            // Interpreted mode: no classes are generated at run time.
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(Context.VERSION_ES6);
            return cx;
        }
    };

    private ScriptableObject scope;

    public static Duktape create() {
        return new Duktape();
    }

    private Duktape() {
        scope = FACTORY.call(new ContextAction<ScriptableObject>() {
            @Override
            public ScriptableObject run(Context cx) {
                return cx.initStandardObjects();
            }
        });
    }

    /** Runs script in the global scope and returns its value as a String, Double, Boolean or null. */
    public synchronized Object evaluate(final String script, final String fileName) {
        final ScriptableObject global = scope();
        return FACTORY.call(new ContextAction<Object>() {
            @Override
            public Object run(Context cx) {
                // Script errors come out of this call as Rhino's own exceptions, such as EcmaError
                // or EvaluatorException, not as the DuktapeException that duktape-android throws.
                return toJava(cx.evaluateString(global, script, fileName, 1, null), Object.class);
            }
        });
    }

    public Object evaluate(String script) {
        return evaluate(script, "?");
    }

    /**
     * Binds object to the global name; scripts see one function per method of the interface type.
     */
    public synchronized <T> void set(final String name, final Class<T> type, final T object) {
        checkInterface(type);
        final ScriptableObject global = scope();
        FACTORY.call(new ContextAction<Object>() {
            @Override
            public Object run(Context cx) {
                NativeObject target = (NativeObject) cx.newObject(global);
                for (final Method method : type.getMethods()) {
                    if (target.has(method.getName(), target)) {
                        throw new UnsupportedOperationException("Overloaded method " + method.getName() + " in " + type);
                    }
                    method.setAccessible(true);
                    target.put(method.getName(), target, new BaseFunction() {
                        @Override
                        public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                            Class<?>[] types = method.getParameterTypes();
                            Object[] javaArgs = new Object[types.length];
                            for (int i = 0; i < types.length; i++) {
                                javaArgs[i] = toJava(i < args.length ? args[i] : null, types[i]);
                            }
                            try {
                                return toJs(method.invoke(object, javaArgs), global);
                            } catch (ReflectiveOperationException e) {
                                throw Context.throwAsScriptRuntimeEx(e);
                            }
                        }
                    });
                }
                ScriptableObject.putProperty(global, name, target);
                return null;
            }
        });
    }

    /**
     * Returns a proxy of the interface type whose methods call the same-named functions of the
     * JavaScript global name.
     */
    public synchronized <T> T get(final String name, final Class<T> type) {
        checkInterface(type);
        final ScriptableObject global = scope();
        Object value = ScriptableObject.getProperty(global, name);
        if (!(value instanceof Scriptable)) {
            throw new IllegalArgumentException("A global JavaScript object called " + name + " was not found");
        }
        final Scriptable target = (Scriptable) value;
        for (Method method : type.getMethods()) {
            if (!(ScriptableObject.getProperty(target, method.getName()) instanceof Function)) {
                throw new IllegalArgumentException("JavaScript object " + name + " has no function " + method.getName());
            }
        }
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return p == args[0];
                    case "hashCode": return System.identityHashCode(p);
                    default: return "Duktape proxy of " + name + " as " + type.getName();
                }
            }
            synchronized (Duktape.this) {
                scope();
                return FACTORY.call(new ContextAction<Object>() {
                    @Override
                    public Object run(Context cx) {
                        Object[] jsArgs = new Object[args == null ? 0 : args.length];
                        for (int i = 0; i < jsArgs.length; i++) jsArgs[i] = toJs(args[i], global);
                        Function function = (Function) ScriptableObject.getProperty(target, method.getName());
                        return toJava(function.call(cx, global, target, jsArgs), method.getReturnType());
                    }
                });
            }
        });
        return type.cast(proxy);
    }

    @Override
    public synchronized void close() {
        scope = null;
    }

    private ScriptableObject scope() {
        if (scope == null) throw new IllegalStateException("Duktape is closed");
        return scope;
    }

    private static void checkInterface(Class<?> type) {
        if (!type.isInterface()) {
            throw new UnsupportedOperationException("Only interfaces can be bound. Received: " + type);
        }
    }

    private static Object toJs(Object value, Scriptable scope) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Any other Java value reaches scripts here as a Rhino wrapper object, whereas
        // duktape-android accepts only its few supported types and rejects the rest.
        return Context.javaToJS(value, scope);
    }

    /** undefined and null give null, or zero / false for a primitive type. */
    private static Object toJava(Object value, Class<?> type) {
        boolean missing = value == null || value instanceof Undefined;
        if (type == void.class || type == Void.class) return null;
        if (type == String.class || type == CharSequence.class) return missing ? null : Context.toString(value);
        if (type == boolean.class || type == Boolean.class) {
            return missing ? (type == boolean.class ? Boolean.FALSE : null) : Context.toBoolean(value);
        }
        // long, Long, float and Float are accepted here and converted from the double, with int
        // and long cutting the fraction (2.9 gives 2). duktape-android supports only boolean, int,
        // double, String, void and their boxed forms.
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (missing && !type.isPrimitive()) return null;
            double d = missing ? 0 : Context.toNumber(value);
            if (type == int.class || type == Integer.class) return (int) d;
            if (type == long.class || type == Long.class) return (long) d;
            if (type == float.class || type == Float.class) return (float) d;
            return d;
        }
        if (missing) return null;
        if (type == Object.class) {
            if (value instanceof CharSequence) return value.toString();
            if (value instanceof Number) return ((Number) value).doubleValue();
            if (value instanceof Boolean) return value;
        }
        return Context.jsToJava(value, type);
    }
}
