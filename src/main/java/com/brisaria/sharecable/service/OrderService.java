package com.brisaria.sharecable.service;

import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.api.OrderApi;
import com.brisaria.sharecable.home.model.bean.Model;
import com.brisaria.sharecable.home.model.bean.Order;
import com.brisaria.sharecable.home.model.bean.OrderTotal;

import d.a.g_2;

import java.util.List;
import java.util.Map;

/**
 * This uses the same wrapping order as the sibling services: transform, ResponseMapper, then
 * LoginRetryHandler.
 */
public class OrderService extends SchedulerTransformer {

    private OrderApi api;

    public OrderService() {
        api = RetrofitClient.getInstance().create(OrderApi.class);
    }

    /**
     * All four map-based queries post each entry as a form field. Retrofit throws on a null key or
     * value, so drop unset filters first.
     */
    public g_2<ListData<Order>> listOrders(Map<String, Object> params) {
        return transform(api.queryOrders(params))
                .b(new ResponseMapper<ListData<Order>>())
                .c(new LoginRetryHandler<ListData<Order>>());
    }

    public g_2<OrderTotal> getOrderTotal(Map<String, Object> params) {
        return transform(api.queryOrderTotal(params))
                .b(new ResponseMapper<OrderTotal>())
                .c(new LoginRetryHandler<OrderTotal>());
    }

    public g_2<ListData<Order>> listLowerOrders(Map<String, Object> params) {
        return transform(api.queryLowerOrders(params))
                .b(new ResponseMapper<ListData<Order>>())
                .c(new LoginRetryHandler<ListData<Order>>());
    }

    public g_2<OrderTotal> getLowerOrderTotal(Map<String, Object> params) {
        return transform(api.queryLowerOrderTotal(params))
                .b(new ResponseMapper<OrderTotal>())
                .c(new LoginRetryHandler<OrderTotal>());
    }

    /**
     * This always sends isept as the fixed "1", and the model list takes no caller input.
     */
    public g_2<List<Model>> listModels() {
        return transform(api.queryModels("1"))
                .b(new ResponseMapper<List<Model>>())
                .c(new LoginRetryHandler<List<Model>>());
    }

    /**
     * orderId is omitted from the request if null, since Retrofit skips null Field values.
     */
    public g_2<Order> getOrder(String orderId) {
        return transform(api.queryOrder(orderId))
                .b(new ResponseMapper<Order>())
                .c(new LoginRetryHandler<Order>());
    }
}
