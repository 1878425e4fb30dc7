/*
 * Wraps each HomeApiService call in the same three-step chain and gives callers an Observable of
 * the bare payload. applySchedulers, inherited from SchedulerTransformer, is applied first.
 * ResponseMapper then turns the BaseResponse wrapper into the payload type each method declares,
 * and LoginRetryHandler decides through retryWhen whether a failed call is resubscribed. No
 * request goes out until a caller subscribes, because Retrofit's Observables are cold, and each
 * resubscription issues the request again. The only state is the service proxy created once in the
 * constructor.
 */
package com.brisaria.sharecable.home.repository;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.home.api.HomeApiService;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Merchant;
import com.brisaria.sharecable.network.LoginRetryHandler;
import com.brisaria.sharecable.network.ResponseMapper;
import com.brisaria.sharecable.network.RetrofitClient;
import com.brisaria.sharecable.network.SchedulerTransformer;

import io.reactivex.Observable;

/**
 * Every public method returns its chain without subscribing, leaving subscription and disposal to
 * the caller.
 */
public class HomeRepository extends SchedulerTransformer {
    /**
     * Assigned only in the constructor, so one proxy serves every method of this instance.
     */
    private HomeApiService apiService;

    public HomeRepository() {
        // Each new HomeRepository creates its own proxy from the Retrofit object that
        // RetrofitClient.getInstance() returns.
        apiService = RetrofitClient.getInstance().create(HomeApiService.class);
    }

    /*
    * 查询当前代理商的设备列表
    * */
    public Observable<ListData<Equipment>> queryEquipmentList(int pageNo, int pageSize, String status, String modelNo,
                                                       String deviceSn) {
        // retryWhen sits outermost, so a resubscription repeats both the request and the mapping.
        // Any error the mapper raises also passes through LoginRetryHandler before reaching the
        // subscriber.
        return applySchedulers(apiService.queryDevices(pageNo, pageSize, status, modelNo, deviceSn))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 解绑设备
    * */
    public Observable<String> unTransferDevice(String qrcode, int subAgentId) {
        // The qrcode string goes out as the deviceStr form field and subAgentId as an int.
        return applySchedulers(apiService.unTransferDevice(qrcode, subAgentId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 划分设备
    * */
    public Observable<String> allocateDevice(String qrcode, int subAgentId) {
        // Allocation and unbinding take identical arguments but hit different endpoints, so
        // swapping the two calls would reverse the operation with no type error.
        return applySchedulers(apiService.allocateDevice(qrcode, subAgentId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询商户的设备列表
    * */
    public Observable<ListData<Equipment>> queryMerchantDevices(int pageNo, int pageSize, String mchId, String modelNo, String deviceSn) {
        // Filters by merchant id instead of bind status; a null modelNo or deviceSn leaves that
        // filter out of the request.
        return applySchedulers(apiService.queryMerchantDevices(pageNo, pageSize, mchId, modelNo, deviceSn))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询回收设备列表
    * */
    public Observable<ListData<Equipment>> queryRecoveryDevices(int pageNo, int pageSize, int subAgentId,
                                                              String modelNo, String sn) {
        // A retry re-sends the same page number captured in this call, so the page a caller asked
        // for is the page retried.
        return applySchedulers(apiService.queryRecoveryDevices(pageNo, pageSize, subAgentId, modelNo, sn))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询商户列表
    * */
    public Observable<ListData<Merchant>> queryMerchantList(int pageNo, int pageSize) {
        return applySchedulers(apiService.queryDirectMerchants(pageNo, pageSize))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 绑定设备到商户
    * */
    public Observable<String> transferDevice(String qrcode, String mchId) {
        // mchId is a String here, while the allocation calls take an int subAgentId.
        return applySchedulers(apiService.transferDevice(qrcode, mchId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询下级代理商列表
    * */
    public Observable<ListData<Agent>> queryAgents(int pageNo, int pageSize) {
        return applySchedulers(apiService.queryAgents(pageNo, pageSize))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询下级代理商
    * */
    public Observable<Agent> queryAgent(String agentId) {
        // Returns one Agent rather than a list; the mapped value is the bare bean.
        return applySchedulers(apiService.queryAgent(agentId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 发送添加下级代理商验证码
    * */
    public Observable<String> sendAgentCode(String mobile) {
        // Each subscription sends the verification request again, and so does every retry that
        // LoginRetryHandler grants. Subscribe once per user action.
        return applySchedulers(apiService.sendAgentCode(mobile))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 添加下级代理商
    * */
    public Observable<String> addAgent(String agentName, String agentMobile, String inputCode, String shareScale) {
        // shareScale travels as a String, so the caller decides its number format; no validation
        // happens before sending.
        return applySchedulers(apiService.addAgent(agentName, agentMobile, inputCode, shareScale))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 修改下级代理商分润比例
    * */
    public Observable<String> modifyAgentShare(String agentId, String shareScale) {
        return applySchedulers(apiService.modifyAgentShare(agentId, shareScale))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询设备分配/回收记录
    * */
    public Observable<ListData<Record>> queryRecords(int pageNo, int pageSize, String subAgentId) {
        // subAgentId is a String for this query, unlike the int used by the device calls.
        return applySchedulers(apiService.queryRecords(pageNo, pageSize, subAgentId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }

    /*
    * 查询分配/回收记录的设备
    * */
    public Observable<ListData<Record>> queryRecordDevices(int pageNo, int pageSize, int allocationId) {
        return applySchedulers(apiService.queryRecordDevices(pageNo, pageSize, allocationId))
                .map(new ResponseMapper())
                .retryWhen(new LoginRetryHandler());
    }
}
