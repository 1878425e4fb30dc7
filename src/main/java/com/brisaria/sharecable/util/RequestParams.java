/*
 * Turns a query object into a form-field map by reflection. Each non-static field the class
 * declares becomes a key under its own name, with the value's text as the value.
 */
package com.brisaria.sharecable.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 把查询条件对象转成 @FieldMap 的参数: 键为字段名, 值为字段值的文本; 值为 null 的字段不发送.
 */
public class RequestParams {

    public static Map<String, Object> toMap(Object params) {
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields covers only this class's own fields, so fields inherited from a
        // superclass are not sent.
        for (Field field : params.getClass().getDeclaredFields()) {
            // Static fields such as constants belong to the class, not to the query, so they are
            // skipped.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            try {
                Object value = field.get(params);
                if (value != null) {
                    // The value is sent as text, for example an Integer 3 becomes "3".
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
