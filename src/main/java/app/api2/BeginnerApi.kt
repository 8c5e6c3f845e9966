/*
 * Describes the HTTP calls the trainee app makes to the server as a Retrofit interface. Retrofit
 * turns each method into a request: @Field values are sent as a form body, and the decoded reply
 * comes back as a Resp wrapping the typed payload. checkUserExists and login take the sfzmhm and
 * sjhm pair, and the Resp<UserX> from login is where a session starts. Most later calls send a
 * token along with appKey, appSecret and timeStamp fields, whose default values the caller can
 * leave out. Nearly every call returns an RxJava Single, so nothing is sent until it is
 * subscribed, and each subscription sends the request again.
 */
package app.api2

import com.selvanix.beginner.model.entity.Admin
import com.selvanix.beginner.model.entity.Area
import com.selvanix.beginner.model.entity.BookPick
import com.selvanix.beginner.model.entity.BookResult
import com.selvanix.beginner.model.entity.ClassOrder
import com.selvanix.beginner.model.entity.CourseDetail
import com.selvanix.beginner.model.entity.Einvoice
import com.selvanix.beginner.model.entity.NetStudyDetail
import com.selvanix.beginner.model.entity.OrderDetail
import com.selvanix.beginner.model.entity.RegInfo
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.SiteStudyDetail
import com.selvanix.beginner.model.entity.UserX
import com.selvanix.beginner.model.entity.VideoInfo
import com.selvanix.beginner.model.entity.WxPay

import fg.Api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import io.reactivex.Single

interface BeginnerApi {
    /**
     * 检测用户是否已存在
     * */
    @FormUrlEncoded
    @POST("checkUserExists.action")
    fun checkUserExists(
            @Field("sfzmhm") sfzmhm: String,
            @Field("sjhm") sjhm: String
    ): Single<Resp<String>>

    /**
     * 参训人员登录
     * */
    @FormUrlEncoded
    @POST("appLogin.action")
    fun login(
            @Field("sfzmhm") sfzmhm: String,
            @Field("sjhm") sjhm: String,
            @Field("key") key: String = "android",
            @Field("secret") secret: String = "YOUR_APP_SECRET"
    ): Single<Resp<UserX>>

