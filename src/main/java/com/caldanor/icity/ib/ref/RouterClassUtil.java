/*
 * Keeps two string-keyed registries: one of classes added through routerV and one of instances
 * cached through routerT. It also calls public methods on those instances by name through
 * reflection. getObject turns a key into an instance, building one with the no-argument
 * constructor from the class registry on first use and caching it. The callMethodInModule
 * overloads find the method with getMethod, invoke it and discard any return value. Every
 * reflective failure is printed and swallowed, so a missing key, class or method does nothing.
 */
package com.caldanor.icity.ib.ref;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import router.ClassRouter;

@Keep
public class RouterClassUtil implements ClassRouter<Object, Class<? extends Object>>{
    private final static String TAG = "RouterClassUtil";
    private ConcurrentHashMap<String, Class<? extends Object>> mClassZ;
    /**
     * Instance cache that getObject checks before the class registry, so after the first call each
     * key keeps returning the same object.
     */
    private ConcurrentHashMap<String, Object> mClassA;

    public RouterClassUtil() {
        mClassZ = new ConcurrentHashMap<>();
        mClassA = new ConcurrentHashMap<>();
    }

    public static class InstanceHolder {
        public static RouterClassUtil INSTANCE = new RouterClassUtil();
    }

    public static RouterClassUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取反射类的method，根据入参数目的不同调用不同重载方法
     *
     * @param classObj      含有method的对象
     * @param method        method 方法名
     * @param parameterList 参数类型的，是对象parameterClass的集合
     * @return method
     */
    private Method getMethod(Object classObj, @NonNull String method, List<Class> parameterList) {
        // Class.getMethod finds only public methods, inherited ones included, and the parameter
        // classes must match the declaration exactly: an int parameter needs int.class, not
        // Integer.class. A null object, an empty name or no match gives null.
        if (classObj == null || TextUtils.isEmpty(method)) {
            return null;
        }
        Method getMethod = null;
        try {
            if (parameterList != null && parameterList.size() > 0) {
                //有参数，获取方法时需要传入参数类型，classList
                Class[] classes = new Class[parameterList.size()];
                for (int j = 0; j < parameterList.size(); j++) {
                    if (parameterList.get(j) != null) {
                        classes[j] = parameterList.get(j);
                    }
                }
                getMethod = classObj.getClass().getMethod(method, classes);
                getMethod.setAccessible(true);
            } else {
                //没有参数
                getMethod = classObj.getClass().getMethod(method);
                getMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return getMethod;
    }

    /**
     * Exceptions thrown by the target method arrive wrapped in InvocationTargetException and are
     * only printed.
     */
    public void callMethodInModule(String methodVersion,@NonNull String router, @NonNull String methodName) {
        Object object = getObject(router, methodVersion);
        if (object != null) {
            Method method = getMethod(object, methodName, null);
            if (method != null) {
                try {
                    method.invoke(object);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Synchronized so two concurrent first calls for one key on the shared instance cannot both
     * build an object. Only methodVersion serves as the key. newInstance needs an accessible
     * no-argument constructor; an abstract class or an interface gives a printed exception and a
     * null result.
     */
    public synchronized Object getObject(String router, String methodVersion) {
        Object object = invokT(methodVersion);
        if (object == null) {
            try {
                Class<? extends Object> methodClass = invokV(methodVersion);
                if (methodClass != null) {
                    object = methodClass.newInstance();
                    routerT(methodVersion, object);
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * 调用模块的method方法，有参数
     *
     * @param methodVersion 模块注册时使用的key
     * @param router        模块路由
     * @param methodName    模块提供的method
     * @param parameterList 方法参数的list集合类型，list的每个对象都有两个参数，一个是parameterType，一个是parameterValue
     */
    public void callMethodInModule(String methodVersion, @NonNull String router, @NonNull String methodName, List<BaseObjectParameterBean> parameterList) {
        // Pairs with a null type or a null value are dropped before the lookup. For example, with
        // (String.class, "a") and (int.class, null) the code looks for methodName(String). If
        // every pair is dropped, nothing is called. A null or empty list goes to the no-argument
        // overload instead.
        if (parameterList != null && parameterList.size() > 0) {
            List<Class> classList = new ArrayList<>();
            List<Object> objectList = new ArrayList<>();
            for (int i = 0; i < parameterList.size(); i++) {
                BaseObjectParameterBean parameterBean = parameterList.get(i);
                if (parameterBean == null) continue;
                if (parameterBean.getParameterValue() == null || parameterBean.getParameterType() == null)
                    continue;
                classList.add(parameterBean.getParameterType());
                objectList.add(parameterBean.getParameterValue());
            }
            if (classList.size() <= 0 || objectList.size() <= 0) return;
            Object object = getObject(router, methodVersion);
            if (object != null) {
                Method method = getMethod(object, methodName, classList);
                if (method != null) {
                    try {
                        Object[] objects = new Object[objectList.size()];
                        for (int j = 0; j < objectList.size(); j++) {
                            if (objectList.get(j) != null) {
                                objects[j] = objectList.get(j);
                            }
                        }
                        method.invoke(object, objects);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            callMethodInModule(methodVersion,router, methodName);
        }
    }

    @Override
    public Object invokT(String key) {
        return mClassA.get(key);
    }

    @Override
    public Class<? extends Object> invokV(String key) {
        return mClassZ.get(key);
    }

    @Override
    public void routerT(String key, Object value) {
        // Stores the value unless that same reference is already cached, replacing any different
        // instance under the key.
        Object obj = mClassA.get(key);
        if (obj == null || value != obj) {
            mClassA.put(key, value);
        }
    }

    @Override
    public void routerV(String key, Class<?> value) {
        // Same rule for classes. A newly registered class does not evict an instance already
        // cached under the key, and getObject keeps returning that instance.
        Class<?> clazz = mClassZ.get(key);
        if (clazz == null || value != clazz) {
            mClassZ.put(key, value);
        }
    }
}
