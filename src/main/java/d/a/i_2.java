package d.a;

// 观察者
public interface i_2<T> {

    // 订阅事件
    void a(d.a.n.b_2 d);

    // 下游响应关注事件
    void a(T t);

    // 异常回调
    void a(Throwable e);

    // 完成事件
    void b();
}
