/*
 * Pairs one argument for a reflective call with the type it is declared as; RouterClassUtil builds
 * the method signature from the types and the argument array from the values.
 */
package com.caldanor.icity.ib.ref;

import androidx.annotation.Keep;

@Keep
public class BaseObjectParameterBean {
    private Class parameterType;//参数的类型
    private Object parameterValue;//参数的值

    public BaseObjectParameterBean() {
    }

    public Class getParameterType() {
        return parameterType;
    }

    public Object getParameterValue() {
        return parameterValue;
    }

    public void setParameterType(Class parameterType) {
        this.parameterType = parameterType;
    }

    public void setParameterValue(Object parameterValue) {
        this.parameterValue = parameterValue;
    }

    /**
     * The router uses the pair only if both fields are non-null; a null type or a null value drops
     * the argument.
     */
    public BaseObjectParameterBean(Class parameterType, Object parameterValue) {
        setParameterType(parameterType);
        setParameterValue(parameterValue);
    }
}