    /**
     * 缴费状态检测
     * */
    @FormUrlEncoded
    @POST("isPay.action")
    fun isPayLite(
            @Field("sfzmhm") sfzmhm: String,
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 获取注册信息
     * */
    @GET("getDept.action")
    fun getDept(): Single<Resp<RegInfo>>

    /**
     * 新增参训人员
     * */
    @FormUrlEncoded
    @POST("addUser.action")
    fun addUser(
            @Field("sfzmhm") sfzmhm: String,
            @Field("userName") userName: String,
            @Field("sjhm") sjhm: String,
            @Field("deptId") deptId: String,
            @Field("bz") bz: String,
            @Field("userType") userType: String
    ): Single<Resp<String>>

    /**
     * 书籍发放方式、邮寄地址选择接口
     * */
    @FormUrlEncoded
    @POST("submitSendBook.action")
    fun submitSendBook(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp(),
            @Field("jsfs") jsfs: String,
            @Field("yjdz") yjdz: String?,
            @Field("dateString") dateString: String
    ): Single<Resp<BookResult>>

    /**
     * 发送邮件
     * */
    @FormUrlEncoded
    @POST("sendEmail.action")
    fun sendEmail(
            @Field("sfzmhm") sfzmhm: String,
            @Field("type") type: String,
            @Field("email") email: String,
            @Field("out_trade_no") out_trade_no: String,
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 派发书籍
     * */
    @FormUrlEncoded
    @POST("setBook.action")
    suspend fun setBook(
            @Field("userId") userId: String,
            @Field("adminId") adminId: String
    ): Resp<String>

    /**
     * 获取公告信息
     * */
    @POST("getNotice.action")
    fun getNotice(): Single<Resp<String>>

    /**
     * 学员管理员登录接口
     * */
    @FormUrlEncoded
    @POST("loginAdmin.action")
    fun loginAdmin(
            @Field("userName") userName: String,
            @Field("password") password: String
    ): Single<Resp<Admin>>

    /**
     * 现场学习记录接口
     * */
    @FormUrlEncoded
    @POST("siteStudyRecord.action")
    fun getSiteStudyRecord(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<SiteStudyDetail>?>>

    /**
     * 支付宝支付
     * @param key 身份证明号码
     * */
    @FormUrlEncoded
    @POST("zfbInfo.action")
    fun alipay(
            @Field("sfzmhm") key: String,
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 保存网络点播视频的学习日志
     * */
    @FormUrlEncoded
    @POST("saveStudyLog2.action")
    fun saveStudyLog(
            @Field("token") token: String,
            @Field("contentid") contentid: String,
            @Field("mark") mark: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 刷新个人照片
     * */
    @FormUrlEncoded
    @POST("refreshPersonalPhoto.action")
    fun getRefreshPersonalPhoto(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 结业申请
     * */
    @FormUrlEncoded
    @POST("submitXcjy.action")
    fun submitXcjy(
            @Field("token") token: String,
            @Field("teachId") teachId: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 个人信息变更
     * */
    @FormUrlEncoded
    @POST("userUpdate.action")
    fun userUpdate(
            @Field("token") token: String,
            @Field("lxdh") lxdh: String,
            @Field("teachDept") teachDept: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 网络点播学习记录接口
     * */
    @FormUrlEncoded
    @POST("networkStudyRecord.action")
    fun getNetworkStudyRecord(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<NetStudyDetail>>>

    /**
     * 更新照片
     * */
    @FormUrlEncoded
    @POST("updatePhoto.action")
    fun updatePhoto(
            @Field("token") token: String,
            @Field("base64img") base64img: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<Any>>

    /**
     * 结业申请查询
     * */
    @FormUrlEncoded
    @POST("queryXcjy.action")
    fun queryXcjy(
            @Field("token") token: String,
            @Field("tid") tid: String,
            @Field("cid") cid: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<ClassOrder>>>

    /**
     * 获取视频列表
     * */
    @FormUrlEncoded
    @POST("getVideoList.action")
    fun getVideoList(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<VideoInfo>>>

    /**
     * 选择教学点接口
     * */
    @FormUrlEncoded
    @POST("jxd.action")
    fun jxd(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<CourseDetail>>

    /**
     * 微信支付
     * */
    @FormUrlEncoded
    @POST("wxzf.action")
    fun wxzf(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<WxPay>>

    /**
     * 获取电子发票信息
     * */
    @FormUrlEncoded
    @POST("printList.action")
    fun printList(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<Einvoice>>>

    /**
     * 订单详情接口
     * */
    @FormUrlEncoded
    @POST("yuyueDetail.action")
    fun orderDetail(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<OrderDetail>>>

    /**
     * 结业申请结果提交
     * */
    @FormUrlEncoded
    @POST("submitCheck.action")
    fun submitCheck(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<String>>

    /**
     * 检测付款情况
     * */
    @FormUrlEncoded
    @POST("checkPayAndSendBook.action")
    fun checkPayAndSendBook(
            @Field("token") userId: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<BookPick>>

    /**
     * 获取所在区域
     * */
    @FormUrlEncoded
    @POST("areaList.action")
    fun areaList(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<List<Area>>>

    /**
     * 选择领书方式
     * */
    @FormUrlEncoded
    @POST("bookDetail.action")
    fun bookDetail(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<BookPick>>

    /**
     * 检测学习情况
     * */
    @FormUrlEncoded
    @POST("checkStudy.action")
    fun checkStudy(
            @Field("token") token: String,
            @Field("appKey") appKey: String = "android",
            @Field("appSecret") appSecret: String = "YOUR_APP_SECRET",
            @Field("timeStamp") timeStamp: String = Api.timeStamp()
    ): Single<Resp<Any>>
}
