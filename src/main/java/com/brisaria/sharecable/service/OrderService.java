/*
 * Wraps the OrderApi calls for order lists, order amount totals, single orders and the device
 * model list. The list and total methods come in pairs for the caller's own orders and for
 * lower-level orders, each pair hitting separate endpoints with the caller's parameter map. Every
 * method chains the inherited transform, ResponseMapper and LoginRetryHandler.
 */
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class OrderService extends SchedulerTransformer {

    /**
     * Set once in the constructor from RetrofitClient.getInstance() and reused by every method.
     */
    private OrderApi api;

    public OrderService() {
        api = RetrofitClient.getInstance().create(OrderApi.class);
    }

    /**
     * The map is posted as-is; filter keys such as dates or model are whatever the caller put in
     * it.
     */
    public Observable<ListData<Order>> listOrders(Map<String, Object> params) {
        return transform(api.queryOrders(params))
                .map(new ResponseMapper<ListData<Order>>())
                .retryWhen(new LoginRetryHandler<ListData<Order>>());
    }

    /**
     * Takes the same kind of parameter map as listOrders but returns one OrderTotal of summed
     * amounts.
     */
    public Observable<OrderTotal> getOrderTotal(Map<String, Object> params) {
        return transform(api.queryOrderTotal(params))
                .map(new ResponseMapper<OrderTotal>())
                .retryWhen(new LoginRetryHandler<OrderTotal>());
    }

    /**
     * Lower-level counterpart of listOrders, posted to queryListLowerTradeOrder.
     */
    public Observable<ListData<Order>> listLowerOrders(Map<String, Object> params) {
        return transform(api.queryLowerOrders(params))
                .map(new ResponseMapper<ListData<Order>>())
                .retryWhen(new LoginRetryHandler<ListData<Order>>());
    }

    /**
     * Lower-level counterpart of getOrderTotal, posted to queryStatLowerTradeOrder.
     */
    public Observable<OrderTotal> getLowerOrderTotal(Map<String, Object> params) {
        return transform(api.queryLowerOrderTotal(params))
                .map(new ResponseMapper<OrderTotal>())
                .retryWhen(new LoginRetryHandler<OrderTotal>());
    }

    /**
     * Sends the fixed string "1" as isept and returns the device model list.
     */
    public Observable<List<Model>> listModels() {
        return transform(api.queryModels("1"))
                .map(new ResponseMapper<List<Model>>())
                .retryWhen(new LoginRetryHandler<List<Model>>());
    }

    /**
     * orderId is posted under the orderId field; the single Order is unwrapped from the response.
     */
    public Observable<Order> getOrder(String orderId) {
        return transform(api.queryOrder(orderId))
                .map(new ResponseMapper<Order>())
                .retryWhen(new LoginRetryHandler<Order>());
    }
}
