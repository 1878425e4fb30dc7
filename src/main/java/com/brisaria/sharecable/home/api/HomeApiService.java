/*
 * Declares the Retrofit endpoints for device, merchant and sub-agent operations. Each one is a
 * form-encoded POST whose reply is wrapped in BaseResponse and delivered as an RxJava Observable.
 * HomeRepository builds the implementation through RetrofitClient and wraps every method in its
 * own chain. List queries share a paging pair, pageNo and pageSize, and return ListData of the
 * item type. Single-item and action calls return the bare bean or a String. Each path begins with
 * a slash, so Retrofit resolves it from the host root of the client's base URL and drops any path
 * the base URL carries.
 */
package com.brisaria.sharecable.home.api;

import com.brisaria.sharecable.agent.model.bean.Agent;
import com.brisaria.sharecable.agent.model.bean.Record;
import com.brisaria.sharecable.common.bean.BaseResponse;
import com.brisaria.sharecable.common.bean.ListData;
import com.brisaria.sharecable.home.model.bean.Equipment;
import com.brisaria.sharecable.home.model.bean.Merchant;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeApiService {
    /*
    * 查询商户的设备列表
    * */
    @POST("/share-app/v1/device/queryListMchDevice")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Equipment>>> queryMerchantDevices(@Field("pageNo") int pageNo,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("mchId") String mchId,
                                                                        @Field("modelNo") String modelNo,
                                                                        @Field("deviceSn") String deviceSn);

    /*
    * 设备解绑
    * */
    @POST("/share-app/v1/device/UnTransferDevice")
    @FormUrlEncoded
    Observable<BaseResponse<String>> unTransferDevice(@Field("deviceStr") String qrcode,
                                                              @Field("subAgentId") int subAgentId);
    /*
    * 设备划分
    * */
    @POST("/share-app/v1/device/allocationDevice")
    @FormUrlEncoded
    Observable<BaseResponse<String>> allocateDevice(@Field("deviceStr") String qrcode,
                                                            @Field("subAgentId") int subAgentId);
    /*
     * 查询当前代理商设备列表
     * */
    @POST("/share-app/v1/device/queryListDevice")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Equipment>>> queryDevices(@Field("pageNo") int pageNo,
                                                                @Field("pageSize") int pageSize,
                                                                @Field("bindStatus") String status,
                                                                @Field("modelNo") String modelNo,
                                                                @Field("deviceSn") String deviceSn);


    /*
     * 查询回收设备列表
     * */
    @POST("/share-app/v1/device/queryListRecoveryDevice")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Equipment>>> queryRecoveryDevices(@Field("pageNo") int pageNo,
                                                                       @Field("pageSize") int pageSize,
                                                                       @Field("subAgentId") int subAgentId,
                                                                       @Field("modelNo") String modelNo,
                                                                       @Field("deviceSn") String sn);


    /*
     * 代理商下属商户列表
     * */
    @POST("/share-app/v1/merchant/queryListDirMch")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Merchant>>> queryDirectMerchants(@Field("pageNo") int pageNo,
                                                                     @Field("pageSize") int pageSize);


    /*
     * 设备绑定商户
     * */
    @POST("/share-app/v1/device/transferDevice")
    @FormUrlEncoded
    Observable<BaseResponse<String>> transferDevice(@Field("deviceStr") String qrcode,
                                                       @Field("mchId") String mchId);

    /*
     * 下级代理商列表
     * */
    @POST("/share-app/v1/agent/queryListSubAgent")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Agent>>> queryAgents(@Field("pageNo") int pageNo,
                                                         @Field("pageSize") int pageSize);

    /*
     * 查询下级代理商
     * */
    @POST("/share-app/v1/agent/queryOneSubAgent")
    @FormUrlEncoded
    Observable<BaseResponse<Agent>> queryAgent(@Field("agentId") String agentId);

    /*
     * 发送添加下级代理商验证码
     * */
    @POST("/share-app/v1/agent/sendCodeAddSubAgent")
    @FormUrlEncoded
    Observable<BaseResponse<String>> sendAgentCode(@Field("mobile") String mobile);

    /*
     * 添加下级代理商
     * */
    @POST("/share-app/v1/agent/addSubAgent")
    @FormUrlEncoded
    Observable<BaseResponse<String>> addAgent(@Field("agentName") String agentName,
                                              @Field("agentMobile") String agentMobile,
                                              @Field("inputCode") String inputCode,
                                              @Field("shareScale") String shareScale);

    /*
     * 修改下级代理商分润比例
     * */
    @POST("/share-app/v1/agent/modifySubAgentShare")
    @FormUrlEncoded
    Observable<BaseResponse<String>> modifyAgentShare(@Field("agentId") String agentId,
                                                      @Field("shareScale") String shareScale);

    /*
     * 查询设备分配/回收记录
     * */
    @POST("/share-app/v1/device/queryListAllocationRecord")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Record>>> queryRecords(@Field("pageNo") int pageNo,
                                                           @Field("pageSize") int pageSize,
                                                           @Field("subAgentId") String subAgentId);

    /*
     * 查询分配/回收记录的设备
     * */
    @POST("/share-app/v1/device/queryListAllocationRecordDevice")
    @FormUrlEncoded
    Observable<BaseResponse<ListData<Record>>> queryRecordDevices(@Field("pageNo") int pageNo,
                                                                 @Field("pageSize") int pageSize,
                                                                 @Field("allocationId") int allocationId);
}
