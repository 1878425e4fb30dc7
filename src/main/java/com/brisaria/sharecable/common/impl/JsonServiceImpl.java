/*
 * Serves as ARouter's JSON converter under a route path, handing each conversion straight to a
 * fastjson static call, so it keeps no state and init needs no setup.
 */
package com.brisaria.sharecable.common.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * <p>fastjson扩展</p>
 * <p>作用：ARouter传递对象参数时，利用此类在对象与字符串之间转换</p>
 */
@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        // A reflective Type, unlike a Class, can describe a generic target such as a parameterized
        // list.
        return JSON.parseObject(input, clazz);
    }
}
